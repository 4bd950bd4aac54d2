/*
 * Abstract base that combines ConcatMapMapper with the Converter and Provider interfaces over one
 * element type.
 */
package unnamed;

public abstract class BaseListFeature<T>
    extends ConcatMapMapper<T>
    implements Converter<T, T>,
               Provider<T> {
}

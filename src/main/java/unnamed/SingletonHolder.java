/*
 * Stateless Producer with one shared INSTANCE and one empty shared Holder.
 */
package unnamed;

public final class SingletonHolder<R> implements Producer<R> {

  public static final SingletonHolder<?> INSTANCE = new SingletonHolder<>();
  public static final Holder HOLDER = new Holder<>();

  public static final class Holder<R> {
  }
}

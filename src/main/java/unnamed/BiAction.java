/*
 * Callback taking two values and returning nothing, usable as lambda.
 */
package unnamed;

@FunctionalInterface
public interface BiAction<T1, T2> {
    void run(T1 line, T2 float3);
}

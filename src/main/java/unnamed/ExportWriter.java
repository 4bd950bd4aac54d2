/*
 * Callback pair that receives either a finished result or the error that stopped it.
 */
package unnamed;

public interface ExportWriter<T> {
    void onSuccess(T result);
    void onError(Throwable e);
}

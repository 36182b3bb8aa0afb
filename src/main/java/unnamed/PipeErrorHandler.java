/*
 * Interface with a drain call and an error call taking a Throwable.
 */
package unnamed;

public
 interface PipeErrorHandler {
    void drain();

    void innerError(Throwable th);
}

/*
 * Declares callbacks for completion, errors and receiving a Disposable at subscription.
 */
package unnamed;

public interface Observer4
{
    void onComplete();

    void onError(Throwable throwable);

    void onSubscribe(Disposable disposable);
}

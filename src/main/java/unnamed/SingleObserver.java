package unnamed;

/**
 * 单值观察者
 *
 * @param <T> 事件类型
 */
public interface SingleObserver<T> {

    /**
     * 订阅
     */
    void onSubscribe(Disposable d);

    /**
     * 成功
     */
    void onSuccess(T t);

    /**
     * 报错
     */
    void onError(Throwable e);
}

package unnamed;

public abstract class AbstractGenericBase<T> extends BaseLiveData<T> implements StreamProcessor<T, T>, SubscriberCallback<T> {
}

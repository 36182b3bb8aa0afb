/*
 * Combines BaseLiveData and SubscriberCallback for type T without adding any members.
 */
package unnamed;

public final class TypedHolder2<T> extends BaseLiveData<T> implements SubscriberCallback<T> {
}

/*
 * A functional interface handed a SingleObserver that accepts T or a supertype of T.
 */
package unnamed;

@FunctionalInterface
public interface OnSubscribe<T> {
    void subscribe(SingleObserver<? super T> singleObserver);
}

/*
 * Identifies a subscription by a key object plus a SubscriberMethod, with a volatile alive flag
 * that starts true and can be read across threads.
 */
package unnamed;

public final class PairKey {

    public final Object key;

    public final SubscriberMethod holder;

    public volatile boolean alive;

    public PairKey(Object key, SubscriberMethod holder) {
        this.key = key;
        this.holder = holder;
        this.alive = true;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof PairKey) {
            PairKey pairKey = (PairKey) obj;
            // The key is compared by identity while the holder uses equals.
            if (this.key == pairKey.key && this.holder.equals(pairKey.holder)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Both key and holder must be non-null, or hashing throws.
        return this.key.hashCode() + this.holder.methodString.hashCode();
    }
}

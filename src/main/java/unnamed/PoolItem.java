/*
 * Small linked free-list pool of reusable records carrying a type and x/y coordinates, guarded by
 * the shared poolLock.
 */
package unnamed;

public class PoolItem {
    private static final int MAX_POOL_SIZE = 10;
    public static final Object poolLock = new Object();
    public static PoolItem sPool;
    public static int sPoolSize;
    public PoolItem next;
    public int type;
    public float x;
    public float y;

    /**
     * Return an Item from the pool if one is available, or a new Item.
     */
    public static PoolItem obtain() {
        synchronized (poolLock) {
            if (sPool != null) {
                // Pops the head of the free list; when the list is empty, a new item is made
                // outside the lock.
                PoolItem m = sPool;
                sPool = m.next;
                // Detaching next stops the returned item from still pointing into the pool.
                m.next = null;
                sPoolSize--;
                return m;
            }
        }
        return new PoolItem();
    }

    public void recycle() {
        synchronized (poolLock) {
            // Once ten items are pooled, further recycled items are left to garbage collection;
            // fields are not reset, so reused items keep their old type and coordinates.
            if (sPoolSize < MAX_POOL_SIZE) {

                next = sPool;
                sPool = this;

                sPoolSize++;
            }
        }
    }
}

/*
 * Pools message objects that carry a payload, a target key and a next link, so callers can reuse
 * them instead of allocating. obtain takes the most recently recycled message or makes a new one.
 * recycle clears all three fields and returns the message to the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PooledMessage {
    public Object payload;
    public PooledMessage next;
    public PairKey target;

    public PooledMessage(Object payload, PairKey target){
        this.payload = payload;
        this.target = target;
    }

    /**
     * Shared by all threads and guarded by locking on itself. It is capped at 10000 entries;
     * messages recycled beyond that are dropped.
     */
    public static final List<PooledMessage> sPool = new ArrayList<>();

    /**
     * Resets next so a reused message never keeps a stale link.
     */
    public static PooledMessage obtain(PairKey target, Object payload) { synchronized (sPool) { int size = sPool.size(); if (size > 0) {
        PooledMessage pooledMessage = sPool.remove(size-1);
        pooledMessage.payload = (payload);
        pooledMessage.target = (target);
        pooledMessage.next = null;
        return pooledMessage; } }
        return new PooledMessage(payload, target); }

    /**
     * A message must not be used after it is recycled, since a later obtain may hand it out again.
     */
    public static void recycle(PooledMessage pooledMessage) { if (pooledMessage.payload != null) {
        pooledMessage.payload = null;
    }
        if (pooledMessage.target != null){
            pooledMessage.target = null;
        }
        if (pooledMessage.next != null){
            pooledMessage.next = null;
        }
        synchronized (sPool)
        {
            if (sPool.size() < 10000)
                sPool.add(pooledMessage);
        }
    }
}

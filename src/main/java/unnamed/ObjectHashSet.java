/*
 * Set of objects stored in one power-of-two array with open addressing and linear probing. add and
 * remove hash each element's hashCode, mask it to a slot and step forward until they find the
 * element or an empty slot. add doubles the table once size reaches loadFactor times the capacity,
 * and remove shifts later entries back so probe runs stay free of gaps. Elements must not be null,
 * since hashCode is called on them.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.Pow2;

public final class ObjectHashSet<T> {
    public int size;
    public final float loadFactor;
    public int mask;
    public int threshold;
    public T[] table;

    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public ObjectHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Example: capacity 16 with factor 0.75 gives a table of 16, mask 15 and threshold 12.
        int tableSize = Pow2.roundToPowerOfTwo(capacity);
        this.mask = tableSize - 1;
        this.threshold = (int) (tableSize * loadFactor);
        this.table = (T[]) new Object[tableSize];
    }

    // Multiplies by the golden-ratio constant and folds the high bits down
    public static int hash(int value) {
        int mixed = value * -1640531527;
        return mixed ^ (mixed >>> 16);
    }

    /**
     * Returns false for an element already present. Probing stops at the first null slot, which is
     * only valid because remove never leaves gaps inside a run.
     */
    public final boolean add(T t) {
        Object[] entries = this.table;
        int m = this.mask;
        int slot = hash(t.hashCode()) & m;
        Object current = entries[slot];
        if (current != null) {
            if (current.equals(t)) {
                return false;
            }
            while (true) {
                slot = (slot + 1) & m;
                current = entries[slot];
                if (current == null) {
                    break;
                } else if (current.equals(t)) {
                    return false;
                }
            }
        }
        entries[slot] = t;
        int newSize = this.size + 1;
        this.size = newSize;
        // With threshold 12, the 12th insertion grows the table to 32 and raises the threshold to
        // 24.
        if (newSize >= this.threshold) {
            resize();
        }
        return true;
    }

    /**
     * The backing array is returned as is, empty slots included.
     */
    public final Object[] getTable() {
        return this.table;
    }

    /**
     * Scans the old array downward from its end, taking one non-null entry per remaining count, so
     * it relies on size matching the number of stored entries.
     */
    public final void resize() {
        Object[] oldEntries = this.table;
        int index = oldEntries.length;
        int newCapacity = index << 1;
        int newMask = newCapacity - 1;
        Object[] newEntries = new Object[newCapacity];
        int remaining = this.size;
        while (true) {
            int next = remaining - 1;
            if (remaining != 0) {
                do {
                    index--;
                } while (oldEntries[index] == null);
                int slot = hash(oldEntries[index].hashCode()) & newMask;
                if (newEntries[slot] != null) {
                    do {
                        slot = (slot + 1) & newMask;
                    } while (newEntries[slot] != null);
                }
                newEntries[slot] = oldEntries[index];
                remaining = next;
            } else {
                this.mask = newMask;
                this.threshold = (int) (newCapacity * this.loadFactor);
                this.table = (T[]) newEntries;
                return;
            }
        }
    }

    /**
     * An empty slot on the probe path means the element is absent; a match is removed through
     * backshiftRemove.
     */
    public final boolean remove(T t) {
        T[] entries = this.table;
        int m = this.mask;
        int slot = hash(t.hashCode()) & m;
        Object current = entries[slot];
        if (current == null) {
            return false;
        }
        if (current.equals(t)) {
            return backshiftRemove(slot, entries, m);
        }
        while (true) {
            slot = (slot + 1) & m;
            current = entries[slot];
            if (current == null) {
                return false;
            }
            if (current.equals(t)) {
                return backshiftRemove(slot, entries, m);
            }
        }
    }

    public final int size() {
        return this.size;
    }

    // Clears the slot and moves later entries of the same probe run back into the gap
    public boolean backshiftRemove(int slot, T[] entries, int m) {
        this.size -= 1;
        while (true) {
            int next = slot + 1;
            while (true) {
                next &= m;
                T entry = entries[next];
                if (entry == null) {
                    entries[slot] = null;
                    return true;
                }
                int home = hash(entry.hashCode()) & m;
                // An entry may move into the gap only if its home slot is not cyclically within
                // the gap-to-entry range. Example with mask 7 and the gap at 3: an entry at 4
                // whose home is 4 stays, while an entry at 5 whose home is 3 moves to 3 and the
                // gap moves to 5.
                if (slot <= next ? slot >= home || home > next : slot >= home && home > next) {
                    entries[slot] = entry;
                    slot = next;
                    break;
                }
                next++;
            }
        }
    }
}

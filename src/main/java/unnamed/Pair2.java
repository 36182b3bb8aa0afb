/*
 * A generic pair with final first and second fields, null-safe value equality, and a hash code
 * built from both parts.
 */
package unnamed;

public final class Pair2<A, B> {

    public final A first;
    public final B second;

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Pair2 other = (Pair2) obj;
        // Null-safe field comparison: two nulls match, and null against non-null does not.
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: both fields null give (0 + 31) * 31 + 0 = 961; hashes 1 and 2 give (1 + 31) *
        // 31 + 2 = 994.
        return (((first == null ? 0 : first.hashCode()) + 31) * 31) + (second != null ? second.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "first = " + first + " , second = " + second;
    }
}

/*
 * Holds a list of ShapeGroup entries with a kind character, two doubles, a name and a family, all
 * in final fields; its hash uses only the character and the two strings.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class CompositeKey {
    public final char kind;
    public final String name;
    public final String family;
    public final List<ShapeGroup> entries;
    public final double x;
    public final double ratio;

    public CompositeKey(List<ShapeGroup> entries, char kind, double x, double ratio, String name, String family) {
        this.entries = entries;
        this.kind = kind;
        this.x = x;
        this.ratio = ratio;
        this.name = name;
        this.family = family;
    }

    public List<ShapeGroup> getEntries() {
        return this.entries;
    }

    public double getRatio() {
        return this.ratio;
    }

    /**
     * Folds the three values with multiplier 31 in int arithmetic, so overflow wraps; e.g. kind
     * 'A' (65) gives (65*31 + first string's hash)*31 + second string's hash. A null string throws
     * NullPointerException.
     */
    public static int combineHash(char kind, String name, String family) {
        return ((kind * 31 + name.hashCode()) * 31) + family.hashCode();
    }

    @Override
    public int hashCode() {
        return combineHash(this.kind, this.family, this.name);
    }
}

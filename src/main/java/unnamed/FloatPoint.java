/*
 * Mutable pair of float coordinates with value equality and a text form such as (1.0,2.5).
 */
package unnamed;

public class FloatPoint {
    public float x;
    public float y;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatPoint) {
            FloatPoint point = (FloatPoint) obj;
            return (this.x == point.x && this.y == point.y);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies x's raw bit pattern by 31 and adds y's; int arithmetic wraps on overflow.
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(25);
        sb.append('(');
        sb.append(this.x);
        sb.append(',');
        sb.append(this.y);
        sb.append(')');
        // Floats print in Java's form, so x=1 and y=2.5 give (1.0,2.5).
        return sb.toString();
    }
}

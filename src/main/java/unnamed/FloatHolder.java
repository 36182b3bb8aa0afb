/*
 * Wraps one mutable float, read through getValue or the public field.
 */
package unnamed;

public class FloatHolder {
    public float value;

    public FloatHolder(float f) {
        this.value = f;
    }

    public float getValue() {
        return this.value;
    }
}

/*
 * Mutable float holder, starting at 0, that lets a value be shared and updated by reference.
 */
package unnamed;

public final class MutableFloat {
    public float value = 0f;

    public MutableFloat() {
    }

    public float getValue() {
        return this.value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}

/*
 * Singly linked node whose value is stored as a CodeValuePair. setValue wraps a plain object with
 * code 0. A CodeValuePair argument is kept as given and sets wrapped, which makes getValue return
 * the pair itself rather than its inner value.
 */
package unnamed;

public final class ValueNode {
    public CodeValuePair value;

    public boolean wrapped = false;

    public ValueNode(Object value) {
        this.setValue(value);
    }

    public final Object getValue() {
        if (this.value == null) {
            return null;
        } else {
            return this.wrapped ? this.value : this.value.value;
        }
    }

    public final void setValue(Object value) {
        if (value == null) {
            this.value = null;
        } else if (value instanceof CodeValuePair) {
            this.value = (CodeValuePair)value;
            this.wrapped = true;
        } else {
            this.value = new CodeValuePair(0, value);
        }
    }

    /**
     * Next node in the chain; null marks the end.
     */
    public ValueNode next;
}

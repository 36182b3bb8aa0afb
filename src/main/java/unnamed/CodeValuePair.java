/*
 * Holds an integer code together with an untyped value; both fields are final.
 */
package unnamed;

public class CodeValuePair {

    public final int code;

    public final Object value;

    public CodeValuePair(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}

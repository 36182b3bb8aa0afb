package unnamed;

/**
 * One name/value field of a form body.
 */
public class FormParam {
    public final String name;
    public final String value;

    public FormParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

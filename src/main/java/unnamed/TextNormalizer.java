/*
 * Delegates normalize to StringUtils2.clean and returns its result unchanged.
 */
package unnamed;

public class TextNormalizer {

    public String normalize(String text) {
        return StringUtils2.clean(text);
    }
}

package text;

/**
 * String building helpers for log lines and paths.
 */
public class TextBuilder {

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static String concat(CharSequence... parts) {
        StringBuilder builder = new StringBuilder();
        for (CharSequence part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}

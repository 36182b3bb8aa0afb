/*
 * Holds one line of text with its start and end positions. matchesLine compares without regard to
 * case and also accepts the line minus a single trailing carriage return, so "Foo\r" matches
 * "foo".
 */
package unnamed;

public class TextLineEntry {
    public final String text;
    public final float endPosition;
    public final float startPosition;

    public TextLineEntry(String text, float startPosition, float endPosition) {
        this.text = text;
        this.endPosition = endPosition;
        this.startPosition = startPosition;
    }

    public boolean matchesLine(String text) {
        return this.text.equalsIgnoreCase(text) ? true : ((this.text.endsWith("\r")) ? this.text.substring(0, (this.text.length() - 1)).equalsIgnoreCase(text) : false);
    }
}

/*
 * Stand-in for the vendor UI library's (miuix) TextPreference, outside code: a preference row that
 * shows a text value (here as its summary). k() returns that text, as the profile screens read it
 * to copy it.
 */
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class TextPreference extends Preference {

    private CharSequence text;

    public TextPreference(Context context) {
        super(context);
    }

    public TextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(CharSequence text) {
        this.text = text;
        setSummary(text);
    }

    public CharSequence getText() {
        return text;
    }

    public CharSequence k() {
        return text;
    }
}

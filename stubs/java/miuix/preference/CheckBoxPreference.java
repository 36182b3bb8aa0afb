/*
 * Stand-in for the vendor UI library's (miuix) CheckBoxPreference, outside code: androidx's
 * CheckBoxPreference under the library's name, with the constructors the preference XML inflater
 * calls. f(boolean) is the library's one-letter option the settings screens switch off on the
 * forced choice; it is kept here and does not change how the box behaves.
 */
package miuix.preference;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBoxPreference extends androidx.preference.CheckBoxPreference {

    private boolean optionF = true;

    public CheckBoxPreference(Context context) {
        super(context);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void f(boolean value) {
        optionF = value;
    }
}

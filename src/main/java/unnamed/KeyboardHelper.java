/*
 * Shows and hides the soft keyboard for an EditText through the system InputMethodManager, with
 * helpers handed out through the SoftCache in FACTORY.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    public static final SoftCache<KeyboardHelper> FACTORY = new SoftCache<KeyboardHelper>() {
        @Override
        public KeyboardHelper create(Object factoryArg) {
            return new KeyboardHelper((Context) factoryArg);
        }
    };
    public InputMethodManager inputMethodManager;

    public static KeyboardHelper getInstance(Context application) {
        return FACTORY.getOrCreate(application);
    }

    public void hideKeyboard(EditText v) {
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }

    public void showKeyboard(EditText editText) {
        // The view takes focus first because showSoftInput acts only on the view that holds input
        // focus.
        editText.requestFocus();
        inputMethodManager.viewClicked(editText);
        inputMethodManager.showSoftInput(editText, 0);
    }

    public KeyboardHelper(final Context application) {
        // The manager is taken from the application context even when an Activity is passed in.
        inputMethodManager = (InputMethodManager) application.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

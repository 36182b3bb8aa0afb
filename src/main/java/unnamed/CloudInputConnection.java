package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * The input connection of the ultra IME's edit view: records whether the keyboard is composing,
 * so a selection sent by the cloud does not disturb text mid-composition.
 */
public final class CloudInputConnection extends InputConnectionWrapper {

    public boolean composing;

    public CloudInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        composing = true;
        return super.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean finishComposingText() {
        composing = false;
        return super.finishComposingText();
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        composing = false;
        return super.commitText(text, newCursorPosition);
    }
}

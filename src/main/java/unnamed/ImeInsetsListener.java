package unnamed;

import com.obrevo.utils.listener.ImeKeyboardListener;

/**
 * Ties the IME insets callback to its UltraImeController: DeferringInsetsCallbackForIME reads the
 * controller through this listener and records the keyboard animation on it.
 */
public final class ImeInsetsListener implements ImeKeyboardListener {
    public final UltraImeController controller;

    public ImeInsetsListener(UltraImeController controller) {
        this.controller = controller;
    }

    @Override
    public void onKeyBoardAnimStart() {
        controller.insertTimeStart = System.currentTimeMillis();
        controller.imeInsetsPending = true;
    }

    @Override
    public void onKeyBoardAnimStartWithHeight(int startHeight) {
        controller.insertHeightStart = startHeight;
    }

    @Override
    public void onKeyBoardAnimHeightChange(int heightFraction) {
    }

    @Override
    public void onKeyBoardAnimEnd(long animDuration, int animHeight) {
        controller.insertTimeEnd = System.currentTimeMillis();
        controller.imeInsertAniDuration = animDuration;
        controller.insertHeightEnd = animHeight;
        controller.imeInsetsPending = false;
    }
}

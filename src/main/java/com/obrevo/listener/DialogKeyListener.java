/*
 * Turns key events that reach a dialog, mainly gamepad buttons, into dialog actions. onKey maps a
 * gamepad button through WLCGGamePadUtility to an XInput button flag and then works in one of two
 * modes. In multi-key mode it tracks held flags and sends ENTER once A and X are down together.
 * Otherwise A sends DPAD_CENTER, B hides the soft keyboard or sends BACK, and X sends DEL. The
 * boolean constructor turns on the A+X confirm, the int constructor blocks B and BACK, and the
 * Context constructor supplies the EditText and keyboard service that B uses.
 */
package com.obrevo.listener;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obrevo.gamepad.WLCGGamePadUtility;
import com.obrevo.utils.log.WLLog;

public class DialogKeyListener implements DialogInterface.OnKeyListener {
    private InputMethodManager mInputMethodManager;
    private Context mContext;
    private EditText mEditText;
    /**
     * When true, A and X must be held together to confirm, and single buttons trigger nothing.
     */
    private boolean m_multi_key_confirm = false;
    /**
     * Bitmask of the XInput flags currently held; it is kept only in multi-key mode.
     */
    private int m_wButtons = 0;
    private boolean TurnDownB = false;
    /**
     * True after B has hidden the soft keyboard, so the next B release sends BACK instead.
     */
    private boolean isHide = false;
    private boolean canOutSideBackDismiss = true;

    public DialogKeyListener() {
    }

    public DialogKeyListener(boolean multi_key_confirm) {
        m_multi_key_confirm = multi_key_confirm;
    }

    /**
     * Any nonzero value sets TurnDownB, which blocks both the BACK dismissal and the XINPUT_GAMEPAD_B
     * action.
     */
    public DialogKeyListener(int turnDownB) {
        if (turnDownB != 0) {
            TurnDownB = true;
        }
    }

    public DialogKeyListener(Context context, EditText editText) {
        mContext = context;
        mEditText = editText;
        // This is the only constructor that sets mInputMethodManager, and it also sets mEditText,
        // so the getWindowToken call in the B branch has an EditText to use.
        mInputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private boolean isGamePad(KeyEvent event) {
        boolean isGamepad = true;
        // Both the joystick source class and the gamepad source bit are required; a keyboard, or a
        // device that reports only one of the two, counts as not a gamepad.
        if (((event.getDevice().getSources() & InputDevice.SOURCE_CLASS_JOYSTICK) == 0) ||
                ((event.getDevice().getSources() & InputDevice.SOURCE_GAMEPAD) == 0)) {
            // not joystick, treat as user 0.
            WLLog.i("getGamePadUserIndex", "not joystick. treat as user 0.");
            isGamepad = false;
        }
        return isGamepad;

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int key = WLCGGamePadUtility.getCorrectKeyCode(event);
        int action = event.getAction();
        WLLog.i("DialogKeyListener", "onKey. keycode: " + event.getKeyCode() +
                " scancode: " + event.getScanCode() + " action: " + event.getAction());

        // BACK key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only a BACK release from a device that is not a gamepad dismisses the dialog here;
            // any other BACK event goes on to the checks below.
            if (!isGamePad(event)) {
                if (action == KeyEvent.ACTION_UP) {
                    if (!TurnDownB && canOutSideBackDismiss) {
                        Dialog mDialog = (Dialog) dialog;
                        mDialog.dismiss();
                        return true;
                    }
                }
            }
        }

        // Covers the named gamepad buttons from A through MODE and the generic BUTTON_1 to
        // BUTTON_16.
        if ((key >= KeyEvent.KEYCODE_BUTTON_A && key <= KeyEvent.KEYCODE_BUTTON_MODE) ||
                (key >= KeyEvent.KEYCODE_BUTTON_1 && key <= KeyEvent.KEYCODE_BUTTON_16)) {
            int keycode = WLCGGamePadUtility.m_GamePadMap.get(key);

            if (m_multi_key_confirm) {
                if (action == KeyEvent.ACTION_DOWN) {
                    // DOWN sets the button's flag and any other action clears it; for example,
                    // pressing A and then X leaves both flags set and triggers ENTER.
                    m_wButtons |= keycode;
                } else {
                    m_wButtons &= ~keycode;
                }

                // Both confirm buttons held --> ENTER
                if (((m_wButtons & WLCGGamePadUtility.XINPUT_GAMEPAD_A) != 0) &&
                        ((m_wButtons & WLCGGamePadUtility.XINPUT_GAMEPAD_X) != 0)) {
                    Dialog mDialog = (Dialog) dialog;
                    mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    mDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                }
            } else {
                if (keycode == WLCGGamePadUtility.XINPUT_GAMEPAD_A) {
                    if (mEditText != null) {
                        if (mEditText.isFocusable()) {
                            // Clearing isHide lets the next XINPUT_GAMEPAD_B release hide the soft keyboard
                            // again.
                            isHide = false;
                        }
                    }
                    // A is forwarded as DPAD_CENTER with the matching DOWN or UP action; other
                    // actions send nothing.
                    if (action == KeyEvent.ACTION_DOWN) {
                        ((Dialog) dialog).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
                    } else if (action == KeyEvent.ACTION_UP) {
                        ((Dialog) dialog).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
                    }
                    // For BUTTON_3 the event is left unconsumed after the DPAD_CENTER dispatch.
                    if (key == KeyEvent.KEYCODE_BUTTON_3) {
                        return false;
                    }
                } else if (keycode == WLCGGamePadUtility.XINPUT_GAMEPAD_B) {
                    if (!TurnDownB) {
                        if (action == KeyEvent.ACTION_UP) {
                            // The first B release while the keyboard service is active hides the
                            // keyboard. A later release, or any release without the keyboard
                            // service, sends a BACK release to the dialog.
                            if (mInputMethodManager != null && mInputMethodManager.isActive() && !isHide) {
                                mInputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                                isHide = true;
                            } else {
                                ((Dialog) dialog).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
                            }
                        }
                    }
                } else if (keycode == WLCGGamePadUtility.XINPUT_GAMEPAD_X) {
                    (((Dialog) dialog)).dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_DEL));
                }
            }
            return true; // Consume the event. do not report.
        } else {
            // Confirming from a non-gamepad key also lets the next XINPUT_GAMEPAD_B release hide the soft
            // keyboard again.
            if (KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode() || KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                if (mEditText != null) {
                    if (mEditText.isFocusable()) {
                        isHide = false;
                    }
                }
            }
        }

        // Keys outside the gamepad button range are not consumed, so the dialog handles them
        // normally.
        return false;
    }

    /**
     * When false, a BACK release from a device that is not a gamepad no longer dismisses the
     * dialog.
     */
    public void setCanOutSideBackDismiss(boolean canOutSideBackDismiss) {
        this.canOutSideBackDismiss = canOutSideBackDismiss;
    }

    /**
     * Can be changed after construction; it disables BACK dismissal and the XINPUT_GAMEPAD_B action.
     */
    public void setTurnDownB(boolean turnDownB) {
        TurnDownB = turnDownB;
    }
}

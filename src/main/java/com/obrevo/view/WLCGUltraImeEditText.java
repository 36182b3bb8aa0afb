/*
 * A hidden, non-focusable EditText that holds text supplied from outside through showIme or
 * setCloudContent so the local soft keyboard can edit it. showIme sets the text with the watcher
 * detached, reattaches it and opens the keyboard; closeIme detaches, clears and hides. Every draw
 * checks the selection, and changes are sent to WLCGStartService.updateUltraImeInfo through a 150
 * ms debounce on the main looper. The wrapped InputConnection turns single-character backward
 * deletes into DEL key events and forwards DEL on empty text to WLCGConfig.onKeyBoardEvent. Editor
 * actions go to WLCGConfig.sendActionId2CloudIme.
 */
package com.obrevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrevo.game.wlcg.WLCGConfig;
import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.WLCGTextWatcher;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import org.json.JSONObject;

public class WLCGUltraImeEditText extends EditText {
    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("WLUltraImeEditText");
    public InputMethodManager inputMethodManager;
    /**
     * Last selection seen by reportSelection or set by updateSelection; a message is scheduled
     * only when the current selection differs from it.
     */
    public Point selectionRange = new Point(0, 0);
    /**
     * Keeps addTextWatcher from registering the watcher a second time.
     */
    public boolean watcherAttached = false;
    public boolean imeActive = false;
    public WLCGTextWatcher textWatcher;
    /**
     * Message 272 reads the selection when it is delivered, not when it was scheduled, so after a
     * burst of changes the latest range is sent.
     */
    public Handler ultraHandler = new Handler(Looper.getMainLooper()) {
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 272) {
                JSONObject dataObj = new JSONObject();

                try {
                    JSONObject ultraData = new JSONObject();
                    ultraData.put("selectionStart", getSelectionStart());
                    ultraData.put("selectionEnd", getSelectionEnd());
                    // Payload shape is {"ultraData":{"selectionStart":s,"selectionEnd":e}}. If
                    // building it throws, the possibly empty object is still sent.
                    dataObj.put("ultraData", ultraData);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                WLCGStartService.getInstance().updateUltraImeInfo(dataObj);
            }

        }
    };
    public boolean cloudContentSet = false;

    public WLCGUltraImeEditText(Context context) {
        this(context, null);
    }

    public WLCGUltraImeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WLCGUltraImeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view is built hidden and unable to take focus.
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        this.setVisibility(GONE);
        this.inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Outside debug SDK builds, the background, text, cursor and highlight are made
        // transparent so the text is not visible; debug builds keep the default look.
        if (!WLCGConfigUtils.isDebugSdk()) {
            this.setBackgroundResource(R.drawable.wl_edittext_transparent_bg);
            this.setTextColor(Color.parseColor("#00ffffff"));
            this.setCursorVisible(false);
            // The selection handle setters exist only from API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.setHighlightColor(Color.parseColor("#00ffffff"));
                this.setTextSelectHandle(R.drawable.wl_edittext_transparent_bg);
                this.setTextSelectHandleLeft(R.drawable.wl_edittext_transparent_bg);
                this.setTextSelectHandleRight(R.drawable.wl_edittext_transparent_bg);
            }
        }

        // onCreateActionMode returns false, so the copy and paste action mode never starts.
        this.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        this.setOnEditorActionListener(new WLCGUltraImeEditText.ImeEditorActionListener());
    }

    public boolean isImeActive() {
        return this.imeActive;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Selection changes are picked up on each redraw.
        this.reportSelection();
    }

    public final void reportSelection() {
        int start = this.getSelectionStart();
        int end = this.getSelectionEnd();
        // Example: the selection moves from (3,3) to (4,4). The range is stored, the pending 272
        // is dropped and a new one fires in 150 ms. Further moves within that time restart the
        // delay, so one report is sent.
        if (start != this.selectionRange.x || end != this.selectionRange.y) {
            this.selectionRange.set(start, end);
            this.ultraHandler.removeMessages(272);
            this.ultraHandler.sendEmptyMessageDelayed(272, 150L);
        }

    }

    public final void removeTextWatcher() {
        if (this.textWatcher != null) {
            this.removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
        }

        // The flag is cleared even when no watcher existed.
        this.watcherAttached = false;
        WLLog.e(LOG_TAG, "xyz removeTextWatcher");
    }

    public void closeIme() {
        WLLog.e(LOG_TAG, "xyz closeIme");
        // The watcher is removed before the text is cleared, so clearing is not reported as
        // typing.
        this.removeTextWatcher();
        this.imeActive = false;

        try {
            this.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, so the selection is reset and the keyboard hidden even if setText
            // throws.
            this.selectionRange.set(0, 0);
            if (this.inputMethodManager != null) {
                this.inputMethodManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
            }

        }

    }

    public final void addTextWatcher() {
        if (!this.watcherAttached) {
            this.watcherAttached = true;
            if (this.textWatcher == null) {
                this.textWatcher = new WLCGTextWatcher(this);
            }

            this.addTextChangedListener(this.textWatcher);
            WLLog.e(LOG_TAG, "xyz addTextWatcher");
        }

    }

    public void updateSelection(int start, int end) {
        WLLog.d(LOG_TAG,"xyz updateSelection:--start:"+start+"--end:"+end);
        // Outside selection updates are ignored while the watcher reports a text change in
        // progress. An exception such as an out-of-range index is swallowed, but selectionRange
        // already holds the new values.
        if (this.textWatcher == null || !this.textWatcher.isTextChanging()) {
            try {
                this.selectionRange.set(start, end);
                this.setSelection(this.selectionRange.x, this.selectionRange.y);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showIme(String coloudContet) {
        // The watcher is detached before the new text is set and reattached in finally, so the
        // initial content is not reported as an edit.
        this.removeTextWatcher();
        this.imeActive = true;

        try {
            this.setText(coloudContet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.addTextWatcher();
            if (this.inputMethodManager != null) {
                this.inputMethodManager.showSoftInput(this, 2);
            }

        }

    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Every connection the IME gets is wrapped so the delete and key handling below applies.
        return new WLCGUltraImeEditText.ImeInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setCloudContent(String coloudContet) {
        // setText runs with any attached watcher still in place, so the watcher sees this change.
        this.cloudContentSet = true;
        this.setText(coloudContet);
    }

    public class ImeEditorActionListener implements TextView.OnEditorActionListener {
        public ImeEditorActionListener() {
        }


        /**
         * The switch only names the action for the log; an unknown id logs an empty name.
         * Returning false leaves the default editor handling in place.
         */
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            String actionName = "";
            switch (actionId) {
                case EditorInfo.IME_ACTION_UNSPECIFIED:
                    actionName = "IME_ACTION_UNSPECIFIED";
                    break;
                case EditorInfo.IME_ACTION_NONE:
                    actionName = "IME_ACTION_NONE";
                    break;
                case EditorInfo.IME_ACTION_GO:
                    actionName = "IME_ACTION_GO";
                    break;
                case EditorInfo.IME_ACTION_SEARCH:
                    actionName = "IME_ACTION_SEARCH";
                    break;
                case EditorInfo.IME_ACTION_SEND:
                    actionName = "IME_ACTION_SEND";
                    break;
                case EditorInfo.IME_ACTION_NEXT:
                    actionName = "IME_ACTION_NEXT";
                    break;
                case EditorInfo.IME_ACTION_DONE:
                    actionName = "IME_ACTION_DONE";
                    break;
                case EditorInfo.IME_ACTION_PREVIOUS:
                    actionName = "IME_ACTION_PREVIOUS";
                    break;
            }
            WLLog.d(LOG_TAG, "xyz 输入法onEditorAction actionId=" + actionName + " keyEvent=" + event);
            WLCGConfig.sendActionId2CloudIme(actionId);
            return false;
        }
    }

    public class ImeInputConnection extends InputConnectionWrapper {
        public ImeInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            WLLog.debug_d(LOG_TAG, "输入法 deleteSurroundingText: beforeLength=" + beforeLength + " afterLength=" + afterLength);
            // Example: (1,0), one character before the cursor, becomes DEL down then DEL up
            // through this wrapper's sendKeyEvent. The up event is skipped if the down event
            // returns false. Any other lengths go to the wrapped connection.
            return beforeLength == 1 && afterLength == 0 ? this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)) : super.deleteSurroundingText(beforeLength, afterLength);
        }

        public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
            WLLog.debug_d(LOG_TAG, "输入法 deleteSurroundingTextInCodePoints: beforeLength=" + beforeLength + " afterLength=" + afterLength);
            // Same single-character rule as deleteSurroundingText, for the code-point variant.
            return beforeLength == 1 && afterLength == 0 ? this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && this.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)) : super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }

        public boolean sendKeyEvent(KeyEvent event) {
            WLLog.debug_d(LOG_TAG, "输入法sendKeyEvent：" + event);
            int keyCode = event.getKeyCode();
            // A DEL press on empty text has nothing to delete locally, so it is forwarded to
            // WLCGConfig; the event still goes to the wrapped connection.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (TextUtils.isEmpty(WLCGUltraImeEditText.this.getText().toString())) {
                    WLCGConfig.onKeyBoardEvent(keyCode, event.getAction());
                }
            }

            return super.sendKeyEvent(event);
        }
    }

}

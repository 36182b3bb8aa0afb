/*
 * Watches an ultra IME edit text and reports each user edit as JSON through WLCGStartService.
 * Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order for each
 * change. The first two record the old text and the edit's position and length in fields, and
 * afterTextChanged packs them together with the new text and selection and sends them. An edit
 * made while the edit text's cloudContentSet flag is true is consumed without sending, and the
 * flag is cleared.
 */
package com.obrevo.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrevo.service.WLCGStartService;
import com.obrevo.utils.log.WLLog;
import com.obrevo.view.WLCGUltraImeEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class WLCGTextWatcher implements TextWatcher {

    public int start;
    public int before;
    public int count;
    /**
     * True only between onTextChanged and afterTextChanged; isTextChanging exposes it.
     */
    public boolean textChagened = false;
    public String changeBeforeText;
    public WLCGUltraImeEditText mEditText;

    public WLCGTextWatcher(WLCGUltraImeEditText mZennoRioEditView) {
        this.mEditText = mZennoRioEditView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshot of the full text before the edit, sent later as text_before.
        changeBeforeText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        WLLog.w("dev", "onTextChanged: ");
        textChagened = true;
        this.start = start;
        this.before = before;
        this.count = count;

    }

    @Override
    public void afterTextChanged(Editable s) {
        WLLog.w("dev", "afterTextChanged: " + s.toString());
        textChagened = false;
        // One-shot suppression: only the single change that finds the flag set goes unsent, and
        // the next edit is reported normally.
        if (mEditText.cloudContentSet) {
            mEditText.cloudContentSet = false;
            return;
        }
        JSONObject param = new JSONObject();
        try {
            param.put("text", s.toString());
            param.put("text_before", changeBeforeText);
            // Typing "c" after "ab" gives start 2, before 0 and count 1, with text "abc" and
            // text_before "ab".
            param.put("start", start);
            param.put("before", before);
            param.put("count", count);
            param.put("selectionStart", mEditText.getSelectionStart());
            param.put("selectionEnd", mEditText.getSelectionEnd());
            WLLog.w("dev", "onTextChanged: " + param.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent even when a put failed, in which case the payload lacks the fields after the
        // failing one.
        sendToGs(param);
    }

    public boolean isTextChanging() {
        return textChagened;
    }

    public void sendToGs(JSONObject param) {
        JSONObject zennoRioMessage = new JSONObject();
        try {
            // Payload is nested under the "ultraData" key before handing it to the service.
            zennoRioMessage.put("ultraData", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WLCGStartService.getInstance().updateUltraImeInfo(zennoRioMessage);
    }

}

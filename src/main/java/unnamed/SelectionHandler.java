/*
 * For messages with what 272, after normal dispatch, reads the editor's selection and sends it as
 * {"ultraData": {"selectionStart", "selectionEnd"}} through the start service.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import priratro.InputEditText;

import com.obrevo.service.WLCGStartService;

import org.json.JSONObject;

public final class SelectionHandler extends Handler {
    public final InputEditText editor;

    public SelectionHandler(InputEditText editText, Looper looper) {
        super(looper);
        this.editor = editText;
    }

    @Override
    public final void dispatchMessage(Message msg) {
        // The usual callback or handleMessage handling runs first, for every message.
        super.dispatchMessage(msg);
        if (msg.what == 272) {
            JSONObject json = new JSONObject();

            // If building the JSON throws, the partly filled object is still sent.
            try {
                JSONObject ultraData = new JSONObject();
                ultraData.put("selectionStart", this.editor.getSelectionStart());
                ultraData.put("selectionEnd", this.editor.getSelectionEnd());
                json.put("ultraData", ultraData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            WLCGStartService.getInstance().sendUltraImeData(json);
        }

    }
}

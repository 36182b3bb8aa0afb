/*
 * Sends each message to Android's Log at the matching level, one log entry per line of text.
 * Before splitting, a message that starts with "{" or "[" and parses as JSON is rewritten in
 * indented form, so structured payloads show one field per entry. Text that fails to parse is
 * split as it is.
 */
package unnamed;

import android.util.Log;

import com.obrevo.utils.log.LogAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AndroidLogAction implements LogAction {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * A null message gives an empty array, so the logging methods emit nothing. For example
     * "{"a":1,"b":2}" becomes an indented block, and each of its lines is a separate array
     * element.
     */
    public static String[] splitLines(String jsonStr) {
        if (jsonStr == null) {
            return new String[0];
        }

        try {
            if (jsonStr.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                jsonStr = jsonObject.toString(6);   //返回格式化的json字符串，其中的数字6是缩进字符数
            } else if (jsonStr.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                jsonStr = jsonArray.toString(6);
            }
        } catch (JSONException ignored) {
        }
        return jsonStr.split(LINE_SEPARATOR);
    }

    @Override
    public final void d(String tag, String msg) {
        for (String line : splitLines(msg)) {
            Log.d(tag, line);
        }
    }

    @Override
    public final void e(String tag, String msg) {
        for (String line : splitLines(msg)) {
            Log.e(tag, line);
        }
    }

    @Override
    public final void i(String tag, String msg) {
        for (String line : splitLines(msg)) {
            Log.i(tag, line);
        }
    }

    @Override
    public final void v(String tag, String msg) {
        for (String line : splitLines(msg)) {
            Log.v(tag, line);
        }
    }

    @Override
    public final void w(String tag, String msg) {
        for (String line : splitLines(msg)) {
            Log.w(tag, line);
        }
    }

    @Override
    public final void e(String tag, String msg, Throwable throwable) {
        // The throwable is passed with every line, so a multi-line message repeats the stack trace
        // once per line.
        for (String line : splitLines(msg)) {
            Log.e(tag, line, throwable);
        }
    }
}

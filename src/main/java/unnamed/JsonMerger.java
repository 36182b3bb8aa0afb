/*
 * Builds a new JSONObject from the top-level keys of two objects, reading the inputs without
 * writing to them.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMerger {
    /**
     * json合并
     */
    public static JSONObject merge(JSONObject org, JSONObject other) {
        JSONObject result = new JSONObject();
        try {
            // org is copied first, so when both inputs hold a key the value from other wins. A
            // null input is skipped, and two nulls give an empty object.
            for (JSONObject jSonObj : new JSONObject[]{org, other}) {
                if (jSonObj != null) {
                    for (Iterator<String> it = jSonObj.keys(); it.hasNext(); ) {
                        String key = it.next();
                        Object value = jSonObj.get(key);
                        result.put(key, value);
                    }
                }
            }
        }catch (JSONException e){
            Logger.d(e);
        }
        return result;
    }
}

/*
 * Holds one JSONArray reference in a final field set by the constructor.
 */
package unnamed;

import org.json.JSONArray;

public final class
JSONArrayHolder {
    public final JSONArray array;

    public JSONArrayHolder(JSONArray array) {
        this.array = array;
    }
}

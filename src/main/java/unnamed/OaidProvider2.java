/*
 * Queries a fixed content provider URI and returns the string in one named column of the first
 * row; it returns null when the context or cursor is null or the cursor has no rows, and closes
 * the cursor after reading.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class OaidProvider2 implements ContextStringProvider {

    @Override
    public String getName(Context context) {
        if (context == null) {
            return null;
        }
        String oaid = null;
        Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
            }
            cursor.close();
        }
        return oaid;
    }


}

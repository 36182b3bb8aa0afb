/*
 * Creates a UserHandle from a raw integer user id.
 */
package unnamed;

import android.os.UserHandle;

public class UserHandles {
    public static UserHandle fromId(int id) {
        return new UserHandle(id);
    }
}

package unnamed;

import android.os.UserHandle;

public class UserHandles {
    public static UserHandle fromId(int i) {
        return new UserHandle(i);
    }
}

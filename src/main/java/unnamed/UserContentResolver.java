/*
 * Gets the ContentResolver for a given user by passing the UserHandle straight to
 * Context.getContentResolverForUser.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.os.UserHandle;

public class UserContentResolver {

    public static ContentResolver getResolverForUser(Context context, UserHandle uh) {
        return context.getContentResolverForUser(uh);
    }
}

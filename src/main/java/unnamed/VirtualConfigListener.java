/*
 * Callback that reports either a loaded user virtual config entity or a failure.
 */
package unnamed;

import com.obrevo.solid.entity.UserVirtualConfigEntity;

public interface VirtualConfigListener {
    void onConfigLoaded(UserVirtualConfigEntity config);
    
    void onFailed();
}

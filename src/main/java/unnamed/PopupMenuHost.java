/*
 * Contract for a popup bound to a Menu and shown at an anchor view.
 */
package unnamed;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

public interface PopupMenuHost {

    void setDismissible(boolean dismissible);

    void bindMenu(Menu menu);

    void showAt(View anchor, ViewGroup excludeOutsideView);

    boolean isShowing();

}

/*
 * Callback with one method that receives the clicked View and returns nothing.
 */
package unnamed;

import android.view.View;

public interface ViewClickCallback {

    void onViewClicked(View view);
}

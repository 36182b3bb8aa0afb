/*
 * Contract for an object that receives a host's creation, configuration, state-saving, stop and
 * destroy callbacks, plus panel-menu events, so the host can forward each one to it. Panel calls
 * take an int with View and Menu arguments, and the Nullable arguments may arrive as null.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LifecycleDelegate {
    boolean onCreatePanelMenu(int i, Menu menu);

    View onCreatePanelView(int i);

    boolean onMenuItemSelected(int i, @NonNull MenuItem menuItem);

    boolean onPreparePanel(int i, @Nullable View view, Menu menu);

    void onConfigurationChanged(Configuration configuration);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onPanelMenuChanged(int i, @Nullable View view, @Nullable Menu menu, @Nullable Menu menuEx);

    void onPanelClosed(int i, Menu menu);

    void onPostCreate(@Nullable Bundle bundle);

    void onSaveState(Bundle bundle);

    void onStop();
}

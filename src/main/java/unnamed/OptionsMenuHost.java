/*
 * Declares what a host provides for options menus: preparing menus, invalidating the options menu
 * and returning its SubtitleActionBar. Use is restricted to the library group.
 */
package unnamed;

import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface OptionsMenuHost extends ViewHitRectHost {

    void prepareMenu(int type, @Nullable View view, @Nullable Menu menu, @Nullable Menu otherMenu);

    void invalidateOptionsMenu();

    SubtitleActionBar getMenuProvider();
}

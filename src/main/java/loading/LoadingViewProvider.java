package loading;

import android.view.View;

/**
 * Gives the view a proxy activity shows while its plugin is being installed.
 */
public interface LoadingViewProvider {
    View getLoadingView(String pluginName);
}

package unnamed;

import android.view.View;

/**
 * The type View builders.
 */
public class ViewBuilders {
    /**
     * Builder for loading helper.
     *
     * @param target the target
     * @return the loading helper builder
     */
    public static LoadingHelper.Builder builderFor(View target){
        // Each call returns a new builder bound to the given view.
        return new LoadingHelper.Builder(target);
    }
}

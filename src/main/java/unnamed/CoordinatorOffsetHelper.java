/*
 * Links a CoordinatorLayout's app bars to a refresh layout. It turns off nested scrolling on the
 * refresh content and gives every AppBarLayout child an offset listener that tells the listener
 * whether refresh and load-more may run. Any other parent is ignored, and any throwable is printed
 * and swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.listener.CoordinatorLayoutListener;

public class CoordinatorOffsetHelper {

    public static void attachOffsetListeners(View parent, RefreshLayoutController refreshLayout, final CoordinatorLayoutListener listener) {
        try {
            if (parent instanceof CoordinatorLayout) {
                ViewGroup foregroundRoot = (ViewGroup) parent;
                refreshLayout.getRefreshContent().setEnableNestedScroll(false);
                for (int i = foregroundRoot.getChildCount() - 1; i >= 0; i--) {
                    View child = foregroundRoot.getChildAt(i);
                    if (child instanceof AppBarLayout) {
                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // With a total scroll range of 200, offset 0 allows refresh only,
                                // offset -200 allows load-more only, and offset -100 allows
                                // neither.
                                boolean isEnableRefresh = verticalOffset >= 0;
                                boolean isEnableLoadMore = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
                                listener.onCoordinatorUpdate(isEnableRefresh, isEnableLoadMore);
                            }
                        });
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

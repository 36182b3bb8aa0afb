/*
 * Declares how callers drive a refresh layout: resetting it, building an animator, changing a
 * component's height or enabled state, finishing a refresh and setting the refresh state. Most
 * methods return the controller so calls can chain.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;

public interface RefreshLayoutController {

   RefreshLayoutController reset();

   ValueAnimator createAnimator(int i);

   @NonNull
   RefreshLayout getRefreshContent();

   RefreshLayoutController setComponentHeight(@NonNull RefreshComponent component, int i);

   RefreshLayoutController setComponentEnabled(@NonNull RefreshComponent component, boolean z);

   RefreshLayoutController finishRefresh(int delayed, boolean success);

   RefreshLayoutController setRefreshState(@NonNull RefreshState state);

}

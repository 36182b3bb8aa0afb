package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * Each mutator returns the controller so calls can be chained. createAnimator and
 * getRefreshContent are the exceptions.
 */
public interface RefreshLayoutController {

   RefreshLayoutController reset();

   ValueAnimator createAnimator(int i);

   @NonNull
   EngineOptions getRefreshContent();

   RefreshLayoutController setComponentHeight(@NonNull zq0 component, int i);

   RefreshLayoutController setComponentEnabled(@NonNull zq0 component, boolean z);

   RefreshLayoutController finishRefresh(int delayed, boolean success);

   RefreshLayoutController setRefreshState(@NonNull RefreshState state);

}

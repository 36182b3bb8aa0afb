package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

/**
 * Skeleton screen over one view: show() puts the skeleton layout in the target's place in its
 * parent, hide() puts the target back. Built through {@link ViewBuilders#builderFor(View)}.
 */
public class LoadingHelper {

    private final View target;
    @LayoutRes
    private final int layoutRes;
    private final boolean animated;
    private View skeletonView;

    private LoadingHelper(Builder builder) {
        this.target = builder.target;
        this.layoutRes = builder.layoutRes;
        this.animated = builder.animated;
    }

    private void show() {
        // A target without a parent has no place to swap, so nothing is shown.
        if (skeletonView != null || !(target.getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        skeletonView = LayoutInflater.from(target.getContext()).inflate(layoutRes, parent, false);
        parent.removeViewAt(index);
        parent.addView(skeletonView, index, params);
        if (animated) {
            // The skeleton pulses while it is shown.
            AlphaAnimation pulse = new AlphaAnimation(1f, 0.4f);
            pulse.setDuration(800);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            skeletonView.startAnimation(pulse);
        }
    }

    /**
     * Puts the target view back where the skeleton was. Does nothing when the skeleton is not shown.
     */
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        skeletonView.clearAnimation();
        if (skeletonView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) skeletonView.getParent();
            int index = parent.indexOfChild(skeletonView);
            parent.removeViewAt(index);
            parent.addView(target, index, skeletonView.getLayoutParams());
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View target;
        @LayoutRes
        private int layoutRes;
        @ColorRes
        private int colorRes;
        private boolean animated = true;

        public Builder(View target) {
            this.target = target;
        }

        /** The skeleton layout shown in place of the target. */
        public Builder layout(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        /** Tint of the skeleton's highlight; kept with the builder. */
        public Builder color(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Whether the skeleton pulses while shown (the default). */
        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** Builds the helper and shows the skeleton at once. */
        public LoadingHelper show() {
            LoadingHelper helper = new LoadingHelper(this);
            helper.show();
            return helper;
        }
    }
}

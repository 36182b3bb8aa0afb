/*
 * Wraps the layout_shimmer layout, whose root is a ShimmerLayout with no child views referenced
 * here. inflate creates the root detached, optionally adds it to the parent, and passes it to
 * bind, which rejects null and casts.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.skeleton.ShimmerLayout;

public final class LayoutShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  private LayoutShimmerBinding(@NonNull ShimmerLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses the parent only for layout params; attachToParent set to true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this test names the argument when
    // null is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ShimmerLayout.
    return new LayoutShimmerBinding((ShimmerLayout) rootView);
  }
}

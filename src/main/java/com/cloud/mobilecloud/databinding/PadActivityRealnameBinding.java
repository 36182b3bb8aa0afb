/*
 * Wraps the realname layout, whose root is a single FrameLayout, so callers can reach it without
 * looking views up. Inflate builds the view tree and passes it to bind, which casts the root and
 * stores the same view in both fields.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobilecloud.R;

public final class PadActivityRealnameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout preferenceContainer;

  private PadActivityRealnameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout preferenceContainer) {
    this.rootView = rootView;
    this.preferenceContainer = preferenceContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadActivityRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadActivityRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the addView below is the only attach step. If
    // attachToParent is true and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.pad_activity_realname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadActivityRealnameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to one view. A root that is not a
    // FrameLayout fails here with ClassCastException.
    FrameLayout preferenceContainer = (FrameLayout) rootView;

    return new PadActivityRealnameBinding((FrameLayout) rootView, preferenceContainer);
  }
}

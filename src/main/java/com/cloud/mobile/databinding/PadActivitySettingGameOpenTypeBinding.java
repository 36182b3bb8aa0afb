/*
 * Binds a layout whose only exposed view is its root FrameLayout, so bind performs no child
 * lookups and cannot fail on a missing id.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobile.R;

public final class PadActivitySettingGameOpenTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private PadActivitySettingGameOpenTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadActivitySettingGameOpenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadActivitySettingGameOpenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pad_activity_setting_game_open_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadActivitySettingGameOpenTypeBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming the parameter, before
    // any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flRoot and rootView are the same object. The cast throws ClassCastException if the root is
    // not a FrameLayout.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new PadActivitySettingGameOpenTypeBinding((FrameLayout) rootView, flRoot);
  }
}

/*
 * Wraps the root of the wallow-notice layout without holding references to any child views. Both
 * inflate overloads end in bind, which rejects a null view and casts it to LinearLayoutCompat. A
 * root of any other type throws ClassCastException.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobilecloud.R;

public final class FragmentGameWallowNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentGameWallowNoticeBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameWallowNoticeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGameWallowNoticeBinding((LinearLayoutCompat) rootView);
  }

  @NonNull
  public static FragmentGameWallowNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameWallowNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent for layout parameters. The view is
    // added by hand below so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_game_wallow_notice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }
}

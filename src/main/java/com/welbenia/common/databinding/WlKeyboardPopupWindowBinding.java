/*
 * Binds a popup layout whose only bound view is its LinearLayout root; both inflate overloads end
 * in bind, which wraps the given view.
 */
package com.welbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbenia.common.R;

/**
 * View binding for wl_keyboard_popup_window.xml.
 */
public final class WlKeyboardPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WlKeyboardPopupWindowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WlKeyboardPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WlKeyboardPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent's layout params still apply, then added
    // explicitly; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.wl_keyboard_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WlKeyboardPopupWindowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child views are looked up; the only checks are the null test above and this cast, which
    // throws ClassCastException for a root that is not a LinearLayout.
    return new WlKeyboardPopupWindowBinding((LinearLayout) rootView);
  }
}

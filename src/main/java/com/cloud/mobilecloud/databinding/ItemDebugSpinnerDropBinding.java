/*
 * Binds item_debug_spinner_drop, whose root is a CheckedTextView. That root is stored both as the
 * root and as text1, so the two references are the same view. bind checks for null, casts the
 * root, and builds the holder without any lookup by id.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cloud.mobilecloud.R;

public final class ItemDebugSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemDebugSpinnerDropBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is created detached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so that bind receives the CheckedTextView itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_debug_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSpinnerDropBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and yield a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a CheckedTextView (or a subclass) throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ItemDebugSpinnerDropBinding((CheckedTextView) rootView, text1);
  }
}

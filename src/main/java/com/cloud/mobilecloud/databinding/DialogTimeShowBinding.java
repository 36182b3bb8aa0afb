/*
 * View-binding class for dialog_time_show. inflate builds the tree, and bind locates its single
 * required FrameLayout by id and wraps it with the ConstraintLayout root. If the FrameLayout is
 * absent, bind throws a NullPointerException naming the missing id's resource name.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class DialogTimeShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTimeShow;

  private DialogTimeShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimeShow) {
    this.rootView = rootView;
    this.flTimeShow = flTimeShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent to get layout params but is never attached by the
    // inflater. addView attaches it only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_time_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeShowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip to the error path with id still set to the id
    // that was searched for.
    missingId: {
      id = R.id.fl_time_show;
      FrameLayout flTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (flTimeShow == null) {
        break missingId;
      }

      return new DialogTimeShowBinding((ConstraintLayout) rootView, flTimeShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_res_load layout in an object with typed references to its ConstraintLayout root
 * and four children. The children are a FrameLayout loading area, a status ImageView, a
 * LinearLayout fail panel and an error TextView. Both inflate overloads inflate the tree detached,
 * attach it by hand on request, then call bind. bind looks up the children in the order
 * fl_loading, iv_status, ll_fail_view, tv_error. It constructs the binding only when every lookup
 * succeeds, and otherwise throws with the first missing id.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;

public final class ViewResLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llFailView;

  @NonNull
  public final TextView tvError;

  private ViewResLoadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flLoading,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llFailView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.ivStatus = ivStatus;
    this.llFailView = llFailView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses parent for layout params; attachToParent true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_res_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResLoadBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The block runs the lookups in order; leaving it early skips the return. If iv_status and
    // tv_error are both missing, only iv_status is reported, because the search stops at the first
    // null.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_fail_view;
      LinearLayout llFailView = ViewBindings.findChildViewById(rootView, id);
      if (llFailView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewResLoadBinding((ConstraintLayout) rootView, flLoading, ivStatus, llFailView,
          tvError);
    }
    // The message uses the "package:id/name" form, for example ending in ":id/fl_loading".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the view_app_install_finish layout: a ConstraintLayout holding a close icon, a
 * content text and left and right button texts. inflate creates the view tree, attaches it only on
 * request, and delegates to bind. bind looks up the four children in a fixed order and returns a
 * binding only when all four are found. The first missing id becomes the exception message.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class ViewAppInstallFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  private ViewAppInstallFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent, @NonNull TextView tvLeftButton,
      @NonNull TextView tvRightButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppInstallFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppInstallFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout; attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.view_app_install_finish, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppInstallFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order iv_close, tv_content, tv_left_button, tv_right_button, and each sets id
    // first. If both tv_content and tv_right_button are missing, the message names tv_content,
    // because the search stops at the first failure.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      // A null result stops all remaining lookups at once.
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ViewAppInstallFinishBinding((ConstraintLayout) rootView, ivClose, tvContent,
          tvLeftButton, tvRightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the first failed lookup, so its resource name identifies exactly which view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

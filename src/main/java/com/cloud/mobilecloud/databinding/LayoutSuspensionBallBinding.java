/*
 * Gives typed access to the suspension-ball layout: a LinearLayoutCompat root with two ImageViews
 * and a status TextView. inflate builds the tree from R.layout.layout_suspension_ball and passes
 * the root to bind. bind finds the three children in order and throws on the first missing one.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;

public final class LayoutSuspensionBallBinding implements ViewBinding {
  /**
   * A LinearLayoutCompat, so bind casts the root to that type and fails with ClassCastException
   * for any other root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStatusBg;

  @NonNull
  public final TextView tvGameStatus;

  private LayoutSuspensionBallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivStatusBg,
      @NonNull TextView tvGameStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatusBg = ivStatusBg;
    this.tvGameStatus = tvGameStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuspensionBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuspensionBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true it is added to parent as the last
    // child before binding.
    View root = inflater.inflate(R.layout.layout_suspension_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuspensionBallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_avatar, iv_status_bg, tv_game_status, and each failure leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status_bg;
      ImageView ivStatusBg = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBg == null) {
        break missingId;
      }

      id = R.id.tv_game_status;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      // Reached only when all three children were found below the root.
      return new LayoutSuspensionBallBinding((LinearLayoutCompat) rootView, ivAvatar, ivStatusBg,
          tvGameStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without iv_status_bg fails at the second check with a message naming
    // that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

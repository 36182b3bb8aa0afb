/*
 * Binds the landscape account-inconsistency layout to a holder with seventeen typed view
 * references. These are the root ConstraintLayout, two AvatarView images, a logo, four containers,
 * eight text views and a spacer view. inflate builds the tree from
 * layout_account_inconsistent_land and hands it to bind. bind searches for sixteen children in a
 * fixed order and stops at the first id it cannot find. The private constructor runs only when
 * every lookup succeeds, so each public field is non-null for as long as the holder exists.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.AvatarView;

public final class LayoutAccountInconsistentLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the AvatarView type is checked only on assignment in bind. If
   * the layout has a different class under iv_avatar, that assignment throws ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AvatarView ivCurAvatar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout llCurUser;

  /**
   * llUser is the only RelativeLayout among the four containers; the others are ConstraintLayout.
   * The layout must declare each matching class, or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout llUser;

  @NonNull
  public final ConstraintLayout rlLeft;

  @NonNull
  public final ConstraintLayout rlRight;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvCurCountDown;

  @NonNull
  public final TextView tvCurNickname;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewGap is typed as plain View, so any widget under view_gap satisfies its lookup.
   */
  @NonNull
  public final View viewGap;

  /**
   * Because the constructor is private, bind is the only way to get an instance, and it calls the
   * constructor only after all sixteen lookups return non-null views.
   */
  private LayoutAccountInconsistentLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull AvatarView ivCurAvatar, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout llCurUser, @NonNull RelativeLayout llUser,
      @NonNull ConstraintLayout rlLeft, @NonNull ConstraintLayout rlRight,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvCountDown, @NonNull TextView tvCurCountDown,
      @NonNull TextView tvCurNickname, @NonNull TextView tvNickname, @NonNull TextView tvTitle,
      @NonNull View viewGap) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCurAvatar = ivCurAvatar;
    this.ivLogo = ivLogo;
    this.llCurUser = llCurUser;
    this.llUser = llUser;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
    this.tvCurCountDown = tvCurCountDown;
    this.tvCurNickname = tvCurNickname;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountInconsistentLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout params from a container,
    // and the caller must add it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountInconsistentLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below. Setting attachToParent with a null parent therefore
    // throws a NullPointerException after inflation has already happened.
    View root = inflater.inflate(R.layout.layout_account_inconsistent_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountInconsistentLandBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so failure reporting follows this order. For
    // example, if a layout variant lacks tv_count_down, the lookups for iv_avatar through
    // tv_content succeed and id becomes R.id.tv_count_down. The break then skips the constructor,
    // and the message reads "Missing required view with ID: " followed by that resource's full
    // package:id/tv_count_down name.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cur_avatar;
      AvatarView ivCurAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCurAvatar == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_cur_user;
      ConstraintLayout llCurUser = ViewBindings.findChildViewById(rootView, id);
      if (llCurUser == null) {
        break missingId;
      }

      id = R.id.ll_user;
      RelativeLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.rl_left;
      ConstraintLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      ConstraintLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_cur_count_down;
      TextView tvCurCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCurCountDown == null) {
        break missingId;
      }

      id = R.id.tv_cur_nickname;
      TextView tvCurNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCurNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_gap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so a non-ConstraintLayout root throws
      // ClassCastException here after all children were found.
      return new LayoutAccountInconsistentLandBinding((ConstraintLayout) rootView, ivAvatar,
          ivCurAvatar, ivLogo, llCurUser, llUser, rlLeft, rlRight, tvCancel, tvConfirm, tvContent,
          tvCountDown, tvCurCountDown, tvCurNickname, tvNickname, tvTitle, viewGap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

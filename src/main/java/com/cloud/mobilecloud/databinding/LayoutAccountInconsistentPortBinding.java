/*
 * Binds the views of layout R.layout.layout_account_inconsistent_port to typed fields so callers
 * reach them without repeated lookups. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from calling bind directly on a root inflated elsewhere. bind
 * looks up every child by id and either returns a fully populated binding or throws, so once an
 * instance exists every public field is non-null. The root must be a ConstraintLayout, because
 * bind casts it to that type.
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

public final class LayoutAccountInconsistentPortBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every other field was found by looking under this
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AvatarView ivCurAvatar;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout llCurUser;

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
  public final TextView tvCurNickname;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPreCountDown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which checks every view first; the constructor just
   * stores what it receives.
   */
  private LayoutAccountInconsistentPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull AvatarView ivCurAvatar, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout llCurUser, @NonNull RelativeLayout llUser,
      @NonNull ConstraintLayout rlLeft, @NonNull ConstraintLayout rlRight,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvCountDown, @NonNull TextView tvCurNickname, @NonNull TextView tvNickname,
      @NonNull TextView tvPreCountDown, @NonNull TextView tvTitle) {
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
    this.tvCurNickname = tvCurNickname;
    this.tvNickname = tvNickname;
    this.tvPreCountDown = tvPreCountDown;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and no container supplies its
   * layout params.
   */
  @NonNull
  public static LayoutAccountInconsistentPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountInconsistentPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than
    // parent, while parent still supplies suitable layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_account_inconsistent_port, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountInconsistentPortBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still holding the id that failed; a run where every lookup succeeds returns from inside the
    // block and never reaches that path.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Example: if iv_avatar is found but iv_cur_avatar is not, id equals R.id.iv_cur_avatar at
      // the break, and the exception names that resource.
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

      id = R.id.tv_pre_count_down;
      TextView tvPreCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPreCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the fifteen
      // child views reach the constructor only after each lookup has succeeded.
      return new LayoutAccountInconsistentPortBinding((ConstraintLayout) rootView, ivAvatar,
          ivCurAvatar, ivLogo, llCurUser, llUser, rlLeft, rlRight, tvCancel, tvConfirm, tvContent,
          tvCountDown, tvCurNickname, tvNickname, tvPreCountDown, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

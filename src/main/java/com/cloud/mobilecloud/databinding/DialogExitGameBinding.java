/*
 * Holds typed references to the views of the exit-game dialog layout, so callers can reach each
 * one without looking ids up. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind looks up every required child by id, stops at the first one it cannot find,
 * and otherwise passes them all to the private constructor. After construction each field points
 * at a view of that tree and never changes.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.AvatarView;

public final class DialogExitGameBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it gets to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once, from bind, after a null check, so none is null once the
   * binding exists.
   */
  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final ConstraintLayout group2;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivIconVip;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final LinearLayout llCloudDiamonds;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final Switch switchNet;

  @NonNull
  public final View temp1;

  @NonNull
  public final View temp2;

  @NonNull
  public final TextView tvAutoClear;

  @NonNull
  public final TextView tvChoosePic;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvExitGame;

  @NonNull
  public final TextView tvHighClear;

  @NonNull
  public final TextView tvLowClear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetState;

  @NonNull
  public final TextView tvPaymentRecharge;

  @NonNull
  public final TextView tvQuickClear;

  @NonNull
  public final TextView tvUltlaClear;

  /**
   * Only reachable from bind, which has already checked every argument against null.
   */
  private DialogExitGameBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout group1,
      @NonNull ConstraintLayout group2, @NonNull AvatarView ivAvatar, @NonNull ImageView ivIconVip,
      @NonNull LinearLayout llCharge, @NonNull LinearLayout llCloudDiamonds,
      @NonNull RelativeLayout rlFeedback, @NonNull Switch switchNet, @NonNull View temp1,
      @NonNull View temp2, @NonNull TextView tvAutoClear, @NonNull TextView tvChoosePic,
      @NonNull TextView tvDiamondNum, @NonNull TextView tvExitGame, @NonNull TextView tvHighClear,
      @NonNull TextView tvLowClear, @NonNull TextView tvName, @NonNull TextView tvNetState,
      @NonNull TextView tvPaymentRecharge, @NonNull TextView tvQuickClear,
      @NonNull TextView tvUltlaClear) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.ivAvatar = ivAvatar;
    this.ivIconVip = ivIconVip;
    this.llCharge = llCharge;
    this.llCloudDiamonds = llCloudDiamonds;
    this.rlFeedback = rlFeedback;
    this.switchNet = switchNet;
    this.temp1 = temp1;
    this.temp2 = temp2;
    this.tvAutoClear = tvAutoClear;
    this.tvChoosePic = tvChoosePic;
    this.tvDiamondNum = tvDiamondNum;
    this.tvExitGame = tvExitGame;
    this.tvHighClear = tvHighClear;
    this.tvLowClear = tvLowClear;
    this.tvName = tvName;
    this.tvNetState = tvNetState;
    this.tvPaymentRecharge = tvPaymentRecharge;
    this.tvQuickClear = tvQuickClear;
    this.tvUltlaClear = tvUltlaClear;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. That way parent still supplies the
    // layout params, the add happens just below, and bind receives the layout's own root rather
    // than the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.dialog_exit_game, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitGameBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each step records the id it is about to look up before searching, so a break leaves id
    // holding the view that was missing. Reaching the return means all twenty-one lookups
    // succeeded.
    missingId: {
      id = R.id.group1;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, so the root's own id is never matched here.
      ConstraintLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      ConstraintLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_icon_vip;
      ImageView ivIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVip == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.ll_cloud_diamonds;
      LinearLayout llCloudDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (llCloudDiamonds == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.switch_net;
      // The generic lookup is cast to the declared variable type, so a view with this id that is
      // not a Switch throws ClassCastException here instead of being treated as missing.
      Switch switchNet = ViewBindings.findChildViewById(rootView, id);
      if (switchNet == null) {
        break missingId;
      }

      id = R.id.temp1;
      View temp1 = ViewBindings.findChildViewById(rootView, id);
      if (temp1 == null) {
        break missingId;
      }

      id = R.id.temp2;
      View temp2 = ViewBindings.findChildViewById(rootView, id);
      if (temp2 == null) {
        break missingId;
      }

      id = R.id.tv_auto_clear;
      TextView tvAutoClear = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoClear == null) {
        break missingId;
      }

      id = R.id.tv_choose_pic;
      TextView tvChoosePic = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePic == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_exit_game;
      TextView tvExitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGame == null) {
        break missingId;
      }

      id = R.id.tv_high_clear;
      TextView tvHighClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHighClear == null) {
        break missingId;
      }

      id = R.id.tv_low_clear;
      TextView tvLowClear = ViewBindings.findChildViewById(rootView, id);
      if (tvLowClear == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_state;
      TextView tvNetState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetState == null) {
        break missingId;
      }

      id = R.id.tv_payment_recharge;
      TextView tvPaymentRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentRecharge == null) {
        break missingId;
      }

      id = R.id.tv_quick_clear;
      TextView tvQuickClear = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickClear == null) {
        break missingId;
      }

      id = R.id.tv_ultla_clear;
      TextView tvUltlaClear = ViewBindings.findChildViewById(rootView, id);
      if (tvUltlaClear == null) {
        break missingId;
      }

      return new DialogExitGameBinding((ConstraintLayout) rootView, group1, group2, ivAvatar,
          ivIconVip, llCharge, llCloudDiamonds, rlFeedback, switchNet, temp1, temp2, tvAutoClear,
          tvChoosePic, tvDiamondNum, tvExitGame, tvHighClear, tvLowClear, tvName, tvNetState,
          tvPaymentRecharge, tvQuickClear, tvUltlaClear);
    }
    // getResourceName turns the id into a package:type/entry string. For example, if tv_name were
    // absent, the message would end in ":id/tv_name" after the app's package name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, thrown to whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

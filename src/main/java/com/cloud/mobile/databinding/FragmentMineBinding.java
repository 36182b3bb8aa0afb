/*
 * View binding for the fragment_mine layout: it holds a ConstraintLayout root and thirty-one
 * required child views, all as final fields set once by the private constructor. inflate creates
 * the layout and passes the new root to bind. bind looks up each child by ID in a fixed order and
 * either builds the binding from all of them or throws a NullPointerException naming the first ID
 * it could not find. Callers reach the views only through the public fields and getRoot, and
 * nothing is looked up again after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;
import com.cloud.mobilecloud.widget.VIPEquityInformation;
import com.welbenia.common.widget.CloudRoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root; bind never searches for it as a child, only casts it, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled in bind from the child with the matching R.id, so no field
   * is null once a binding exists.
   */
  @NonNull
  public final TextView btnNormalOpenVip;

  @NonNull
  public final TextView btnUserOpenVip;

  @NonNull
  public final ConstraintLayout clNormal;

  @NonNull
  public final ConstraintLayout clStatusVip;

  /**
   * Declared as a plain View, so the count_divider child may be any view class without breaking
   * the lookup.
   */
  @NonNull
  public final View countDivider;

  @NonNull
  public final FrameLayout flExpireVipFreeTimeTip;

  @NonNull
  public final FrameLayout flFoldExpireVipFreeTimeTip;

  @NonNull
  public final FrameLayout flFreeTimeTip;

  @NonNull
  public final FrameLayout flVipCard;

  /**
   * These are ConstraintLayout Group helpers, which apply their visibility to the views they
   * reference, so toggling one changes several views at once.
   */
  @NonNull
  public final Group groupExpireRemainTime;

  @NonNull
  public final Group groupFoldExpireRemainTime;

  @NonNull
  public final ImageView icFreeTimeTip;

  @NonNull
  public final ImageView icSetting;

  /**
   * The lookup requires the imageView child to be a CloudRoundedImageView or a subclass of it.
   */
  @NonNull
  public final CloudRoundedImageView imageView;

  @NonNull
  public final LinearLayout llExpiredVip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvExpireVipRemainFreeTime;

  @NonNull
  public final TextView tvExpireVipRemainFreeTimeTitle;

  @NonNull
  public final TextView tvFoldExpireVipRemainFreeTime;

  @NonNull
  public final TextView tvFoldExpireVipRemainFreeTimeTitle;

  @NonNull
  public final TextView tvFoldVipExpireTime;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvFreeTimePre;

  @NonNull
  public final TextView tvVipExpireTime;

  @NonNull
  public final TextView userName;

  @NonNull
  public final View vipDivider;

  /**
   * The three VIPEquityInformation fields each need their own child ID: vip_duration,
   * vip_priority_count and vip_save_time.
   */
  @NonNull
  public final VIPEquityInformation vipDuration;

  @NonNull
  public final VIPEquityInformation vipPriorityCount;

  @NonNull
  public final VIPEquityInformation vipSaveTime;

  @NonNull
  public final TextView vipTip;

  /**
   * Parameter order must match the argument order of the call in bind exactly; swapping two
   * parameters of the same type, such as two TextViews, would bind the wrong views without any
   * error.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNormalOpenVip, @NonNull TextView btnUserOpenVip,
      @NonNull ConstraintLayout clNormal, @NonNull ConstraintLayout clStatusVip,
      @NonNull View countDivider, @NonNull FrameLayout flExpireVipFreeTimeTip,
      @NonNull FrameLayout flFoldExpireVipFreeTimeTip, @NonNull FrameLayout flFreeTimeTip,
      @NonNull FrameLayout flVipCard, @NonNull Group groupExpireRemainTime,
      @NonNull Group groupFoldExpireRemainTime, @NonNull ImageView icFreeTimeTip,
      @NonNull ImageView icSetting, @NonNull CloudRoundedImageView imageView,
      @NonNull LinearLayout llExpiredVip, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvExpireVipRemainFreeTime,
      @NonNull TextView tvExpireVipRemainFreeTimeTitle,
      @NonNull TextView tvFoldExpireVipRemainFreeTime,
      @NonNull TextView tvFoldExpireVipRemainFreeTimeTitle,
      @NonNull TextView tvFoldVipExpireTime, @NonNull TextView tvFreeTime,
      @NonNull TextView tvFreeTimePre, @NonNull TextView tvVipExpireTime,
      @NonNull TextView userName, @NonNull View vipDivider,
      @NonNull VIPEquityInformation vipDuration,
      @NonNull VIPEquityInformation vipPriorityCount,
      @NonNull VIPEquityInformation vipSaveTime, @NonNull TextView vipTip) {
    this.rootView = rootView;
    this.btnNormalOpenVip = btnNormalOpenVip;
    this.btnUserOpenVip = btnUserOpenVip;
    this.clNormal = clNormal;
    this.clStatusVip = clStatusVip;
    this.countDivider = countDivider;
    this.flExpireVipFreeTimeTip = flExpireVipFreeTimeTip;
    this.flFoldExpireVipFreeTimeTip = flFoldExpireVipFreeTimeTip;
    this.flFreeTimeTip = flFreeTimeTip;
    this.flVipCard = flVipCard;
    this.groupExpireRemainTime = groupExpireRemainTime;
    this.groupFoldExpireRemainTime = groupFoldExpireRemainTime;
    this.icFreeTimeTip = icFreeTimeTip;
    this.icSetting = icSetting;
    this.imageView = imageView;
    this.llExpiredVip = llExpiredVip;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvExpireVipRemainFreeTime = tvExpireVipRemainFreeTime;
    this.tvExpireVipRemainFreeTimeTitle = tvExpireVipRemainFreeTimeTitle;
    this.tvFoldExpireVipRemainFreeTime = tvFoldExpireVipRemainFreeTime;
    this.tvFoldExpireVipRemainFreeTimeTitle = tvFoldExpireVipRemainFreeTimeTitle;
    this.tvFoldVipExpireTime = tvFoldVipExpireTime;
    this.tvFreeTime = tvFreeTime;
    this.tvFreeTimePre = tvFreeTimePre;
    this.tvVipExpireTime = tvVipExpireTime;
    this.userName = userName;
    this.vipDivider = vipDivider;
    this.vipDuration = vipDuration;
    this.vipPriorityCount = vipPriorityCount;
    this.vipSaveTime = vipSaveTime;
    this.vipTip = vipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout object that bind received as rootView.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no layout parameters until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only supplies layout parameters, and the
    // explicit addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookups run in the order of the field declarations, and that order decides which ID is
      // reported: if both cl_normal and vip_tip were missing, the message names cl_normal, because
      // the block exits at the first null.
      id = R.id.btn_normal_open_vip;
      // findChildViewById is generic, so the assignment casts the found view; a child with this ID
      // but a different class throws ClassCastException instead of the missing-view error.
      TextView btnNormalOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalOpenVip == null) {
        break missingId;
      }

      id = R.id.btn_user_open_vip;
      TextView btnUserOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (btnUserOpenVip == null) {
        break missingId;
      }

      id = R.id.cl_normal;
      ConstraintLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.cl_status_vip;
      ConstraintLayout clStatusVip = ViewBindings.findChildViewById(rootView, id);
      if (clStatusVip == null) {
        break missingId;
      }

      id = R.id.count_divider;
      View countDivider = ViewBindings.findChildViewById(rootView, id);
      if (countDivider == null) {
        break missingId;
      }

      id = R.id.fl_expire_vip_free_time_tip;
      FrameLayout flExpireVipFreeTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (flExpireVipFreeTimeTip == null) {
        break missingId;
      }

      id = R.id.fl_fold_expire_vip_free_time_tip;
      FrameLayout flFoldExpireVipFreeTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (flFoldExpireVipFreeTimeTip == null) {
        break missingId;
      }

      id = R.id.fl_free_time_tip;
      FrameLayout flFreeTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (flFreeTimeTip == null) {
        break missingId;
      }

      id = R.id.fl_vip_card;
      FrameLayout flVipCard = ViewBindings.findChildViewById(rootView, id);
      if (flVipCard == null) {
        break missingId;
      }

      // The lookup covers the descendants of rootView, not only its direct children, so a view
      // nested inside another container is found the same way.
      id = R.id.group_expire_remain_time;
      Group groupExpireRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (groupExpireRemainTime == null) {
        break missingId;
      }

      id = R.id.group_fold_expire_remain_time;
      Group groupFoldExpireRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (groupFoldExpireRemainTime == null) {
        break missingId;
      }

      id = R.id.ic_free_time_tip;
      ImageView icFreeTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (icFreeTimeTip == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.imageView;
      CloudRoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_expired_vip;
      LinearLayout llExpiredVip = ViewBindings.findChildViewById(rootView, id);
      if (llExpiredVip == null) {
        break missingId;
      }

      // recyclerView and refreshLayout are typed RecyclerView and SmartRefreshLayout, so any
      // subclass of those in the layout also satisfies the lookup.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_expire_vip_remain_free_time;
      TextView tvExpireVipRemainFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireVipRemainFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_expire_vip_remain_free_time_title;
      TextView tvExpireVipRemainFreeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireVipRemainFreeTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fold_expire_vip_remain_free_time;
      TextView tvFoldExpireVipRemainFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldExpireVipRemainFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_fold_expire_vip_remain_free_time_title;
      TextView tvFoldExpireVipRemainFreeTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldExpireVipRemainFreeTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_fold_vip_expire_time;
      TextView tvFoldVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldVipExpireTime == null) {
        break missingId;
      }

      // tv_free_time and tv_free_time_pre are separate IDs, and lookups match IDs exactly, never
      // by prefix.
      id = R.id.tv_free_time;
      TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTime == null) {
        break missingId;
      }

      id = R.id.tv_free_time_pre;
      TextView tvFreeTimePre = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimePre == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_time;
      TextView tvVipExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireTime == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_divider;
      View vipDivider = ViewBindings.findChildViewById(rootView, id);
      if (vipDivider == null) {
        break missingId;
      }

      // Each of the three VIPEquityInformation lookups is checked on its own, so if one is present
      // and another is missing, the whole bind still fails.
      id = R.id.vip_duration;
      VIPEquityInformation vipDuration = ViewBindings.findChildViewById(rootView, id);
      if (vipDuration == null) {
        break missingId;
      }

      id = R.id.vip_priority_count;
      VIPEquityInformation vipPriorityCount = ViewBindings.findChildViewById(rootView, id);
      if (vipPriorityCount == null) {
        break missingId;
      }

      id = R.id.vip_save_time;
      VIPEquityInformation vipSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (vipSaveTime == null) {
        break missingId;
      }

      // vip_tip is the last lookup; passing its null check means all thirty-one children exist.
      id = R.id.vip_tip;
      TextView vipTip = ViewBindings.findChildViewById(rootView, id);
      if (vipTip == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of the wrong class
      // shows up as ClassCastException only when no child is missing.
      return new FragmentMineBinding((ConstraintLayout) rootView, btnNormalOpenVip, btnUserOpenVip,
          clNormal, clStatusVip, countDivider, flExpireVipFreeTimeTip, flFoldExpireVipFreeTimeTip,
          flFreeTimeTip, flVipCard, groupExpireRemainTime, groupFoldExpireRemainTime, icFreeTimeTip,
          icSetting, imageView, llExpiredVip, recyclerView, refreshLayout, tvExpireVipRemainFreeTime,
          tvExpireVipRemainFreeTimeTitle, tvFoldExpireVipRemainFreeTime,
          tvFoldExpireVipRemainFreeTimeTitle, tvFoldVipExpireTime, tvFreeTime, tvFreeTimePre,
          tvVipExpireTime, userName, vipDivider, vipDuration, vipPriorityCount, vipSaveTime, vipTip);
    }
    // Reached only through a break; id holds the ID of the lookup that returned null, and
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind without building a binding, so no partly filled FragmentMineBinding
    // can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

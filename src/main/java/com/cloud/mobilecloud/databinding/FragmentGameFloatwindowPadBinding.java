/*
 * Holds a typed reference to each view with an id in the layout fragment_game_floatwindow_pad, so
 * callers reach those views through fields instead of repeated lookups. The static inflate
 * overloads create the view tree from that layout, and the bind overloads wrap a view tree that
 * already exists; both return this type. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, so a single
 * inflateInternal or bind call does the work. The constructor assigns every field exactly once, so
 * a binding always refers to the same views.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.GameNetInfoView;
import com.cloud.mobilecloud.widget.GradientProgressView;
import com.cloud.mobilecloud.widget.VIPRightsView;
import com.welbenia.common.widget.AvatarView;

/**
 * Abstract, so instances come only from the inflate and bind factories below, which return a
 * concrete subclass. Every field is final and set in the constructor, so a field never points at a
 * different view during the binding's life.
 */
public abstract class FragmentGameFloatwindowPadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConfig;

  @NonNull
  public final ConstraintLayout clMessage;

  @NonNull
  public final ConstraintLayout clStatusNormal;

  @NonNull
  public final ConstraintLayout clStatusVip;

  @NonNull
  public final View countDivider;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flLauncher;

  @NonNull
  public final FrameLayout flVip;

  /**
   * A ConstraintLayout Group has no drawing of its own; setting its visibility or elevation
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupSuperResolution;

  /**
   * The layout has two avatar views and two name views, ivAvatar and tvName inside clStatusNormal
   * and ivAvatarVip and tvNameVip inside clStatusVip, so code that updates the user's profile must
   * update both sets.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final AvatarView ivAvatarVip;

  @NonNull
  public final ImageView ivBeta;

  @NonNull
  public final ImageView ivBgNormal;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivVipExpire;

  @NonNull
  public final LinearLayout llGameDuration;

  @NonNull
  public final GradientProgressView pvGameStatus;

  @NonNull
  public final Switch switchNet;

  @NonNull
  public final Switch switchSuperResolution;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvCreateLauncher;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationRecord;

  @NonNull
  public final TextView tvEarningTime;

  @NonNull
  public final TextView tvExitGame;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHd;

  @NonNull
  public final TextView tvHdLabel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameVip;

  @NonNull
  public final LinearLayout tvNameVipLayout;

  @NonNull
  public final TextView tvNetState;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOpenVipDesc;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSuperResolution;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipDiscountNormal;

  @NonNull
  public final TextView tvVipExpireTime;

  @NonNull
  public final View viewCover;

  @NonNull
  public final GameNetInfoView viewNetInfo;

  @NonNull
  public final View vipDivider;

  /**
   * The vipDuration, vipPriorityCount and vipSaveTime fields share the VIPRightsView type and sit
   * between vipDivider and countDivider.
   */
  @NonNull
  public final VIPRightsView vipDuration;

  @NonNull
  public final VIPRightsView vipPriorityCount;

  @NonNull
  public final VIPRightsView vipSaveTime;

  /**
   * The parameters come in a fixed order, and the subclass passes its cast views in that same
   * order. If a parameter is added, removed or moved, the subclass call must change with it, or a
   * view is cast to the wrong type or stored in the wrong field.
   */
  public FragmentGameFloatwindowPadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clConfig, ConstraintLayout clMessage,
      ConstraintLayout clStatusNormal, ConstraintLayout clStatusVip, View countDivider,
      FrameLayout flContainer, FrameLayout flContent, FrameLayout flLauncher, FrameLayout flVip,
      Group groupSuperResolution, AvatarView ivAvatar, AvatarView ivAvatarVip, ImageView ivBeta,
      ImageView ivBgNormal, ImageView ivRedDot, ImageView ivVipExpire, LinearLayout llGameDuration,
      GradientProgressView pvGameStatus, Switch switchNet, Switch switchSuperResolution,
      TextView tvChangeAccount, TextView tvCreateLauncher, TextView tvDuration,
      TextView tvDurationRecord, TextView tvEarningTime, TextView tvExitGame, TextView tvFeedback,
      TextView tvHd, TextView tvHdLabel, TextView tvMessage, TextView tvName, TextView tvNameVip,
      LinearLayout tvNameVipLayout, TextView tvNetState, TextView tvOpenVip, TextView tvOpenVipDesc,
      TextView tvQq, TextView tvRenew, TextView tvSuperResolution, TextView tvVipDiscount,
      TextView tvVipDiscountNormal, TextView tvVipExpireTime, View viewCover,
      GameNetInfoView viewNetInfo, View vipDivider, VIPRightsView vipDuration,
      VIPRightsView vipPriorityCount, VIPRightsView vipSaveTime) {
    // The superclass must be initialised first because it keeps the root view and the component.
    // _localFieldCount sets how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.clConfig = clConfig;
    this.clMessage = clMessage;
    this.clStatusNormal = clStatusNormal;
    this.clStatusVip = clStatusVip;
    this.countDivider = countDivider;
    this.flContainer = flContainer;
    this.flContent = flContent;
    this.flLauncher = flLauncher;
    this.flVip = flVip;
    this.groupSuperResolution = groupSuperResolution;
    this.ivAvatar = ivAvatar;
    this.ivAvatarVip = ivAvatarVip;
    this.ivBeta = ivBeta;
    this.ivBgNormal = ivBgNormal;
    this.ivRedDot = ivRedDot;
    this.ivVipExpire = ivVipExpire;
    this.llGameDuration = llGameDuration;
    this.pvGameStatus = pvGameStatus;
    this.switchNet = switchNet;
    this.switchSuperResolution = switchSuperResolution;
    this.tvChangeAccount = tvChangeAccount;
    this.tvCreateLauncher = tvCreateLauncher;
    this.tvDuration = tvDuration;
    this.tvDurationRecord = tvDurationRecord;
    this.tvEarningTime = tvEarningTime;
    this.tvExitGame = tvExitGame;
    this.tvFeedback = tvFeedback;
    this.tvHd = tvHd;
    this.tvHdLabel = tvHdLabel;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvNameVip = tvNameVip;
    this.tvNameVipLayout = tvNameVipLayout;
    this.tvNetState = tvNetState;
    this.tvOpenVip = tvOpenVip;
    this.tvOpenVipDesc = tvOpenVipDesc;
    this.tvQq = tvQq;
    this.tvRenew = tvRenew;
    this.tvSuperResolution = tvSuperResolution;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipDiscountNormal = tvVipDiscountNormal;
    this.tvVipExpireTime = tvVipExpireTime;
    this.viewCover = viewCover;
    this.viewNetInfo = viewNetInfo;
    this.vipDivider = vipDivider;
    this.vipDuration = vipDuration;
    this.vipPriorityCount = vipPriorityCount;
    this.vipSaveTime = vipSaveTime;
  }

  /**
   * Uses the default component. The new view tree gets no parent, so the caller has to add
   * binding.getRoot() to a container.
   */
  @NonNull
  public static FragmentGameFloatwindowPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameFloatwindowPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflater does not attach the root to
    // anything. The layout_ attributes of the root, which need a parent, are therefore not turned
    // into LayoutParams here.
    return ViewDataBinding.<FragmentGameFloatwindowPadBinding>inflateInternal(inflater, R.layout.fragment_game_floatwindow_pad, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root at once. With
   * attachToRoot false, root only supplies the LayoutParams.
   */
  @NonNull
  public static FragmentGameFloatwindowPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameFloatwindowPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameFloatwindowPadBinding>inflateInternal(inflater, R.layout.fragment_game_floatwindow_pad, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, for example one that was inflated
   * without data binding.
   */
  public static FragmentGameFloatwindowPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameFloatwindowPadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call checks the view against R.layout.fragment_game_floatwindow_pad and
    // returns a ViewDataBinding, so the cast narrows it to this type.
    return (FragmentGameFloatwindowPadBinding)bind(component, view, R.layout.fragment_game_floatwindow_pad);
  }
}

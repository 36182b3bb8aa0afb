/*
 * Typed, non-null handles to every view with an id in the floating-window fragment layout, plus
 * static factories that produce them. Callers either inflate the layout through an inflate
 * overload or attach to an already-inflated view with bind. Both paths go through the data binding
 * runtime, which creates the concrete subclass for this layout and passes each view it finds into
 * the constructor. The fields are final and set once there, so a binding object stays tied to one
 * view tree for its whole life. The overloads without a component argument delegate to the
 * deprecated ones using the process-wide default component.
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
 * Abstract so the runtime can supply the layout-specific subclass; outside code should hold this
 * type rather than the implementation.
 */
public abstract class FragmentGameFloatwindowNewBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout clConfig;

  @NonNull public final ConstraintLayout clMessage;

  @NonNull public final ConstraintLayout clStatusNormal;

  @NonNull public final ConstraintLayout clStatusVip;

  @NonNull public final View countDivider;

  /**
   * Root of the layout; the implementation fills it from slot 0 of the mapped view array rather
   * than from an id lookup.
   */
  @NonNull public final FrameLayout flContainer;

  @NonNull public final FrameLayout flContent;

  @NonNull public final FrameLayout flLauncher;

  @NonNull public final FrameLayout flVip;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references at once.
   */
  @NonNull public final Group groupSuperResolution;

  @NonNull public final AvatarView ivAvatar;

  @NonNull public final AvatarView ivAvatarVip;

  @NonNull public final ImageView ivBeta;

  @NonNull public final ImageView ivBgNormal;

  @NonNull public final ImageView ivRedDot;

  @NonNull public final ImageView ivVipExpire;

  @NonNull public final LinearLayout llGameDuration;

  @NonNull public final GradientProgressView pvGameStatus;

  @NonNull public final Switch switchNet;

  @NonNull public final Switch switchSuperResolution;

  @NonNull public final TextView tvChangeAccount;

  @NonNull public final TextView tvCreateLauncher;

  @NonNull public final TextView tvDuration;

  @NonNull public final TextView tvDurationRecord;

  @NonNull public final TextView tvEarningTime;

  @NonNull public final TextView tvExitGame;

  @NonNull public final TextView tvFeedback;

  @NonNull public final TextView tvHd;

  @NonNull public final TextView tvHdLabel;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvName;

  @NonNull public final TextView tvNameVip;

  @NonNull public final LinearLayout tvNameVipLayout;

  @NonNull public final TextView tvNetState;

  @NonNull public final TextView tvOpenVip;

  @NonNull public final TextView tvOpenVipDesc;

  @NonNull public final TextView tvQq;

  @NonNull public final TextView tvRenew;

  @NonNull public final TextView tvSuperResolution;

  @NonNull public final TextView tvVipDiscount;

  @NonNull public final TextView tvVipDiscountNormal;

  @NonNull public final TextView tvVipExpireTime;

  @NonNull public final View viewCover;

  @NonNull public final GameNetInfoView viewNetInfo;

  @NonNull public final View vipDivider;

  @NonNull public final VIPRightsView vipDuration;

  @NonNull public final VIPRightsView vipPriorityCount;

  @NonNull public final VIPRightsView vipSaveTime;

  /**
   * The parameter order must match the positional casts in the implementation's constructor,
   * because each view is passed by position; reordering either side assigns views to the wrong
   * fields or throws a ClassCastException. _localFieldCount is the number of observable fields the
   * runtime tracks, and the implementation passes zero.
   */
  public FragmentGameFloatwindowNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clConfig, ConstraintLayout clMessage, ConstraintLayout clStatusNormal,
      ConstraintLayout clStatusVip, View countDivider, FrameLayout flContainer,
      FrameLayout flContent, FrameLayout flLauncher, FrameLayout flVip, Group groupSuperResolution,
      AvatarView ivAvatar, AvatarView ivAvatarVip, ImageView ivBeta, ImageView ivBgNormal,
      ImageView ivRedDot, ImageView ivVipExpire, LinearLayout llGameDuration,
      GradientProgressView pvGameStatus, Switch switchNet, Switch switchSuperResolution,
      TextView tvChangeAccount, TextView tvCreateLauncher, TextView tvDuration,
      TextView tvDurationRecord, TextView tvEarningTime, TextView tvExitGame, TextView tvFeedback,
      TextView tvHd, TextView tvHdLabel, TextView tvMessage, TextView tvName, TextView tvNameVip,
      LinearLayout tvNameVipLayout, TextView tvNetState, TextView tvOpenVip, TextView tvOpenVipDesc,
      TextView tvQq, TextView tvRenew, TextView tvSuperResolution, TextView tvVipDiscount,
      TextView tvVipDiscountNormal, TextView tvVipExpireTime, View viewCover,
      GameNetInfoView viewNetInfo, View vipDivider, VIPRightsView vipDuration,
      VIPRightsView vipPriorityCount, VIPRightsView vipSaveTime) {
    // The superclass must be set up first; it records the root view and component that later
    // rebinding relies on.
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
   * Inflates without a parent, so layout params from the root XML element are not applied until
   * the caller adds the view to a container.
   */
  @NonNull
  public static FragmentGameFloatwindowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameFloatwindowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates this fixed layout resource and binds it in one step; the component,
    // which may be null, is handed to the runtime for any binding adapters that need it.
    return ViewDataBinding.<FragmentGameFloatwindowNewBinding>inflateInternal(inflater, R.layout.fragment_game_floatwindow_new, null, false, component);
  }

  @NonNull
  public static FragmentGameFloatwindowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root immediately; with false, root only
    // supplies layout params and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameFloatwindowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameFloatwindowNewBinding>inflateInternal(inflater, R.layout.fragment_game_floatwindow_new, root, attachToRoot, component);
  }

  /**
   * For a view that was already inflated from this same layout without going through the binding,
   * such as one returned by a fragment's onCreateView.
   */
  public static FragmentGameFloatwindowNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameFloatwindowNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime looks up the binder by this layout's resource id; the cast assumes it returns
    // this layout's subclass for the given view.
    return (FragmentGameFloatwindowNewBinding)bind(component, view, R.layout.fragment_game_floatwindow_new);
  }
}

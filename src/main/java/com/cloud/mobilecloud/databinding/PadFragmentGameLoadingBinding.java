/*
 * Exposes the twelve views of the pad game loading layout as typed final fields: four platform or
 * AndroidX views and eight of the app's own widget classes. A subclass resolves the views and
 * passes them to the constructor. Callers get an instance through inflate, which builds the tree
 * from pad_fragment_game_loading via ViewDataBinding.inflateInternal, or through bind for a tree
 * that already exists. Overloads without a component argument substitute DataBindingUtil's default
 * component, so every path ends in one of the deprecated component-taking forms.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.LoadingQuickQueueTipView;
import com.cloud.mobilecloud.widget.pad.PadCloudTextBannerView;
import com.cloud.mobilecloud.widget.pad.PadGameLoadingView;
import com.cloud.mobilecloud.widget.pad.PadLoadingBuyVipView;
import com.cloud.mobilecloud.widget.pad.PadLoadingDownLoadView;
import com.cloud.mobilecloud.widget.pad.PadLoadingRemainTimeView;
import com.cloud.mobilecloud.widget.pad.PadLoadingTimeView;
import com.cloud.mobilecloud.widget.pad.PadMenuButton;

public abstract class PadFragmentGameLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flPrepareContent;

  /**
   * The constructor only accepts these exact widget types. Changing a widget's class in the layout
   * therefore means changing this field and its parameter type as well.
   */
  @NonNull
  public final PadGameLoadingView gameLoadingView;

  @NonNull
  public final ImageView ivGameBg;

  @NonNull
  public final PadLoadingDownLoadView llAppDownload;

  @NonNull
  public final PadLoadingRemainTimeView llRemainTime;

  @NonNull
  public final PadLoadingTimeView llTime;

  @NonNull
  public final PadLoadingBuyVipView loadingBuyVipView;

  @NonNull
  public final PadMenuButton menuBtn;

  @NonNull
  public final LoadingQuickQueueTipView quickQueueTipView;

  @NonNull
  public final PadCloudTextBannerView tbvTip;

  @NonNull
  public final TextView tvEnv;

  /**
   * The local field count goes to ViewDataBinding. The twelve views follow in alphabetical order
   * of field name, and a subclass must pass them in that order.
   */
  public PadFragmentGameLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, FrameLayout flPrepareContent,
      PadGameLoadingView gameLoadingView, ImageView ivGameBg, PadLoadingDownLoadView llAppDownload,
      PadLoadingRemainTimeView llRemainTime, PadLoadingTimeView llTime,
      PadLoadingBuyVipView loadingBuyVipView, PadMenuButton menuBtn,
      LoadingQuickQueueTipView quickQueueTipView, PadCloudTextBannerView tbvTip, TextView tvEnv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flPrepareContent = flPrepareContent;
    this.gameLoadingView = gameLoadingView;
    this.ivGameBg = ivGameBg;
    this.llAppDownload = llAppDownload;
    this.llRemainTime = llRemainTime;
    this.llTime = llTime;
    this.loadingBuyVipView = loadingBuyVipView;
    this.menuBtn = menuBtn;
    this.quickQueueTipView = quickQueueTipView;
    this.tbvTip = tbvTip;
    this.tvEnv = tvEnv;
  }

  @NonNull
  public static PadFragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view with the default component; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PadFragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PadFragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates pad_fragment_game_loading and returns the binding registered for
    // that layout, cast to this type.
    return ViewDataBinding.<PadFragmentGameLoadingBinding>inflateInternal(inflater, R.layout.pad_fragment_game_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PadFragmentGameLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PadFragmentGameLoadingBinding>inflateInternal(inflater, R.layout.pad_fragment_game_loading, null, false, component);
  }

  public static PadFragmentGameLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadFragmentGameLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over an already-inflated view, resolved by layout id. The view must have
    // been inflated from pad_fragment_game_loading for the cast to hold.
    return (PadFragmentGameLoadingBinding)bind(component, view, R.layout.pad_fragment_game_loading);
  }
}

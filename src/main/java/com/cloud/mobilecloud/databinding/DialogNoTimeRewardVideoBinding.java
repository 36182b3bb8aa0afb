/*
 * Typed handle for the dialog_no_time_reward_video layout under the data-binding library. It keeps
 * direct references to five views of that layout. Its static bind and inflate methods all end in
 * the library's bind or inflateInternal with this layout's resource id, then cast the result to
 * this type. The concrete subclass supplies the views in the constructor, and callers read the
 * public final fields after inflating or binding.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.SkewRewardTextView;

public abstract class DialogNoTimeRewardVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final SkewRewardTextView rtvReward;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already looked up by the subclass, so each field is set once and keeps that view
   * for the binding's lifetime.
   */
  public DialogNoTimeRewardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, ImageView ivBg, SkewRewardTextView rtvReward, TextView tvCountDown,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.rtvReward = rtvReward;
    this.tvCountDown = tvCountDown;
    this.tvTitle = tvTitle;
  }

  /**
   * Fills in DataBindingUtil's default component and forwards to the deprecated two-argument bind
   * below.
   */
  public static DialogNoTimeRewardVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the same pattern as bind: the default component is supplied and the four-argument
   * inflate does the work, attaching to root only when attachToRoot is true.
   */
  @NonNull
  public static DialogNoTimeRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoTimeRewardVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNoTimeRewardVideoBinding)bind(component, view, R.layout.dialog_no_time_reward_video);
  }

  @Deprecated
  @NonNull
  public static DialogNoTimeRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogNoTimeRewardVideoBinding)inflateInternal(inflater, R.layout.dialog_no_time_reward_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoTimeRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoTimeRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree comes back detached and gets no layout
    // params from a container.
    return (DialogNoTimeRewardVideoBinding)inflateInternal(inflater, R.layout.dialog_no_time_reward_video, null, false, component);
  }
}

/*
 * Typed holder for fragment_vip_specially_reward, with the root ConstraintLayout and a
 * MenuWebView. It offers the same inflate and bind factories as the other bindings. Each factory
 * resolves through ViewDataBinding with R.layout.fragment_vip_specially_reward. The subclass
 * passes the two views in once, and they stay fixed afterwards.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.MenuWebView;

public abstract class FragmentVipSpeciallyRewardBinding extends ViewDataBinding {
  /**
   * clGameTimeReceive is the layout's root (slot 0 in the subclass), so it is the same view as the
   * binding's root.
   */
  @NonNull
  public final ConstraintLayout clGameTimeReceive;

  /**
   * wv is the only view located by its id.
   */
  @NonNull
  public final MenuWebView wv;

  public FragmentVipSpeciallyRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clGameTimeReceive, MenuWebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameTimeReceive = clGameTimeReceive;
    this.wv = wv;
  }

  @NonNull
  public static FragmentVipSpeciallyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipSpeciallyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both the inflated layout and the binding class the cast expects.
    return ViewDataBinding.<FragmentVipSpeciallyRewardBinding>inflateInternal(inflater, R.layout.fragment_vip_specially_reward, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipSpeciallyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipSpeciallyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the caller gets a detached tree.
    return ViewDataBinding.<FragmentVipSpeciallyRewardBinding>inflateInternal(inflater, R.layout.fragment_vip_specially_reward, null, false, component);
  }

  public static FragmentVipSpeciallyRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipSpeciallyRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (FragmentVipSpeciallyRewardBinding)bind(component, view, R.layout.fragment_vip_specially_reward);
  }
}

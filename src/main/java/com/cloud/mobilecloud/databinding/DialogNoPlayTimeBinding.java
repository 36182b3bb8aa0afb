/*
 * Holds typed references to the twenty views of dialog_no_play_time and offers static factories
 * that inflate that layout or wrap a view already inflated from it. Each path ends in the data
 * binding library's bind or inflateInternal call with this layout id. The library then builds the
 * concrete subclass, which locates the views and fills these final fields in its constructor, so
 * they are set before any factory returns. Overloads without a component fall back to
 * DataBindingUtil's default component, and the deprecated ones take the component from the caller.
 * Callers read the fields to set texts, icons and click handling on the dialog.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogNoPlayTimeBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 by the concrete subclass, so this is the inflated root view itself.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivLongWait;

  @NonNull
  public final ImageView ivQuickQueue;

  @NonNull
  public final ImageView ivUnlimited;

  @NonNull
  public final ImageView ivVipIdentity;

  /**
   * Slot 1, the first view the subclass maps by id.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llLongWait;

  @NonNull
  public final LinearLayout llQuickQueue;

  @NonNull
  public final LinearLayout llUnlimited;

  @NonNull
  public final LinearLayout llVipIdentity;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvLongWait;

  @NonNull
  public final TextView tvQuickQueue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final TextView tvVipIdentity;

  /**
   * Parameters follow alphabetical field order: flRoot, then the ImageViews, the LinearLayouts and
   * the TextViews. The concrete subclass passes each view cast from its slot, so adding a view
   * means inserting its parameter in alphabetical order and matching that slot in the subclass.
   */
  public DialogNoPlayTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, ImageView ivLongWait, ImageView ivQuickQueue, ImageView ivUnlimited,
      ImageView ivVipIdentity, LinearLayout llDialog, LinearLayout llIcon, LinearLayout llLongWait,
      LinearLayout llQuickQueue, LinearLayout llUnlimited, LinearLayout llVipIdentity,
      TextView tvBuy, TextView tvCancel, TextView tvDownLoad, TextView tvLongWait,
      TextView tvQuickQueue, TextView tvTitle, TextView tvUnlimited, TextView tvVipDiscount,
      TextView tvVipIdentity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivLongWait = ivLongWait;
    this.ivQuickQueue = ivQuickQueue;
    this.ivUnlimited = ivUnlimited;
    this.ivVipIdentity = ivVipIdentity;
    this.llDialog = llDialog;
    this.llIcon = llIcon;
    this.llLongWait = llLongWait;
    this.llQuickQueue = llQuickQueue;
    this.llUnlimited = llUnlimited;
    this.llVipIdentity = llVipIdentity;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvDownLoad = tvDownLoad;
    this.tvLongWait = tvLongWait;
    this.tvQuickQueue = tvQuickQueue;
    this.tvTitle = tvTitle;
    this.tvUnlimited = tvUnlimited;
    this.tvVipDiscount = tvVipDiscount;
    this.tvVipIdentity = tvVipIdentity;
  }

  public static DialogNoPlayTimeBinding bind(@NonNull View view) {
    // The view must come from dialog_no_play_time, because the delegate binds with that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoPlayTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing inflated tree rather than inflating. The cast matches the type the library
    // creates for this layout id.
    return (DialogNoPlayTimeBinding)bind(component, view, R.layout.dialog_no_play_time);
  }

  @Deprecated
  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params, and the view is added to root only when attachToRoot is true.
    return (DialogNoPlayTimeBinding)inflateInternal(inflater, R.layout.dialog_no_play_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root, as with a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNoPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no container layout params, so the hosting dialog decides its
    // size.
    return (DialogNoPlayTimeBinding)inflateInternal(inflater, R.layout.dialog_no_play_time, null, false, component);
  }
}

/*
 * Wraps the floating-window layout in a data-binding object that exposes eight views as typed
 * final fields, which a subclass fills in through the constructor. Every static bind and inflate
 * overload ends in one of the ViewDataBinding helpers, bind or inflateInternal, keyed by
 * R.layout.layout_float_window. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The object returned is whatever the helper builds for
 * that layout id, cast to this type. Callers should read the fields only after a factory method
 * returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class LayoutFloatWindowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBubble;

  @NonNull
  public final ConstraintLayout flIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final TextView tvBubble;

  public LayoutFloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBubble, ConstraintLayout flIcon, ImageView ivArrow, ImageView ivBubble,
      ImageView ivGameIcon, ImageView ivRedDot, LinearLayout llBubble, TextView tvBubble) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks. The
    // view fields below are final, so they keep the references given here for the object's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBubble = flBubble;
    this.flIcon = flIcon;
    this.ivArrow = ivArrow;
    this.ivBubble = ivBubble;
    this.ivGameIcon = ivGameIcon;
    this.ivRedDot = ivRedDot;
    this.llBubble = llBubble;
    this.tvBubble = tvBubble;
  }

  /**
   * Binds a view tree that is already inflated, using the default component, by delegating to the
   * two-argument overload.
   */
  public static LayoutFloatWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFloatWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic base helper returns a ViewDataBinding for the given layout id, and the result is
    // cast to this type.
    return (LayoutFloatWindowBinding)bind(component, view, R.layout.layout_float_window);
  }

  @Deprecated
  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the base helper unchanged, together with this layout's resource
    // id.
    return (LayoutFloatWindowBinding)inflateInternal(inflater, R.layout.layout_float_window, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is detached, so the caller
    // must add it to a container itself.
    return (LayoutFloatWindowBinding)inflateInternal(inflater, R.layout.layout_float_window, null, false, component);
  }
}

/*
 * Gives typed access to the dialog_game_time_receive layout, whose only exposed view is a
 * FrameLayout. Callers obtain it through the static bind and inflate methods. The overloads
 * without a component argument supply the default binding component and forward to deprecated
 * overloads, which let the ViewDataBinding base find or inflate the layout and then cast the
 * result.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

/**
 * The single final field is assigned once, in the constructor.
 */
public abstract class DialogGameTimeReceiveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flGameTimeReceive;

  /**
   * A subclass passes the one view it found; the annotation promises that it is not null.
   */
  public DialogGameTimeReceiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flGameTimeReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGameTimeReceive = flGameTimeReceive;
  }

  public static DialogGameTimeReceiveBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_game_time_receive tree for the later cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameTimeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameTimeReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component-first argument order resolves this call to the base class's static bind, not
    // to the overloads here.
    return (DialogGameTimeReceiveBinding)bind(component, view, R.layout.dialog_game_time_receive);
  }

  @Deprecated
  @NonNull
  public static DialogGameTimeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogGameTimeReceiveBinding)inflateInternal(inflater, R.layout.dialog_game_time_receive, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameTimeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameTimeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag return a detached tree that the caller must add to a
    // container.
    return (DialogGameTimeReceiveBinding)inflateInternal(inflater, R.layout.dialog_game_time_receive, null, false, component);
  }
}

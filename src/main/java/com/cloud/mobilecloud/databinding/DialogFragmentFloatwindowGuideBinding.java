/*
 * Declares the data binding type for the float-window guide dialog: it holds seven views from that
 * layout and offers static inflate and bind entry points. The overloads without a component
 * argument fill in DataBindingUtil's default component. They then delegate to the deprecated
 * overloads, which pass the dialog_fragment_floatwindow_guide layout id to ViewDataBinding so that
 * the library creates the binding for that layout. DialogFragmentFloatwindowGuideBindingImpl
 * supplies the views through the constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogFragmentFloatwindowGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ImageView flContent;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final TextView tvDialogSubtitle;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  /**
   * _localFieldCount is passed on to ViewDataBinding; DialogFragmentFloatwindowGuideBindingImpl
   * passes 0.
   */
  public DialogFragmentFloatwindowGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clContainer, ImageView flContent,
      LinearLayoutCompat llBottom, TextView tvDialogSubtitle, TextView tvDialogTitle,
      TextView tvLeftButton, TextView tvRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.flContent = flContent;
    this.llBottom = llBottom;
    this.tvDialogSubtitle = tvDialogSubtitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
  }

  @NonNull
  public static DialogFragmentFloatwindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers never have to choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentFloatwindowGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFloatwindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_floatwindow_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentFloatwindowGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated unattached, and the caller must add it to a
    // parent or window itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_floatwindow_guide, null, false, component);
  }

  public static DialogFragmentFloatwindowGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentFloatwindowGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_floatwindow_guide, so that the
    // library returns a binding of this type.
    return (DialogFragmentFloatwindowGuideBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_floatwindow_guide);
  }
}

/*
 * Declares the typed view fields for the app exit dialog layout on top of ViewDataBinding and
 * offers static inflate and bind entry points. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the component-taking versions. Those pass
 * R.layout.dialog_app_exit to the library's inflate and bind helpers. A concrete subclass,
 * DialogAppExitBindingImpl, supplies the view instances to the constructor.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobile.R;

public abstract class DialogAppExitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  /**
   * _localFieldCount goes to the superclass unchanged; DialogAppExitBindingImpl passes 0 because
   * its layout observes no fields.
   */
  public DialogAppExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, LinearLayoutCompat llBottom, TextView tvDialogContent,
      TextView tvLeftButton, TextView tvRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.llBottom = llBottom;
    this.tvDialogContent = tvDialogContent;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAppExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library helper, so no manual addView happens here, unlike the
    // view-binding classes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_exit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_exit, null, false, component);
  }

  @Deprecated
  public static DialogAppExitBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper returns the general ViewDataBinding type, so the result is cast to this class.
    return (DialogAppExitBinding)bind(component, view, R.layout.dialog_app_exit);
  }
}

/*
 * Defines the typed binding for the dialog_copy_successfully layout, exposing a ConstraintLayout
 * and three TextViews by name. Callers get an instance by inflating the layout through an inflate
 * overload or by wrapping an existing root with bind. Each shorter overload supplies
 * DataBindingUtil's default component and forwards to a form that passes
 * R.layout.dialog_copy_successfully to the data binding library. That library returns the concrete
 * subclass.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogCopySuccessfullyBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvCopyTitle;

  /**
   * Views arrive in the fixed order clCopy, tvClose, tvCopyContent, tvCopyTitle. The subclass
   * reads its array slots 1, 4, 3 and 2 to match this order, so reordering these parameters needs
   * the same change there.
   */
  public DialogCopySuccessfullyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCopy, TextView tvClose, TextView tvCopyContent, TextView tvCopyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCopy = clCopy;
    this.tvClose = tvClose;
    this.tvCopyContent = tvCopyContent;
    this.tvCopyTitle = tvCopyTitle;
  }

  @NonNull
  public static DialogCopySuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCopySuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root also gives the inflated view its layout params, even when attachToRoot is
    // false.
    return ViewDataBinding.<DialogCopySuccessfullyBinding>inflateInternal(inflater, R.layout.dialog_copy_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCopySuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCopySuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params declared on the XML root are not applied until the
    // caller adds the view to a parent.
    return ViewDataBinding.<DialogCopySuccessfullyBinding>inflateInternal(inflater, R.layout.dialog_copy_successfully, null, false, component);
  }

  public static DialogCopySuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCopySuccessfullyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from dialog_copy_successfully, since the library binds
    // it under that layout id.
    return (DialogCopySuccessfullyBinding)bind(component, view, R.layout.dialog_copy_successfully);
  }
}

/*
 * Abstract data-binding handle for the dialog_real_name layout, with six view fields set once in
 * the constructor and static factories that route through the library with this layout's id. The
 * overloads without a component argument supply DataBindingUtil's default component and call the
 * deprecated component-taking forms. Those forms do the actual bind or inflation and cast the
 * library's result to this type.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class DialogRealNameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvRightButton;

  /**
   * Arguments come in the order the subclass passes them, which differs from the layout's slot
   * order. Each field keeps its view for the binding's lifetime.
   */
  public DialogRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContainer, LinearLayoutCompat llBottom, TextView tvDialogContent,
      TextView tvDialogTitle, TextView tvLeftButton, TextView tvRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.llBottom = llBottom;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvLeftButton = tvLeftButton;
    this.tvRightButton = tvRightButton;
  }

  public static DialogRealNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // An attachToRoot of true adds the result to root, so root must then be a real container.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRealNameBinding)bind(component, view, R.layout.dialog_real_name);
  }

  @Deprecated
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRealNameBinding)inflateInternal(inflater, R.layout.dialog_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the tree is returned unattached, with no parent layout
    // params.
    return (DialogRealNameBinding)inflateInternal(inflater, R.layout.dialog_real_name, null, false, component);
  }
}

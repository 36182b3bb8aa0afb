/*
 * Gives typed access to the views of the dialog_fragment_node_select layout: a container, a close
 * icon, a list, a title and a right-hand button. Callers get an instance through the static bind
 * or inflate methods. Each overload without a component argument fills in the default binding
 * component and forwards to a deprecated overload. That overload asks the ViewDataBinding base to
 * look up or inflate the layout and casts the result to this type. The view fields are final, so
 * they are set once in the constructor.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;

public abstract class DialogFragmentNodeSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRightButton;

  /**
   * A subclass passes the views it found in the tree in this parameter order. The annotations
   * promise non-null views, so each one must be present in the layout.
   */
  public DialogFragmentNodeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDialog, ImageView ivClose, RecyclerView rvList, TextView tvDialogTitle,
      TextView tvRightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDialog = clDialog;
    this.ivClose = ivClose;
    this.rvList = rvList;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRightButton = tvRightButton;
  }

  /**
   * The view must already be the root of a dialog_fragment_node_select tree for the cast in the
   * deprecated overload to succeed.
   */
  public static DialogFragmentNodeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentNodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentNodeSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This three-argument call takes the component first, so it resolves to the base class's
    // static bind rather than to the overloads here. The layout id is what selects the binding
    // type.
    return (DialogFragmentNodeSelectBinding)bind(component, view, R.layout.dialog_fragment_node_select);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentNodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogFragmentNodeSelectBinding)inflateInternal(inflater, R.layout.dialog_fragment_node_select, root, attachToRoot, component);
  }

  /**
   * Builds a detached tree, since the chained overload passes no parent and false for
   * attachToRoot.
   */
  @NonNull
  public static DialogFragmentNodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentNodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller must add it somewhere.
    return (DialogFragmentNodeSelectBinding)inflateInternal(inflater, R.layout.dialog_fragment_node_select, null, false, component);
  }
}

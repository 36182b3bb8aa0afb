/*
 * Defines the typed binding for the dialog_choose_hd layout, whose one named view is a
 * RecyclerView. Callers get an instance by inflating the layout through an inflate overload or by
 * wrapping an already inflated root with bind. Each shorter overload fills in DataBindingUtil's
 * default component and forwards to a longer form. That form passes R.layout.dialog_choose_hd to
 * the data binding library, which builds the concrete object.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;

public abstract class DialogChooseHdBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view the subclass maps for R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public DialogChooseHdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogChooseHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and is
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseHdBinding>inflateInternal(inflater, R.layout.dialog_choose_hd, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseHdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChooseHdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<DialogChooseHdBinding>inflateInternal(inflater, R.layout.dialog_choose_hd, null, false, component);
  }

  public static DialogChooseHdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseHdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from dialog_choose_hd, since the library binds it as
    // that layout id before the cast.
    return (DialogChooseHdBinding)bind(component, view, R.layout.dialog_choose_hd);
  }
}

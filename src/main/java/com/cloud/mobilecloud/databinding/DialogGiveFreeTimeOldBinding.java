/*
 * Holds typed references to four views of the dialog_give_free_time_old layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each factory
 * ends in the data binding library's bind or inflateInternal call with this layout id. The library
 * then builds the concrete subclass, whose constructor fills these final fields. Overloads without
 * a component pass DataBindingUtil's default component, and the deprecated ones take the component
 * from the caller.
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

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.SkewTextView;

public abstract class DialogGiveFreeTimeOldBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final SkewTextView tvTitle;

  /**
   * Only a subclass calls this constructor, passing the views it located in the layout.
   * _localFieldCount is the number of observable fields that subclass watches.
   */
  public DialogGiveFreeTimeOldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivBg, TextView tvContent, SkewTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static DialogGiveFreeTimeOldBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload, so the view must come from dialog_give_free_time_old.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGiveFreeTimeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiveFreeTimeOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogGiveFreeTimeOldBinding)bind(component, view, R.layout.dialog_give_free_time_old);
  }

  @Deprecated
  @NonNull
  public static DialogGiveFreeTimeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return (DialogGiveFreeTimeOldBinding)inflateInternal(inflater, R.layout.dialog_give_free_time_old, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiveFreeTimeOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGiveFreeTimeOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the returned root gets no layout params from a container,
    // so the caller must place it, for example as dialog content.
    return (DialogGiveFreeTimeOldBinding)inflateInternal(inflater, R.layout.dialog_give_free_time_old, null, false, component);
  }
}

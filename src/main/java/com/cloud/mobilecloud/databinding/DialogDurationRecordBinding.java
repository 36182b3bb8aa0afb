/*
 * Defines the typed data binding for the dialog_duration_record layout. It exposes three
 * FrameLayouts, a RecyclerView, a SmartRefreshLayout and a TextView as public final fields.
 * Callers inflate the layout through an inflate overload or wrap an existing root with bind. Each
 * shorter overload supplies DataBindingUtil's default component and forwards to a form that passes
 * R.layout.dialog_duration_record to the data binding library. That library returns the concrete
 * subclass for the layout.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobilecloud.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogDurationRecordBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRecordDuration;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlMainFeed;

  @NonNull
  public final TextView tvFreeDurationTip;

  @NonNull
  public final FrameLayout viewCover;

  /**
   * Parameters follow the order flRecordDuration, flRoot, recyclerView, srlMainFeed,
   * tvFreeDurationTip, viewCover. A subclass must pass its views in exactly this order: three of
   * them share the FrameLayout type, so a swap among those would still compile.
   */
  public DialogDurationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRecordDuration, FrameLayout flRoot, RecyclerView recyclerView,
      SmartRefreshLayout srlMainFeed, TextView tvFreeDurationTip, FrameLayout viewCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecordDuration = flRecordDuration;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
    this.srlMainFeed = srlMainFeed;
    this.tvFreeDurationTip = tvFreeDurationTip;
    this.viewCover = viewCover;
  }

  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the layout is added to root, yet the binding is still what comes
    // back, not the parent.
    return ViewDataBinding.<DialogDurationRecordBinding>inflateInternal(inflater, R.layout.dialog_duration_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDurationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root to a view tree and supply
    // its layout params.
    return ViewDataBinding.<DialogDurationRecordBinding>inflateInternal(inflater, R.layout.dialog_duration_record, null, false, component);
  }

  public static DialogDurationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDurationRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from dialog_duration_record, since the library binds it
    // as that layout id before the cast.
    return (DialogDurationRecordBinding)bind(component, view, R.layout.dialog_duration_record);
  }
}

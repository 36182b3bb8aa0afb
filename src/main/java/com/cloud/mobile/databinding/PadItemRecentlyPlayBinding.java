/*
 * Declares the typed views of the pad_item_recently_play layout, a title TextView, a RecyclerView
 * and two LinearLayouts, as an abstract ViewDataBinding. The static inflate and bind overloads all
 * pass this layout's id to the data binding library. The overloads without a component supply
 * DataBindingUtil's default and forward to the deprecated ones. The library builds the concrete
 * subclass, whose constructor sets these final fields once.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.mobile.R;

public abstract class PadItemRecentlyPlayBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout, the same type as linearLayout, so the two are told apart by name only.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four views arrive by position, and flRoot and linearLayout share a type, so swapping those
   * two arguments still compiles.
   */
  public PadItemRecentlyPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flRoot, LinearLayout linearLayout, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PadItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflater adds the root to parent before the binding is
    // returned.
    return ViewDataBinding.<PadItemRecentlyPlayBinding>inflateInternal(inflater, R.layout.pad_item_recently_play, parent, attachToParent, component);
  }

  @NonNull
  public static PadItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PadItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container later.
    return ViewDataBinding.<PadItemRecentlyPlayBinding>inflateInternal(inflater, R.layout.pad_item_recently_play, null, false, component);
  }

  public static PadItemRecentlyPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PadItemRecentlyPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the library mapping the
    // layout id to a subclass of this type.
    return (PadItemRecentlyPlayBinding)bind(component, view, R.layout.pad_item_recently_play);
  }
}

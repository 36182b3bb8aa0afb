/*
 * Declares the data-binding base type for the view_vip_right layout and exposes its two TextViews
 * as final fields set once in the constructor. Every static factory passes the layout id to
 * ViewDataBinding's inflateInternal or bind helper and casts the result to this type. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class ViewVipRightBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDesc;

    /**
     * The root and local-field count go to ViewDataBinding, while tvCount and tvDesc are stored as
     * given, with no lookup or null check here.
     */
    public ViewVipRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCount, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
    }

    @NonNull
    public static ViewVipRightBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVipRightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates with no parent and never attaches, so the caller must add the returned root to a
      // hierarchy itself.
      return (ViewVipRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_vip_right, null, false, component);
    }

    @NonNull
    public static ViewVipRightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewVipRightBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
      return (ViewVipRightBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_vip_right, root, attachToRoot, component);
    }

    public static ViewVipRightBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewVipRightBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must be the root of a view_vip_right layout, because the layout id passed here
      // decides which binding class is built and cast to this type.
      return (ViewVipRightBinding)ViewDataBinding.bind(component, view, R.layout.view_vip_right);
    }
}

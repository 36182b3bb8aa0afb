/*
 * Holds typed references to the item_recently_play layout: a root LinearLayout, an inner
 * LinearLayout, a title and a RecyclerView. Its static inflate and bind factories supply
 * DataBindingUtil's default component when none is given and delegate to ViewDataBinding's bind or
 * inflateInternal with this layout's id. The result of each of those calls is cast to this type.
 * The four view fields are final and are set once through the constructor.
 */
package com.cloud.mobilecloud.databinding;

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

import com.cloud.mobilecloud.R;

public abstract class ItemRecentlyPlayBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout flRoot;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount is the number of observable fields the library tracks for this binding. The
     * views are stored in the order given.
     */
    public ItemRecentlyPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout flRoot, LinearLayout linearLayout, RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds a view already inflated from item_recently_play, using the default component.
     */
    public static ItemRecentlyPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params; attachToRoot decides whether the inflated view is also added to
     * root.
     */
    @NonNull
    public static ItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentlyPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general ViewDataBinding result to this layout's type.
        return (ItemRecentlyPlayBinding) bind(component, view, R.layout.item_recently_play);
    }

    @Deprecated
    @NonNull
    public static ItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemRecentlyPlayBinding) inflateInternal(inflater, R.layout.item_recently_play, root, attachToRoot, component);
    }

    /**
     * Passes no parent, so the view is created detached and without container layout params.
     */
    @NonNull
    public static ItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root and attachToRoot false, matching the single-argument inflate.
        return (ItemRecentlyPlayBinding) inflateInternal(inflater, R.layout.item_recently_play, null, false, component);
    }
}

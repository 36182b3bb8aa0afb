/*
 * Holds typed references to the item_recently_play_game layout: a FrameLayout root containing a
 * card, an image and a game title. The static factories fill in DataBindingUtil's default
 * component where none is passed. They then call ViewDataBinding's bind or inflateInternal with
 * this layout's id and cast the result to this type. The view fields are final and are assigned
 * once in the constructor.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class ItemRecentlyPlayGameBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView tvGame;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
     * arguments map one to one onto the fields.
     */
    public ItemRecentlyPlayGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, FrameLayout flRoot, ImageView imageView, TextView tvGame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.flRoot = flRoot;
        this.imageView = imageView;
        this.tvGame = tvGame;
    }

    /**
     * Binds a view already inflated from item_recently_play_game, with the default component.
     */
    public static ItemRecentlyPlayGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout params; with attachToRoot false the caller adds the view, as list
     * adapters usually do.
     */
    @NonNull
    public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecentlyPlayGameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general ViewDataBinding result to this layout's type.
        return (ItemRecentlyPlayGameBinding) bind(component, view, R.layout.item_recently_play_game);
    }

    @Deprecated
    @NonNull
    public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemRecentlyPlayGameBinding) inflateInternal(inflater, R.layout.item_recently_play_game, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the view is detached and gets no container layout params.
     */
    @NonNull
    public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecentlyPlayGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null root and attachToRoot false.
        return (ItemRecentlyPlayGameBinding) inflateInternal(inflater, R.layout.item_recently_play_game, null, false, component);
    }
}

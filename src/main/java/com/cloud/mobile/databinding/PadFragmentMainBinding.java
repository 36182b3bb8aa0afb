/*
 * Binds a layout rooted in a FrameLayout that contains a NiceRecyclerView, a ResLoadView and a
 * SmartRefreshLayout. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent, and then call bind. bind reuses the root itself as flRoot, so it looks up only three
 * children. It checks them in a fixed order and reports the first missing id in a
 * NullPointerException. The resulting binding holds final references, and getRoot returns the same
 * FrameLayout that flRoot does.
 */
package com.cloud.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobile.R;
import com.cloud.mobilecloud.widget.ResLoadView;
import com.cloud.mobilecloud.widget.NiceRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PadFragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NiceRecyclerView recyclerView;

  @NonNull
  public final ResLoadView resLoadView;

  @NonNull
  public final SmartRefreshLayout srlMainFeed;

  private PadFragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull NiceRecyclerView recyclerView, @NonNull ResLoadView resLoadView,
      @NonNull SmartRefreshLayout srlMainFeed) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
    this.resLoadView = resLoadView;
    this.srlMainFeed = srlMainFeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PadFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PadFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so root is the layout's FrameLayout; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pad_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PadFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as flRoot, so there is no lookup for it. A root that is not a
      // FrameLayout fails here with ClassCastException before any child is searched.
      FrameLayout flRoot = (FrameLayout) rootView;

      // If, for example, recyclerView is found but resLoadView is not, the break leaves id equal
      // to R.id.resLoadView, and srlMainFeed is never searched.
      id = R.id.recyclerView;
      NiceRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resLoadView;
      ResLoadView resLoadView = ViewBindings.findChildViewById(rootView, id);
      if (resLoadView == null) {
        break missingId;
      }

      id = R.id.srlMainFeed;
      SmartRefreshLayout srlMainFeed = ViewBindings.findChildViewById(rootView, id);
      if (srlMainFeed == null) {
        break missingId;
      }

      // flRoot and the cast rootView are the same object, so getRoot() and flRoot can be used
      // interchangeably.
      return new PadFragmentMainBinding((FrameLayout) rootView, flRoot, recyclerView, resLoadView,
          srlMainFeed);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

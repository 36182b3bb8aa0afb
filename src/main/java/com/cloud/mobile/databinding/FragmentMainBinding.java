/*
 * Plain view binding for fragment_main: inflate creates the layout and hands it to bind, which
 * returns a binding only when the root is a FrameLayout and all three required children are found.
 * The root view is stored twice, as the private rootView returned by getRoot and as the public
 * flRoot.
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

@SuppressWarnings("unused")
public final class FragmentMainBinding implements ViewBinding {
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

  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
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
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view itself, so a given parent still supplies
    // layout parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This cast throws ClassCastException before any child lookup if the root is not a
      // FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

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

      return new FragmentMainBinding((FrameLayout) rootView, flRoot, recyclerView, resLoadView,
          srlMainFeed);
    }
    // id still holds the ID of the lookup that failed; for example, a missing resLoadView gives a
    // message ending in its full resource name, such as package:id/resLoadView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

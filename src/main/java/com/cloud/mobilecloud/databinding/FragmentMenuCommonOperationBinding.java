/*
 * Looks up the required child views of the common-operation menu layout and fails fast when one is
 * absent. bind treats the root itself as flRoot and finds the recycler and net-info views by id. A
 * missing view breaks out of the labeled block, and the id of the failed lookup is reported. The
 * inflate methods inflate the layout and then go through the same bind.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.GameNetInfoView;
import com.cloud.mobilecloud.widget.NiceRecyclerView;

public final class FragmentMenuCommonOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final NiceRecyclerView recyclerView;

  @NonNull
  public final GameNetInfoView viewNetInfo;

  private FragmentMenuCommonOperationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull NiceRecyclerView recyclerView,
      @NonNull GameNetInfoView viewNetInfo) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
    this.viewNetInfo = viewNetInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuCommonOperationBinding bind(@NonNull View rootView) {
    // This holds the id being searched, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The root doubles as flRoot, so no lookup is done for it.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.recyclerView;
      NiceRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_net_info;
      GameNetInfoView viewNetInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewNetInfo == null) {
        break missingId;
      }

      return new FragmentMenuCommonOperationBinding((FrameLayout) rootView, flRoot, recyclerView,
          viewNetInfo);
    }
    // getResourceName gives the package:type/entry form. For example, if the recycler is missing,
    // the message ends in "id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMenuCommonOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuCommonOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below, so bind sees the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.fragment_menu_common_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to the announcement dialog's views without data binding. inflate inflates the
 * layout unattached, optionally adds it to the parent, then calls bind. bind looks up each child
 * by id and either builds the binding or throws, naming the first required id it could not find.
 * Only fl_content may be absent, which leaves flContent null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.mobilecloud.R;
import com.welbenia.common.widget.FixWebView;

public final class DialogFragmentAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Null when the inflated layout has no fl_content view, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final FixWebView webview;

  private DialogFragmentAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @Nullable FrameLayout flContent,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull RecyclerView rvList,
      @NonNull TextView tvTopTitle, @NonNull FixWebView webview) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.rvList = rvList;
    this.tvTopTitle = tvTopTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the inflated view
    // rather than the parent. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found, so the code after the block can report it.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // fl_content is optional, so a missing view is allowed here
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      FixWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so passing a view of another type throws
      // ClassCastException.
      return new DialogFragmentAnnouncementBinding((FrameLayout) rootView, clContainer, flContent,
          ivClose, ivTop, rvList, tvTopTitle, webview);
    }
    // getResourceName gives the package-qualified name. For example, a missing iv_top is reported
    // as "Missing required view with ID: <package>:id/iv_top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

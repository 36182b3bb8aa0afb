/*
 * Binds the progress-bar layout by inflating it or taking an existing root, then finding the
 * game-load progress bar and the percent text view by id and keeping them as final fields beside
 * the LinearLayout root. Both inflate overloads end in bind, so every instance has been checked
 * for both child views.
 */
package com.welbenia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welbenia.common.R;
import com.welbenia.common.widget.gameloadpb.GameLoadContentProgressBar;

/**
 * View binding for view_gamelayout_progressbar.xml.
 */
public final class ViewGamelayoutProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameLoadContentProgressBar gpb;

  @NonNull
  public final TextView tvProgressPercent;

  private ViewGamelayoutProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull GameLoadContentProgressBar gpb, @NonNull TextView tvProgressPercent) {
    this.rootView = rootView;
    this.gpb = gpb;
    this.tvProgressPercent = tvProgressPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGamelayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGamelayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent still supplies layout params, then added by
    // hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_gamelayout_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGamelayoutProgressbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, so the exception below names exactly that view; success returns from inside the
    // block.
    missingId: {
      id = R.id.gpb;
      GameLoadContentProgressBar gpb = ViewBindings.findChildViewById(rootView, id);
      if (gpb == null) {
        break missingId;
      }

      id = R.id.tv_progress_percent;
      TextView tvProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPercent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new ViewGamelayoutProgressbarBinding((LinearLayout) rootView, gpb, tvProgressPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the dialog_fragment_satisfaction_search layout. These are a
 * root container, a title, a row of five ExpressionView choices with its wrapper, a content block
 * with a category label and a SatisfactionFlowLayout, an EditText with a count label, and a
 * two-button bar. Instances come only from the static bind and inflate methods. Each overload
 * without a component argument adds the default binding component and forwards to a deprecated
 * overload. That overload has the ViewDataBinding base find or inflate the layout and casts the
 * result. All fifteen view fields are final and set once by the constructor.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;
import com.cloud.mobilecloud.widget.ExpressionView;
import com.cloud.mobilecloud.widget.SatisfactionFlowLayout;

/**
 * A subclass supplies the concrete views. Callers read them through the public fields and never
 * replace them.
 */
public abstract class DialogFragmentSatisfactionSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etRecommend;

  @NonNull
  public final ExpressionView evGood;

  @NonNull
  public final ExpressionView evNoFriend;

  @NonNull
  public final ExpressionView evOrdinary;

  @NonNull
  public final ExpressionView evSurprised;

  @NonNull
  public final ExpressionView evVeryBad;

  @NonNull
  public final LinearLayout llDialogButton;

  @NonNull
  public final LinearLayout llEvContent;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final SatisfactionFlowLayout sfLayout;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvEtNum;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvQuestionCategory;

  @NonNull
  public final TextView tvRightButton;

  /**
   * Parameters follow the field names sorted alphabetically, not the order of the views in the
   * layout. For example, evGood is third here, although it comes fourth among the expression views
   * in the layout id table. A subclass must match this order exactly, since most arguments share a
   * type and a swap would not fail to compile.
   */
  public DialogFragmentSatisfactionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, EditText etRecommend, ExpressionView evGood,
      ExpressionView evNoFriend, ExpressionView evOrdinary, ExpressionView evSurprised,
      ExpressionView evVeryBad, LinearLayout llDialogButton, LinearLayout llEvContent,
      LinearLayout llEvaluate, SatisfactionFlowLayout sfLayout, TextView tvDialogTitle,
      TextView tvEtNum, TextView tvLeftButton, TextView tvQuestionCategory,
      TextView tvRightButton) {
    // The base constructor runs first, so the fields below are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etRecommend = etRecommend;
    this.evGood = evGood;
    this.evNoFriend = evNoFriend;
    this.evOrdinary = evOrdinary;
    this.evSurprised = evSurprised;
    this.evVeryBad = evVeryBad;
    this.llDialogButton = llDialogButton;
    this.llEvContent = llEvContent;
    this.llEvaluate = llEvaluate;
    this.sfLayout = sfLayout;
    this.tvDialogTitle = tvDialogTitle;
    this.tvEtNum = tvEtNum;
    this.tvLeftButton = tvLeftButton;
    this.tvQuestionCategory = tvQuestionCategory;
    this.tvRightButton = tvRightButton;
  }

  /**
   * The view passed in must be the root of a dialog_fragment_satisfaction_search tree, or the cast
   * in the forwarded call fails.
   */
  public static DialogFragmentSatisfactionSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentSatisfactionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the new tree is added to root. The returned
    // binding still refers to the inflated layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentSatisfactionSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument call with the component first resolves to the base class's static bind.
    // The layout id selects which binding is produced.
    return (DialogFragmentSatisfactionSearchBinding)bind(component, view, R.layout.dialog_fragment_satisfaction_search);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSatisfactionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit layout id makes inflateInternal build this layout, so the cast matches the
    // created binding.
    return (DialogFragmentSatisfactionSearchBinding)inflateInternal(inflater, R.layout.dialog_fragment_satisfaction_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentSatisfactionSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a tree that has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentSatisfactionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root without container layout params until
    // the caller adds it to a parent.
    return (DialogFragmentSatisfactionSearchBinding)inflateInternal(inflater, R.layout.dialog_fragment_satisfaction_search, null, false, component);
  }
}

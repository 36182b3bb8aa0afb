/*
 * Abstract data binding for the activity_test layout, holding thirteen final view fields. They are
 * a RelativeLayout, three TextViews plus a fourth beside the radio controls, a RadioGroup with
 * three AppCompatRadioButtons, an EditText, a Button and two plain Views. Static bind and inflate
 * overloads fill in the default binding component or take one, then delegate to ViewDataBinding,
 * which builds the concrete subclass with the fields already cast. Callers read the fields
 * directly; nothing here listens for changes or holds variables.
 */
package com.cloud.mobilecloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cloud.mobilecloud.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
	@NonNull
	public final Button btnSchedule;

	@NonNull
	public final EditText etSchedule;

	/**
	 * The three radio buttons are fields separate from rgEnv, so the checked option can be read
	 * from the group's checked id or from each button.
	 */
	@NonNull
	public final AppCompatRadioButton rbEnvOnline;

	@NonNull
	public final AppCompatRadioButton rbEnvPreview;

	@NonNull
	public final AppCompatRadioButton rbEnvTest;

	@NonNull
	public final RadioGroup rgEnv;

	@NonNull
	public final RelativeLayout rlTitle;

	@NonNull
	public final TextView settingsCloseTv;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvEnvLabel;

	@NonNull
	public final TextView tvSetting;

	/**
	 * Typed as plain View, so only View methods are available without a cast.
	 */
	@NonNull
	public final View vSplit1;

	@NonNull
	public final View vSplit2;

	/**
	 * Parameter order is alphabetical by field name. ActivityTestBindingImpl passes bindings-array
	 * slots in exactly this order, so both must change together.
	 */
	public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btnSchedule, EditText etSchedule, AppCompatRadioButton rbEnvOnline,
			AppCompatRadioButton rbEnvPreview, AppCompatRadioButton rbEnvTest, RadioGroup rgEnv,
			RelativeLayout rlTitle, TextView settingsCloseTv, TextView tvContent,
			TextView tvEnvLabel, TextView tvSetting, View vSplit1, View vSplit2) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnSchedule = btnSchedule;
		this.etSchedule = etSchedule;
		this.rbEnvOnline = rbEnvOnline;
		this.rbEnvPreview = rbEnvPreview;
		this.rbEnvTest = rbEnvTest;
		this.rgEnv = rgEnv;
		this.rlTitle = rlTitle;
		this.settingsCloseTv = settingsCloseTv;
		this.tvContent = tvContent;
		this.tvEnvLabel = tvEnvLabel;
		this.tvSetting = tvSetting;
		this.vSplit1 = vSplit1;
		this.vSplit2 = vSplit2;
	}

	/**
	 * Uses DataBindingUtil's default component, then goes through the deprecated two-argument
	 * bind.
	 */
	public static ActivityTestBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
		// The view must come from activity_test; the cast assumes the library returned this
		// binding type.
		return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
	}

	@Deprecated
	@NonNull
	public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// root and attachToRoot are passed straight to the library inflation.
		return (ActivityTestBinding)inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
	}

	@NonNull
	public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// A null root with attach false returns a detached hierarchy that has no parent layout
		// params.
		return (ActivityTestBinding)inflateInternal(inflater, R.layout.activity_test, null, false, component);
	}
}

/*
 * A multi-select list preference dialog built with a miuix dialog builder instead of the AndroidX
 * AlertDialog builder. onCreateDialog hands the work to a PreferenceDialogDelegate that was given
 * builderCallback. The callback's methods route builder preparation and dialog view creation and
 * binding back to this fragment. prepareMiuixBuilder wraps the miuix builder in
 * MiuixDialogBuilder, so the AndroidX parent's onPrepareDialogBuilder runs against it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.MultiSelectListPreferenceDialogFragmentCompat;

public class MiuixMultiSelectDialogFragment extends MultiSelectListPreferenceDialogFragmentCompat {
    public PreferenceDialogDelegate delegate;
    public PreferenceDialogCallback builderCallback = new PreferenceDialogCallback() {

        @Override
        public void prepareDialogBuilder(miuix.appcompat.app.c.a builder) {
            prepareMiuixBuilder(builder);
        }

        @Override
        public boolean needsInputMethod() {
            return false;
        }

        @Override
        public View createDialogView(Context context) {
            return onCreateDialogView(context);
        }

        @Override
        public void bindDialogView(View view) {
            onBindDialogView(view);
        }
    };

    public MiuixMultiSelectDialogFragment() {
        super();
        // Field initializers run before the constructor body, so builderCallback already exists
        // here, and the delegate is ready before onCreateDialog.
        delegate = new PreferenceDialogDelegate(builderCallback, this);
    }

    public static MiuixMultiSelectDialogFragment newInstance(String key) {
        MiuixMultiSelectDialogFragment fragment = new MiuixMultiSelectDialogFragment();
        Bundle b = new Bundle(1);
        // The AndroidX preference dialog base reads the preference key from the "key" argument.
        b.putString("key", key);
        fragment.setArguments(b);
        return fragment;
    }

    public void prepareMiuixBuilder(miuix.appcompat.app.c.a builder) {
        super.onPrepareDialogBuilder(new MiuixDialogBuilder(getContext(), builder));
    }

    @Override
    public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        throw new UnsupportedOperationException("using miuix builder instead");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return delegate.createDialog(savedInstanceState);
    }
}

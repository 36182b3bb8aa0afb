/*
 * Stand-in for the vendor UI library's (miuix) dialog under its shortened name "c", with its
 * builder "c.a", as the pad support page calls them (outside code). H sets the title, w the cancel
 * listener, t a button with its click listener, and a() builds the dialog; all of them go to the
 * AlertDialog stand-in beside this file.
 */
package miuix.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class c extends AlertDialog {

    protected c(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class a extends AlertDialog.Builder {

        public a(Context context, int themeResId) {
            super(context, themeResId);
        }

        public a H(CharSequence title) {
            setTitle(title);
            return this;
        }

        public a w(DialogInterface.OnCancelListener listener) {
            setOnCancelListener(listener);
            return this;
        }

        public a t(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog a() {
            return create();
        }
    }
}

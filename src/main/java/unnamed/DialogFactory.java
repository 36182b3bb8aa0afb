/*
 * Builds Android alert dialogs and shows them. createDialog takes the builder from createBuilder,
 * which has only the buttons set, and adds the title, message and dismissal rules. The dialog is
 * then shown at once. It cannot be closed by a touch outside it or by the back key, so its buttons
 * or code must dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;

public class DialogFactory {

    public static AlertDialog.Builder createBuilder(Context context, String title,
            String negativeBtnText,
            DialogInterface.OnClickListener negativeBtnListener,
            String posiitiveBtnText,
            DialogInterface.OnClickListener positiveBtnListener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // A button is added only when its text is non-empty and its listener is non-null; if
        // neither pair qualifies, the dialog has no buttons.
        if (!TextUtils.isEmpty(posiitiveBtnText) && positiveBtnListener != null) {
            builder.setPositiveButton(posiitiveBtnText, positiveBtnListener);
        }
        if (!TextUtils.isEmpty(negativeBtnText) && negativeBtnListener != null) {
            builder.setNegativeButton(negativeBtnText, negativeBtnListener);
        }
        return builder;
    }

    public static Dialog createDialog(
            Context context, String title, String message,
            String negativeBtnText,
            DialogInterface.OnClickListener negativeBtnListener,
            String posiitiveBtnText,
            DialogInterface.OnClickListener positiveBtnListener
    ) {

        AlertDialog.Builder builder=createBuilder(
                context, title, negativeBtnText, negativeBtnListener, posiitiveBtnText, positiveBtnListener);
        builder.setTitle(title);
        builder.setMessage(message);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截BACK键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes both the down and up events of the back key, so the
                    // dialog stays open.
                    return true;
                }
                return false;
            }
        });
        // A failure to show is logged instead of thrown, and the dialog is still returned to the
        // caller.
        try {
            dialog.show();
        } catch (Throwable throwable) {
            Logger.setTag("mspl");
            Logger.e(throwable, "showDialog ");
        }
        return dialog;
    }

}

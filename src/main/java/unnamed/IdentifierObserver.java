/*
 * Forwards every change notification to its IdentifierClient, together with the retry count and
 * action fixed at construction. When there is no client it only logs an error.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {
    private static final String TAG = "VMS_IDLG_SDK_Observer";
    public IdentifierClient mIdentifierIdClient;
    public int mRetryCount = 0;
    public String mAction;

    public IdentifierObserver(IdentifierClient identifierIdClient, int count, String action) {
        // With a null Handler, notifications are not posted to any particular Handler's thread.
        super(null);
        mIdentifierIdClient = identifierIdClient;
        mRetryCount = count;
        mAction = action;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (mIdentifierIdClient != null)
            mIdentifierIdClient.handleChange(mRetryCount, mAction);
        else
            Log.e(TAG, "mIdentifierIdClient is null" );
    }
}

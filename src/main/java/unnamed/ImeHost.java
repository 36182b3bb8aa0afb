/*
 * Host of the input method, giving its context, window info and an enabled flag.
 */
package unnamed;

import android.content.Context;

public interface ImeHost extends ViewHitRectHost, IntCallback {
    Context getContext();

    SubtitleActionBar getWindowInfo();


    boolean isImeEnabled();
}

/*
 * Deferred call that, when run, asks the owner to sync lock keys for the stored activity and size.
 */
package unnamed;

import com.obrevo.mobile.GameActivity;

public final class
GameActivityTask 
implements Runnable {
    public final int width;
    public final int height;
    public final int mode;
    public final LockKeyStateSync owner;
    public final GameSession activity;

    public GameActivityTask(LockKeyStateSync owner, GameActivity activity, int width, int height) {
        this.owner = owner;
        this.activity = activity;
        // Mode is always 0 for tasks made by this constructor.
        this.mode = 0;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        this.owner.syncLockKeys(this.activity, this.mode, this.width, this.height);
    }
}

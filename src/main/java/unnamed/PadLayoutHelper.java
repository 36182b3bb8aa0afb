/*
 * Screen helper for an AppCompatActivity that judges large screens from width in dp and drag
 * state, and enters or exits immersive mode.
 */
package unnamed;

import miuix.appcompat.app.AppCompatActivity;

public class PadLayoutHelper extends ImmersiveBase {
    public PadLayoutHelper(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public boolean isLargeScreen() {
        DragState dragState = ScreenInfoUtils.getDragState(this.activity);
        // Needs at least 600 dp width plus any one of the three drag-state conditions.
        return ScreenInfoUtils.getWidthDp(this.activity) >= 600
                && (dragState.pivotY == 8195
                || !GameViewUtils.hasFlagBit13(dragState.pivotY)
                || (dragState.endPoint.y >= 747 && dragState.endPoint.x > 670));
    }

    @Override
    public void applyImmersiveMode() {
        if (ImmersiveModeUtils.isDisabled()) {
            return;
        }
        if (isImmersiveEnabled()) {
            ImmersiveModeUtils.enterImmersive(this.activity);
        } else if (ImmersiveModeUtils.getImmersiveState(this.activity) < 0) {
        } else {
            ImmersiveModeUtils.exitImmersive(this.activity);
        }
    }
}

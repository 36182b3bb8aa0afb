/*
 * Stand-in for the maker's system free-form (floating window) callback, outside code that is part
 * of the maker's system framework: told when a free-form window stack changes mode.
 */
package miui.app;

public interface IFreeformCallback {

    void dispatchFreeFormStackModeChanged(int action, MiuiFreeFormManager.MiuiFreeFormStackInfo info);

    abstract class Stub implements IFreeformCallback {
    }
}

/*
 * Holds one UltraImeController reference in a final field set by the constructor.
 */
package unnamed;

public final class UltraImeControllerHolder {
    public final UltraImeController controller;

    public UltraImeControllerHolder(UltraImeController controller) {
        this.controller = controller;
    }
}

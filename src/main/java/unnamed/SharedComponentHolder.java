/*
 * Holds one SharedComponent, created once when the class loads.
 */
package unnamed;

public abstract class SharedComponentHolder {

    public static final SharedComponent instance = new SharedComponent();
}

/*
 * Predicate deciding whether a given dialog action type is accepted.
 */
package unnamed;

public interface DialogActionFilter {
    boolean accept(miuix.appcompat.app.d.a actionType);
}

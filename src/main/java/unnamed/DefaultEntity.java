/*
 * Final subclass of DefaultEntry that adds no fields or methods.
 */
package unnamed;

public final class DefaultEntity extends DefaultEntry {

}

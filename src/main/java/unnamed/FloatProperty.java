/*
 * Named float accessor whose subclasses read and write a float value on an object of type T.
 */
package unnamed;

public abstract class FloatProperty<T> {
    public final String name;

    public abstract void setValue(T object, float value);

    public abstract float getValue(T object);

    public FloatProperty(String name) {
        this.name = name;
    }
}

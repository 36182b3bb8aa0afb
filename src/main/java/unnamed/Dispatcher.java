/*
 * Declares insertion, matching, removal and priority lookup for Record values.
 */
package unnamed;

public interface Dispatcher {
    int insert(Record record);

    boolean matches(int x, Record record);

    void remove(Record record);

    int getPriority(Record record);
}

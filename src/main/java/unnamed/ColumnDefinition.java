/*
 * Immutable description of one table column: its name, type text, and primary-key and not-null
 * flags.
 */
package unnamed;

public final class ColumnDefinition {
    public final String name;
    public final String type;
    public final boolean primaryKey;
    public final boolean notNull;

    /**
     * Describes a VARCHAR column named tag that is both primary key and not null.
     */
    public ColumnDefinition() {
        this("tag", "VARCHAR", true, true);
    }

    public ColumnDefinition(String name, String type) {
        // Both flags default to false.
        this(name, type, false, false);
    }

    public ColumnDefinition(String name, String type, boolean primaryKey, boolean notNull) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.notNull = notNull;
    }
}

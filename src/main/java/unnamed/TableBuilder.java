/*
 * Builds a CREATE TABLE IF NOT EXISTS statement from columns added in order through the chainable
 * addColumn. toSql writes each column as name, type, then optional NOT NULL and PRIMARY KEY,
 * inserting names and types as given without quoting.
 */
package unnamed;

import java.util.ArrayList;

public final class TableBuilder {
    public final String tableName;

    /**
     * Raw list holding ColumnDefinition objects; toSql casts each element back.
     */
    public final ArrayList columns;

    public TableBuilder(final String tableName) {
        super();
        this.tableName = tableName;
        columns = new ArrayList<>();
    }

    public final TableBuilder addColumn(ColumnDefinition columnDefinition) {
        columns.add(columnDefinition);
        return this;
    }

    public final String toSql() {
        StringBuilder createTableBuilder = new StringBuilder();
        createTableBuilder.append("CREATE TABLE IF NOT EXISTS ");
        createTableBuilder.append(tableName);
        createTableBuilder.append('(');
        for (Object column1 : columns) {
            ColumnDefinition column = (ColumnDefinition) column1;
            createTableBuilder.append(column.name);
            createTableBuilder.append(" ");
            createTableBuilder.append(column.type);
            if (column.notNull) {
                createTableBuilder.append(" NOT NULL");
            }

            if (column.primaryKey) {
                createTableBuilder.append(" PRIMARY KEY");
            }

            // Every column gets a trailing comma with no space; e.g. id INTEGER NOT NULL PRIMARY
            // KEY and name TEXT give CREATE TABLE IF NOT EXISTS t(id INTEGER NOT NULL PRIMARY
            // KEY,name TEXT).
            createTableBuilder.append(",");
        }
        //是否是“，”结尾，如果是，去掉“，”。
        if (createTableBuilder.toString().endsWith(",")) {
            createTableBuilder.deleteCharAt(createTableBuilder.length() - 1);
        }
        // With no columns nothing is trimmed and the output ends in "()".
        return createTableBuilder.append(')').toString();
    }
}

/*
 * Fills a pooled Columns from a total width, a column count and a margin; a count below 1 throws
 * IllegalArgumentException.
 */
package unnamed;

/**
 * 创建列信息Columns
 */
public class ColumnsFactory {
  public static Columns createColumns(float width, int col, float margin) {
    Columns columns = Columns.obtain();
    if (col < 1) {
      throw new IllegalArgumentException("Column count must be greater than 0!");
    } else if (col == 1) {
      columns.y = width;
    } else {
      // Solves col·y + (col−1)·margin = width: a width of 100 with 3 columns and a margin of 5
      // gives 105/3 − 5 = 30.
      columns.y = (width + margin) / col - margin;
    }
    columns.type = col;
    columns.x = margin;
    return columns;
  }
}

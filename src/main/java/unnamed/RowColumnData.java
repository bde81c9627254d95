/*
 * The parent data of a row or column child: its own cross-axis alignment, or null.
 */
package unnamed;

public final class RowColumnData {
    public CrossAlignment crossAxisAlignment;
}

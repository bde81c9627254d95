/*
 * Base contract of the views (SelectableView).
 */
package unnamed;

public interface ViewBase {
}

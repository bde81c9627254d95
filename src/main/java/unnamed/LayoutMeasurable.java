/*
 * A child of a layout that can be measured.
 */
package unnamed;

public interface LayoutMeasurable {
}

/*
 * The sides of a view: the bottom, or left and right together.
 */
package unnamed;

public enum ViewAlignment {
   BOTTOM,
   HORIZONTAL
}

/*
 * Keys of the shape tokens; CornerFull is the fully rounded corner.
 */
package unnamed;

public enum ShapeKeyTokens {
    CornerFull
}

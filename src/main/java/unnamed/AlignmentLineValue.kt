/*
 * Wraps a layout alignment line as a data value with a short string form.
 */
package unnamed

internal data class AlignmentLineValue(
    private val alignmentLine: LayoutAlignmentLine,
) {
    override fun toString(): String = "Value(alignmentLine=$alignmentLine)"
}

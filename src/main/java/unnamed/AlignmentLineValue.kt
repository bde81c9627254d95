/*
 * Wraps a layout alignment line as a data value with a short string form.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine

internal data class AlignmentLineValue(
    private val alignmentLine: AlignmentLine,
) {
    override fun toString(): String = "Value(alignmentLine=$alignmentLine)"
}

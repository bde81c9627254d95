/*
 * Keeps the last insets value and calls onChange only when a different value arrives, so repeated
 * values are skipped.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets as wb2
import androidx.compose.ui.Modifier.Node as ix3

internal class ValueChangeNotifier : ix3(), ConsumedInsetsListener {
    lateinit var onChange: (wb2) -> Unit

    @JvmField
    var currentInsets: wb2? = null

    override fun onConsumedInsetsChanged(insets: wb2) {
        if (currentInsets != insets) {
            currentInsets = insets
            onChange(insets)
        }
    }
}

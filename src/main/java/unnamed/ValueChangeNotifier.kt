/*
 * Keeps the last insets value and calls onChange only when a different value arrives, so repeated
 * values are skipped.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Modifier

internal class ValueChangeNotifier : Modifier.Node(), ConsumedInsetsListener {
    lateinit var onChange: (WindowInsets) -> Unit

    @JvmField
    var currentInsets: WindowInsets? = null

    override fun onConsumedInsetsChanged(insets: WindowInsets) {
        if (currentInsets != insets) {
            currentInsets = insets
            onChange(insets)
        }
    }
}

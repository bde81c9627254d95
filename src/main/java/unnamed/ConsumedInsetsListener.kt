/*
 * A node that is told the window insets consumed around it each time they are updated.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets as wb2

interface ConsumedInsetsListener {
    fun onConsumedInsetsChanged(insets: wb2)
}

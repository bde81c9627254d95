/*
 * A node that is told the window insets consumed around it each time they are updated.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets

interface ConsumedInsetsListener {
    fun onConsumedInsetsChanged(insets: WindowInsets)
}

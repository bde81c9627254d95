/*
 * A node that is told the window insets consumed around it each time they are updated.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets as wb2

interface gb2 {
    fun z(insets: wb2)
}

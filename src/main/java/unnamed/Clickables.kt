/*
 * Compose's clickable modifier for Java code, with an interaction source and an indication; the
 * library's own function has a mangled name Java cannot call.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object Clickables {
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, onClick = onClick)
}

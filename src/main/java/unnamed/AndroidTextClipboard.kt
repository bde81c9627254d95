/*
 * The system clipboard as a text field uses it: the host gives Android's ClipboardManager, and
 * copied text becomes plain-text clip data.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.text.AnnotatedString

internal class AndroidTextClipboard(val host: Host) {
    class Host(private val context: Context) {
        fun clipboardManager(): ClipboardManager = context.getSystemService(ClipboardManager::class.java)!!
    }
}

internal class ClipContent(val clipData: ClipData)

internal fun AnnotatedString.toClipContent(): ClipContent = ClipContent(ClipData.newPlainText("plain text", this))

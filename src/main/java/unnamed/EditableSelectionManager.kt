/*
 * The selection of an editable text field: its current value, where changed values are sent, the
 * clipboard it copies to (none until one is set) and the selection handles it shows.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText

internal class EditableSelectionManager(
    var currentValue: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
) {
    var clipboard: AndroidTextClipboard? = null
    var handleMode: HandleMode = HandleMode.None
        private set

    fun setHandleState(mode: HandleMode) {
        handleMode = mode
    }

    companion object {
        fun createFieldValue(text: String, selection: TextRange): TextFieldValue = TextFieldValue(text, selection)
    }
}

internal fun TextFieldValue.selectedText(): AnnotatedString = getSelectedText()

internal fun selectionRange(start: Int, end: Int): TextRange = TextRange(start, end)

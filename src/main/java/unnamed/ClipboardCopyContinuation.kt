/*
 * Copies the current selection to the system clipboard. Kind chooses whether a selection holder
 * does the work or this code does it with an editable selection manager. In the manager path it
 * reads the selected text and, when enabled, collapses the selection and hides the handles. It
 * then sets the text as the primary clip if a clipboard exists.
 */
package unnamed

internal class ClipboardCopyContinuation(
    private val subject: Any,
    private val enabled: Boolean,
    private val kind: Int,
) {
    // kind 0 copies through the selection holder, every other kind through the selection manager
    suspend fun execute() {
        when (kind) {
            0 -> (subject as TextSelectionHolder).copySelection(enabled)
            else -> {
                val manager = subject as EditableSelectionManager
                val text = if (!manager.currentValue.selection.collapsed) {
                    manager.currentValue.selectedText().also {
                        if (enabled) {
                            // collapse the selection to its end once the text is taken
                            val cursor = manager.currentValue.selection.end
                            manager.onValueChange(
                                EditableSelectionManager.createFieldValue(
                                    manager.currentValue.text,
                                    selectionRange(cursor, cursor),
                                )
                            )
                            // Handles are hidden only after the collapsed value has been passed to
                            // onValueChange.
                            manager.setHandleState(HandleMode.None)
                        }
                    }
                } else {
                    null
                }
                // A collapsed selection gives null here, so the clipboard is left untouched.
                if (text == null) return
                val clipboard = manager.clipboard
                // With no clipboard, the selection is still collapsed when enabled, but the copied
                // text is discarded.
                if (clipboard != null) {
                    val clip = text.toClipContent()
                    clipboard.host.clipboardManager().setPrimaryClip(clip.clipData)
                }
            }
        }
    }
}

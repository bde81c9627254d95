/*
 * Holds a text selection that it can copy to the clipboard, collapsing it afterwards when asked.
 */
package unnamed

interface TextSelectionHolder {
    suspend fun copySelection(enabled: Boolean)
}

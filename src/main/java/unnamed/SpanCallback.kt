/*
 * Handed each emoji found in a text (its range and its glyph), and holds the spannable it built.
 */
package unnamed

import androidx.emoji2.text.TypefaceEmojiRasterizer

interface SpanCallback {
    fun getSpannable(): Any?

    fun applySpan(sequence: CharSequence, start: Int, end: Int, metadata: TypefaceEmojiRasterizer): Boolean
}

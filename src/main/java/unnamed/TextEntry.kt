/*
 * A text with a time, three numbers and an optional extra.
 */
package unnamed

class TextEntry(
    val text: String,
    val time: Long,
    val first: Int,
    val second: Int,
    val third: Int,
    val extra: Any?,
)

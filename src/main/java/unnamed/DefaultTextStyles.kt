/*
 * The default text style of each Typography role: the Material 3 type scale's size, line height
 * and weight for display, headline, title, body and label, each in large, medium and small.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object DefaultTextStyles {
    val DisplayLarge = style(57, 64, FontWeight.Normal)
    val DisplayMedium = style(45, 52, FontWeight.Normal)
    val DisplaySmall = style(36, 44, FontWeight.Normal)
    val HeadlineLarge = style(32, 40, FontWeight.Normal)
    val HeadlineMedium = style(28, 36, FontWeight.Normal)
    val HeadlineSmall = style(24, 32, FontWeight.Normal)
    val TitleLarge = style(22, 28, FontWeight.Normal)
    val TitleMedium = style(16, 24, FontWeight.Medium)
    val TitleSmall = style(14, 20, FontWeight.Medium)
    val BodyLarge = style(16, 24, FontWeight.Normal)
    val BodyMedium = style(14, 20, FontWeight.Normal)
    val BodySmall = style(12, 16, FontWeight.Normal)
    val LabelLarge = style(14, 20, FontWeight.Medium)
    val LabelMedium = style(12, 16, FontWeight.Medium)
    val LabelSmall = style(11, 16, FontWeight.Medium)

    private fun style(size: Int, lineHeight: Int, weight: FontWeight): TextStyle =
        TextStyle(fontSize = size.sp, lineHeight = lineHeight.sp, fontWeight = weight)
}

/*
 * Holds fifteen text styles for display, headline, title, body and label roles, each in large,
 * medium and small, with defaults from DefaultTextStyles. Each emphasized property is bound to its
 * matching base style at construction. equals, hashCode and toString cover all thirty properties,
 * base and emphasized, in the same order.
 */
package unnamed

import androidx.compose.ui.text.TextStyle

class Typography(
    val displayLarge: TextStyle = DefaultTextStyles.DisplayLarge,
    val displayMedium: TextStyle = DefaultTextStyles.DisplayMedium,
    val displaySmall: TextStyle = DefaultTextStyles.DisplaySmall,
    val headlineLarge: TextStyle = DefaultTextStyles.HeadlineLarge,
    val headlineMedium: TextStyle = DefaultTextStyles.HeadlineMedium,
    val headlineSmall: TextStyle = DefaultTextStyles.HeadlineSmall,
    val titleLarge: TextStyle = DefaultTextStyles.TitleLarge,
    val titleMedium: TextStyle = DefaultTextStyles.TitleMedium,
    val titleSmall: TextStyle = DefaultTextStyles.TitleSmall,
    val bodyLarge: TextStyle = DefaultTextStyles.BodyLarge,
    val bodyMedium: TextStyle = DefaultTextStyles.BodyMedium,
    val bodySmall: TextStyle = DefaultTextStyles.BodySmall,
    val labelLarge: TextStyle = DefaultTextStyles.LabelLarge,
    val labelMedium: TextStyle = DefaultTextStyles.LabelMedium,
    val labelSmall: TextStyle = DefaultTextStyles.LabelSmall,
) {
    /**
     * Each emphasized style is assigned once from its base parameter and never reassigned, so
     * displayLargeEmphasized is the same reference as displayLarge. The constructor offers no way
     * to give an emphasized style its own value.
     */
    val displayLargeEmphasized = displayLarge
    val displayMediumEmphasized = displayMedium
    val displaySmallEmphasized = displaySmall
    val headlineLargeEmphasized = headlineLarge
    val headlineMediumEmphasized = headlineMedium
    val headlineSmallEmphasized = headlineSmall
    val titleLargeEmphasized = titleLarge
    val titleMediumEmphasized = titleMedium
    val titleSmallEmphasized = titleSmall
    val bodyLargeEmphasized = bodyLarge
    val bodyMediumEmphasized = bodyMedium
    val bodySmallEmphasized = bodySmall
    val labelLargeEmphasized = labelLarge
    val labelMediumEmphasized = labelMedium
    val labelSmallEmphasized = labelSmall

    /**
     * Two instances are equal when all thirty styles match under TextStyle's own equals.
     */
    override fun equals(other: Any?): Boolean {
        // An identity match skips all thirty comparisons.
        if (this === other) return true
        // A null argument, or any object that is not a Typography, is never equal.
        if (other !is Typography) return false

        // Each emphasized property holds its base style, so the last fifteen comparisons can only
        // fail where the first fifteen have already failed.
        return displayLarge == other.displayLarge &&
                displayMedium == other.displayMedium &&
                displaySmall == other.displaySmall &&
                headlineLarge == other.headlineLarge &&
                headlineMedium == other.headlineMedium &&
                headlineSmall == other.headlineSmall &&
                titleLarge == other.titleLarge &&
                titleMedium == other.titleMedium &&
                titleSmall == other.titleSmall &&
                bodyLarge == other.bodyLarge &&
                bodyMedium == other.bodyMedium &&
                bodySmall == other.bodySmall &&
                labelLarge == other.labelLarge &&
                labelMedium == other.labelMedium &&
                labelSmall == other.labelSmall &&
                displayLargeEmphasized == other.displayLargeEmphasized &&
                displayMediumEmphasized == other.displayMediumEmphasized &&
                displaySmallEmphasized == other.displaySmallEmphasized &&
                headlineLargeEmphasized == other.headlineLargeEmphasized &&
                headlineMediumEmphasized == other.headlineMediumEmphasized &&
                headlineSmallEmphasized == other.headlineSmallEmphasized &&
                titleLargeEmphasized == other.titleLargeEmphasized &&
                titleMediumEmphasized == other.titleMediumEmphasized &&
                titleSmallEmphasized == other.titleSmallEmphasized &&
                bodyLargeEmphasized == other.bodyLargeEmphasized &&
                bodyMediumEmphasized == other.bodyMediumEmphasized &&
                bodySmallEmphasized == other.bodySmallEmphasized &&
                labelLargeEmphasized == other.labelLargeEmphasized &&
                labelMediumEmphasized == other.labelMediumEmphasized &&
                labelSmallEmphasized == other.labelSmallEmphasized
    }

    /**
     * Folds all thirty hashes with the multiply-by-31 pattern, so instances that are equal under
     * equals always hash alike.
     */
    override fun hashCode(): Int {
        // Starts from displayLarge, and each step computes result = 31 * result + next. For
        // example, hashes 1 and 2 give 31 * 1 + 2 = 33 after two properties. Int overflow wraps
        // without error.
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        // The emphasized hashes are folded in after the base ones, so each style value counts
        // twice, at two different positions.
        result = 31 * result + displayLargeEmphasized.hashCode()
        result = 31 * result + displayMediumEmphasized.hashCode()
        result = 31 * result + displaySmallEmphasized.hashCode()
        result = 31 * result + headlineLargeEmphasized.hashCode()
        result = 31 * result + headlineMediumEmphasized.hashCode()
        result = 31 * result + headlineSmallEmphasized.hashCode()
        result = 31 * result + titleLargeEmphasized.hashCode()
        result = 31 * result + titleMediumEmphasized.hashCode()
        result = 31 * result + titleSmallEmphasized.hashCode()
        result = 31 * result + bodyLargeEmphasized.hashCode()
        result = 31 * result + bodyMediumEmphasized.hashCode()
        result = 31 * result + bodySmallEmphasized.hashCode()
        result = 31 * result + labelLargeEmphasized.hashCode()
        result = 31 * result + labelMediumEmphasized.hashCode()
        result = 31 * result + labelSmallEmphasized.hashCode()
        // Order matters: swapping the positions of two properties with different hashes changes
        // the result.
        return result
    }

    /**
     * Lists every property as name=value, using each style's own toString, in the same order as
     * equals.
     */
    override fun toString(): String {
        return "Typography(displayLarge=$displayLarge, " +
                "displayMedium=$displayMedium,displaySmall=$displaySmall, " +
                "headlineLarge=$headlineLarge, headlineMedium=$headlineMedium, " +
                "headlineSmall=$headlineSmall, titleLarge=$titleLarge, " +
                "titleMedium=$titleMedium, titleSmall=$titleSmall, " +
                "bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, bodySmall=$bodySmall, " +
                "labelLarge=$labelLarge, labelMedium=$labelMedium, labelSmall=$labelSmall, " +
                "displayLargeEmphasized=$displayLargeEmphasized, " +
                "displayMediumEmphasized=$displayMediumEmphasized, " +
                "displaySmallEmphasized=$displaySmallEmphasized, " +
                "headlineLargeEmphasized=$headlineLargeEmphasized, " +
                "headlineMediumEmphasized=$headlineMediumEmphasized, " +
                "headlineSmallEmphasized=$headlineSmallEmphasized, " +
                "titleLargeEmphasized=$titleLargeEmphasized, " +
                "titleMediumEmphasized=$titleMediumEmphasized, " +
                "titleSmallEmphasized=$titleSmallEmphasized, " +
                "bodyLargeEmphasized=$bodyLargeEmphasized, " +
                "bodyMediumEmphasized=$bodyMediumEmphasized, " +
                "bodySmallEmphasized=$bodySmallEmphasized, " +
                "labelLargeEmphasized=$labelLargeEmphasized, " +
                "labelMediumEmphasized=$labelMediumEmphasized, " +
                "labelSmallEmphasized=$labelSmallEmphasized)"
    }
}

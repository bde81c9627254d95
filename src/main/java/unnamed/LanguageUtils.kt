/*
 * The language code the SDK compares across launches, such as "en" or "de".
 */
package unnamed

import java.util.Locale

object LanguageUtils {
    @JvmStatic
    fun languageCode(locale: Locale): String = locale.language
}

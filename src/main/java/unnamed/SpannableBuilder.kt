/*
 * The spannable that emoji spans are added to: the text it wraps, taking every call.
 */
package unnamed

import android.text.Spannable

class SpannableBuilder(text: Spannable) : Spannable by text

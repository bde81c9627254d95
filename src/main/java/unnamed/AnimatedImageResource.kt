/*
 * A decoded animated image.
 */
package unnamed

import android.graphics.drawable.AnimatedImageDrawable

class AnimatedImageResource(val drawable: AnimatedImageDrawable, val kind: Int)

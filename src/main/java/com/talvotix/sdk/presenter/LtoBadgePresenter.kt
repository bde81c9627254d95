/*
 * Loads a badge image from a URL into an ImageView through Glide, with an optional placeholder
 * read from the app's assets. The placeholder, URL and options are chained onto one request
 * builder. A copy of that builder is adjusted to the view's scale type, and a target is picked
 * from the builder's transcode class before the load starts. A missing or unreadable placeholder
 * is only logged, and the load goes on without one.
 */
package com.talvotix.sdk.presenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide

import unnamed.ErrorLogger
import unnamed.b50
import unnamed.bz4
import unnamed.ci6
import unnamed.hg0
import unnamed.hz4
import unnamed.ig0
import unnamed.ip1
import unnamed.j82
import unnamed.lz4
import unnamed.mt6
import unnamed.n20
import unnamed.o64
import unnamed.rm2
import unnamed.tj2
import unnamed.wm1

class LtoBadgePresenter {

    companion object {
        fun presentBadgeImage(context: Context, imageView: ImageView, imageUrl: String?, placeholder: String?) {

            // Stays null when no placeholder is named or the asset can't be opened, and
            // Drawable.createFromStream also returns null for data it can't decode.
            var placeholderImage: Drawable? = null
            if (placeholder != null) {
                try {
                    placeholderImage =
                        context.assets.open(placeholder).use { Drawable.createFromStream(it, null) }
                } catch (e: Exception) {
                    ErrorLogger.error("Can't find placeholder image file: $placeholder", e)
                }
            }

            val options = lz4()
                .e(wm1.b)

            val requestManager: hz4 = Glide.b(context).f.c(context)
            val loader = bz4(requestManager.a, requestManager, requestManager.b)
                .b(hz4.x)
                .A(imageUrl)
                .g(placeholderImage)
                .o(o64(imageUrl ?: ""))
                .b(options)

            ci6.c()

            // Adjusts the request to the image view's scale type
            val overridenRequest: n20 = if (!n20.h(loader.a, 2048) && imageView.scaleType != null) {
                // Every branch adjusts a clone, so loader keeps no transform of its own. FIT_XY
                // gets the same ip1.c and ig0 pair as CENTER_INSIDE.
                when (imageView.scaleType) {
                    ImageView.ScaleType.CENTER_CROP -> loader.clone().j(ip1.d, hg0())
                    ImageView.ScaleType.CENTER_INSIDE -> loader.clone().j(ip1.c, ig0()).also { it.F = true }
                    ImageView.ScaleType.FIT_CENTER,
                    ImageView.ScaleType.FIT_START,
                    ImageView.ScaleType.FIT_END -> loader.clone().j(ip1.b, j82()).also { it.F = true }
                    ImageView.ScaleType.FIT_XY -> loader.clone().j(ip1.c, ig0()).also { it.F = true }
                    else -> loader
                }
            } else {
                // Also taken when scaleType is null or when n20.h returns true for loader.a.
                loader
            }

            val glideContext: tj2 = loader.K
            val transcodeClass: Class<*> = loader.J
            val targetFactory: rm2 = glideContext.c

            // Picks the image view target by the transcode class
            val target: b50
            // Bitmap must match exactly, while any Drawable subclass gets variant 1. Any other
            // class is reported through mt6.g and ends the call with nothing loaded.
            if (Bitmap::class.java == transcodeClass) {
                target = b50(imageView, 0)
            } else {
                if (!Drawable::class.java.isAssignableFrom(transcodeClass)) {
                    mt6.g("Unhandled class: ", transcodeClass, ", try .as*(Class).transcode(ResourceTranscoder)")
                    return
                }
                target = b50(imageView, 1)
            }

            loader.z(
                target,
                overridenRequest
            )
        }

    }
}

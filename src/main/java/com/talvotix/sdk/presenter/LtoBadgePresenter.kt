/*
 * Loads a badge image from a URL into an ImageView through Glide, with an optional placeholder
 * read from the app's assets. The placeholder, URL and options are chained onto one request,
 * which Glide fits to the view's scale type. A missing or unreadable placeholder is only logged,
 * and the load goes on without one.
 */
package com.talvotix.sdk.presenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

import unnamed.ErrorLogger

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
                    ErrorLogger.log("Can't find placeholder image file: $placeholder", e)
                }
            }

            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)

            // The view's scale type picks the transformation, and the view's target is chosen by
            // the request's transcode class.
            Glide.with(context)
                .load(imageUrl)
                .placeholder(placeholderImage)
                .signature(ObjectKey(imageUrl ?: ""))
                .apply(options)
                .into(imageView)
        }

    }
}

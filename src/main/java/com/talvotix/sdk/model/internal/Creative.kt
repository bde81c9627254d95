/*
 * Turns a CreativeModel into a Creative subtype chosen by its type string. Info fields that are
 * absent become empty strings, a zero timeout or an empty map. Every subtype exposes attributes,
 * while creativeId stays null unless a subtype overrides it.
 */
package com.talvotix.sdk.model.internal

import com.talvotix.sdk.model.CreativeModel

sealed class Creative {

    abstract val attributes: Map<String, Any>
    /**
     * Null by default; CustomCreative overrides it with its screenId.
     */
    open val creativeId: String? = null

    companion object {

        /**
         * Returns null for an unrecognised type. It also returns null for playable, screen or
         * hardcoded models that lack their required pageUrl or id. A bundle model instead falls
         * back to an empty page URL.
         */
        fun createFromModel(model: CreativeModel): Creative? {
            return when (model.type) {
                "image" -> ImageCreative(
                    model.info?.portrait,
                    model.info?.landscape,
                    model.background,
                    model.info?.showButtonTimeout ?: 0,
                    model.info?.customAttributes ?: emptyMap(),
                )
                "bundle" -> BundleCreative(
                    model.info?.pageUrl ?: "",
                    model.background,
                    model.info?.showButtonTimeout ?: 0,
                    model.info?.customAttributes ?: emptyMap(),
                )
                "playable" -> model.info?.pageUrl?.let {
                    PlayableCreative(
                        it,
                        model.background,
                        model.info?.showButtonTimeout ?: 0,
                        model.info?.customAttributes ?: emptyMap(),
                    )
                }
                "system_alert" -> SystemAlertCreative(
                    model.info?.title,
                    model.info?.message ?: "",
                    model.info?.closeBtn ?: "",
                    model.info?.actionBtn ?: "",
                    model.info?.customAttributes ?: emptyMap(),
                )
                "notification_alert" -> NotificationAlertCreative(
                    model.info?.title,
                    model.info?.message ?: "",
                    model.info?.closeBtn ?: "",
                    model.info?.customAttributes ?: emptyMap(),
                )
                "no_ui" -> NoUiCreative(
                    model.info?.customAttributes ?: emptyMap(),
                )
                "screen" -> model.info?.id?.let {
                    // A screen model takes its attributes from customAttributes.
                    CustomCreative(
                        it,
                        model.info?.customAttributes ?: emptyMap(),
                    )
                }
                "hardcoded" -> model.info?.id?.let {
                    // A hardcoded model takes its attributes from info attributes rather than
                    // customAttributes.
                    CustomCreative(
                        it,
                        model.info?.attributes ?: emptyMap(),
                    )
                }
                else -> null
            }
        }
    }
}

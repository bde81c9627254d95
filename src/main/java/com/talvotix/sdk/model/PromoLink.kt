/*
 * Promo destination given only by a URL string, as opposed to an app.
 */
package com.talvotix.sdk.model

data class PromoLink(
    val url: String
) : PromoDestination()

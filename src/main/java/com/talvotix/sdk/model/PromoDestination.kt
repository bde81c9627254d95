/*
 * Where a promo campaign sends the user: a promoted app (PromoApp) or a plain link (PromoLink).
 */
package com.talvotix.sdk.model

sealed class PromoDestination

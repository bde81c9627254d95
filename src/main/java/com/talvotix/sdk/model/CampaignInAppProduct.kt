/*
 * Describes an in-app purchase product and whether its purchase can be consumed.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative

data class CampaignInAppProduct(
    override val productId: String,
    override val productContext: Map<String, Any>,
    override val creative: CardCreative?,
    private val type: ProductType?,
) : CampaignProduct() {
    /**
     * A null type also counts as consumable.
     */
    val isConsumable: Boolean
        get() = type != ProductType.NON_CONSUMABLE
}

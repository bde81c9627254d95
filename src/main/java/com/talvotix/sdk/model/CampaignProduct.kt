/*
 * Defines the sealed family of products a campaign can offer, and a factory that builds one from a
 * NestedCampaign according to its ProductType. Every subtype shares an id, a context map and an
 * optional card creative converted through getCardCreative, and some add type-specific data.
 * parsedContext serializes the context map with JsonUtils' Gson instance and reads it back as the
 * requested class.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.CardCreative
import unnamed.JsonUtils

sealed class CampaignProduct {
    abstract val productId: String
    abstract val productContext: Map<String, Any>
    abstract val creative: CardCreative?

    fun <T> parsedContext(classOfT: Class<T>) = JsonUtils.fromJson(classOfT, JsonUtils.gson.toJson(productContext))

    companion object {
        internal fun createFromModel(campaign: NestedCampaign): CampaignProduct? {
            // A nested campaign without a type yields no product at all.
            val type = campaign.type ?: return null
            // The when is an expression covering every ProductType, so a new enum value will not
            // compile until it gets a branch here.
            return when (type) {
                ProductType.CONSUMABLE, ProductType.NON_CONSUMABLE -> CampaignInAppProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative(),
                    type = campaign.type
                )
                // A missing count gives a reward amount of 0.
                ProductType.REWARDED -> CampaignRewardedProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative(),
                    count = campaign.count ?: 0
                )
                ProductType.SUBSCRIPTION -> CampaignSubscriptionProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative()
                )
                ProductType.BONUS -> CampaignBonusProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative()
                )
                ProductType.INFO -> CampaignInfoProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative()
                )
                // A missing linkUrl becomes an empty link, here and in the DEEP_LINK branch.
                ProductType.EXTERNAL_LINK -> CampaignExternalLinkProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative(),
                    link = campaign.linkUrl.orEmpty()
                )
                ProductType.DEEP_LINK -> CampaignDeepLinkProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative(),
                    link = campaign.linkUrl.orEmpty()
                )
                // The return null inside these arguments exits createFromModel itself. A
                // cross-promo campaign lacking an application, bundleId or rawPromoLink therefore
                // produces null instead of a partial product.
                ProductType.CROSS_PROMO -> CampaignCrossPromoProduct(
                    productId = campaign.productId,
                    productContext = campaign.productContext,
                    creative = campaign.creativeModel?.getCardCreative(),
                    packageName = campaign.application?.bundleId ?: return null,
                    promoUrl = campaign.application?.rawPromoLink ?: return null
                )
            }
        }
    }
}

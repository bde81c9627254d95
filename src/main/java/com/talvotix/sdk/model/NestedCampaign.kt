/*
 * Models one nested campaign entry whose fields are bound to the JSON keys given by SerializedName. It
 * holds the product identity, link and creative data, and counters for four families (rewarded,
 * purchase, bonus, ordinary), each at global, session, daily and activation scope. It also holds
 * status and include/exclude targeting filters. The derived getters rebuild their results on every
 * read, so any change to the var fields shows up on the next access.
 */
package com.talvotix.sdk.model

import com.talvotix.sdk.model.internal.PromotedApplication
import com.talvotix.sdk.model.internal.PurchaseLimits
import com.talvotix.sdk.model.internal.ReferrerLimits
import com.google.gson.annotations.SerializedName

/**
 * Only name, productId and type have no default, and type may still be null; every other field
 * falls back to an empty map or null when absent.
 */
data class NestedCampaign(
    @field:SerializedName("name")
    val name: String,
    @field:SerializedName("product_id")
    val productId: String,
    @field:SerializedName("type")
    val type: ProductType?,
    @field:SerializedName("product_context")
    val productContext: Map<String, Any> = emptyMap(),
    @field:SerializedName("count")
    val count: Int? = null,
    @field:SerializedName("link")
    val linkUrl: String? = null,
    @field:SerializedName("creative")
    val creativeModel: CardCreativeModel? = null,
    @field:SerializedName("promoted_application")
    val application: PromotedApplication? = null,
    @field:SerializedName("global_rv_limit")
    val globalRewardLimit: Int? = null,
    @field:SerializedName("session_rv_limit")
    val sessionRewardLimit: Int? = null,
    @field:SerializedName("daily_rv_limit")
    val dailyRewardLimit: Int? = null,
    @field:SerializedName("activation_rv_limit")
    val activationRewardLimit: Int? = null,
    @field:SerializedName("is_over_after_watching_rv")
    val rewardOverAfterWatchLimit: Int? = null,
    @field:SerializedName("global_purchase")
    val globalPurchaseLimit: Int? = null,
    @field:SerializedName("session_purchase")
    val sessionPurchaseLimit: Int? = null,
    @field:SerializedName("daily_purchase")
    val dailyPurchaseLimit: Int? = null,
    @field:SerializedName("activation_purchase")
    val activationPurchaseLimit: Int? = null,
    @field:SerializedName("global_bonus")
    val globalBonusLimit: Int? = null,
    @field:SerializedName("session_bonus")
    val sessionBonusLimit: Int? = null,
    @field:SerializedName("daily_bonus")
    val dailyBonusLimit: Int? = null,
    @field:SerializedName("activation_bonus")
    val activationBonusLimit: Int? = null,
    @field:SerializedName("global_limit")
    val globalOrdinaryLimit: Int? = null,
    @field:SerializedName("session_limit")
    val sessionOrdinaryLimit: Int? = null,
    @field:SerializedName("daily_limit")
    val dailyOrdinaryLimit: Int? = null,
    @field:SerializedName("activation_limit")
    val activationOrdinaryLimit: Int? = null,
    @field:SerializedName("subscription_status")
    var subscriptionStatus: CampaignSubscriptionStatus? = null,
    @field:SerializedName("inapp_status")
    var inappStatus: CampaignInAppStatus? = null,
    @field:SerializedName("social_authorization_status")
    var authorizationStatus: CampaignAuthorizationStatus? = null,
    @field:SerializedName("paying_status")
    var payingStatus: CampaignPayingStatus? = null,
    @field:SerializedName("include_referrer_ids")
    var includeReferrerIds: List<ReferrerItem>? = null,
    @field:SerializedName("exclude_referrer_ids")
    var excludeReferrerIds: List<ReferrerItem>? = null,
    @field:SerializedName("exclude_if_all_purchased")
    var excludeIfAllPurchased: List<PurchasedItem>? = null,
    @field:SerializedName("exclude_if_any_purchased")
    var excludeIfAnyPurchased: List<PurchasedItem>? = null,
    @field:SerializedName("include_if_all_purchased")
    var includeIfAllPurchased: List<PurchasedItem>? = null,
    @field:SerializedName("include_if_any_purchased")
    var includeIfAnyPurchased: List<PurchasedItem>? = null,
    @field:SerializedName("store_name")
    val storeName: String? = null
) {
    // Picks the limit set that applies to this campaign's product type
    val limits: NestedLimits?
        get() = when (type) {
            // Each compile helper receives the whole campaign rather than only its own family of
            // fields.
            ProductType.REWARDED -> compileRewardLimits()
            // Consumable and non-consumable products share the purchase limit family.
            ProductType.CONSUMABLE, ProductType.NON_CONSUMABLE -> compilePurchaseLimits()
            ProductType.BONUS -> compileBonusLimits()
            // A null type, or any other enum value, falls to the else branch and yields null, so
            // callers must handle a campaign with no limits.
            ProductType.INFO, ProductType.DEEP_LINK, ProductType.EXTERNAL_LINK, ProductType.CROSS_PROMO -> compileOrdinaryLimits()
            else -> null
        }
    // The four lists are passed positionally in the order exclude-all, exclude-any, include-all,
    // include-any. Each one is reduced to its product values, and a null list becomes an empty
    // set. Duplicates collapse, so items for products A, A and B give {A, B}.
    val purchaseLimits: PurchaseLimits
        get() = PurchaseLimits(
            excludeIfAllPurchased?.map { it.product }?.toSet() ?: emptySet(),
            excludeIfAnyPurchased?.map { it.product }?.toSet() ?: emptySet(),
            includeIfAllPurchased?.map { it.product }?.toSet() ?: emptySet(),
            includeIfAnyPurchased?.map { it.product }?.toSet() ?: emptySet(),
        )
    // Include ids come first and exclude ids second; a null list becomes an empty set, and
    // repeated ids collapse into one.
    val referrerLimits: ReferrerLimits
        get() = ReferrerLimits(
            includeReferrerIds?.map { it.id }?.toSet() ?: emptySet(),
            excludeReferrerIds?.map { it.id }?.toSet() ?: emptySet()
        )
}

/*
 * Holds one transaction record as an immutable EventModel, putting bonus fields, in-app purchase
 * fields and common session fields in one flat type. Each backing field is tagged with a JsonKey
 * string that can differ from the property name: isDefault maps to isDefaultConfig and bonusGroup
 * maps to group. Only timestamp and originalAppVersion have defaults, so every other argument must
 * be passed, even when its value is null.
 */
package com.talvotix.sdk.analytics.events

import com.google.gson.annotations.SerializedName as JsonKey
import unnamed.FileUtils

/**
 * The timestamp default is evaluated when the object is built. An event created without one
 * records its creation time, and copy() keeps the old value unless a new one is passed.
 */
data class TransactionEvent(
	@field:JsonKey("transaction_id") val transactionId: String,
	@field:JsonKey("transaction_type") val transactionType: String,
	@field:JsonKey("transaction_source") val transactionSource: String?,
	// Bonus Event
	@field:JsonKey("bonus_type") val bonusType: String,
	@field:JsonKey("group") val bonusGroup: String?,
	@field:JsonKey("bonus_value") val bonusValue: Int,
	@field:JsonKey("bonus_balance") val bonusBalance: Int,
	@field:JsonKey("campaignName") val campaignName: String?,
	@field:JsonKey("impressionNumber") val impressionNumber: Int?,
	@field:JsonKey("sessionImpressionNumber") val sessionImpressionNumber: Int?,
	@field:JsonKey("campaignTypeImpressionNumber") val campaignTypeImpressionNumber: Int?,
	@field:JsonKey("campaignTypeSessionImpressionNumber") val campaignTypeSessionImpressionNumber: Int?,
	@field:JsonKey("eventName") val eventName: String?,
	@field:JsonKey("eventNumber") val eventNumber: Int?,
	@field:JsonKey("sessionEventNumber") val sessionEventNumber: Int?,
	@field:JsonKey("sessionNumber") val sessionNumber: Int?,
	@field:JsonKey("isDefaultConfig") val isDefault: Boolean?,
	// InApp Event
	@field:JsonKey("product_id") val productId: String?,
	@field:JsonKey("price") val price: String?,
	@field:JsonKey("currency") val currency: String?,
	@field:JsonKey("subscriptionStatus") val subscriptionStatus: String,
	@field:JsonKey("inAppStatus") val inAppStatus: String,
	// Common fields
	@field:JsonKey("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
	@field:JsonKey("mode") val mode: String?,
	@field:JsonKey("maxLevel") val maxLevel: Int?,
	@field:JsonKey("level") val level: Int?,
	@field:JsonKey("session_id") val sessionId: String?,
	@field:JsonKey("creative_id") val creativeId: String?,
	@field:JsonKey("original_app_version") val originalAppVersion: String? = null,
	@field:JsonKey("store_name") val storeName: String?,
): EventModel {
	// Declared empty, so the class has a Companion object with no members in it.
	companion object {}
}

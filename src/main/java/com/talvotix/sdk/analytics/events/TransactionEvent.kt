/*
 * Holds one transaction record as an immutable EventModel, putting bonus fields, in-app purchase
 * fields and common session fields in one flat type. Each backing field is tagged with a SerializedName
 * string that can differ from the property name: isDefault maps to isDefaultConfig and bonusGroup
 * maps to group. Only timestamp and originalAppVersion have defaults, so every other argument must
 * be passed, even when its value is null.
 */
package com.talvotix.sdk.analytics.events

import com.google.gson.annotations.SerializedName
import unnamed.FileUtils

/**
 * The timestamp default is evaluated when the object is built. An event created without one
 * records its creation time, and copy() keeps the old value unless a new one is passed.
 */
data class TransactionEvent(
	@field:SerializedName("transaction_id") val transactionId: String,
	@field:SerializedName("transaction_type") val transactionType: String,
	@field:SerializedName("transaction_source") val transactionSource: String?,
	// Bonus Event
	@field:SerializedName("bonus_type") val bonusType: String,
	@field:SerializedName("group") val bonusGroup: String?,
	@field:SerializedName("bonus_value") val bonusValue: Int,
	@field:SerializedName("bonus_balance") val bonusBalance: Int,
	@field:SerializedName("campaignName") val campaignName: String?,
	@field:SerializedName("impressionNumber") val impressionNumber: Int?,
	@field:SerializedName("sessionImpressionNumber") val sessionImpressionNumber: Int?,
	@field:SerializedName("campaignTypeImpressionNumber") val campaignTypeImpressionNumber: Int?,
	@field:SerializedName("campaignTypeSessionImpressionNumber") val campaignTypeSessionImpressionNumber: Int?,
	@field:SerializedName("eventName") val eventName: String?,
	@field:SerializedName("eventNumber") val eventNumber: Int?,
	@field:SerializedName("sessionEventNumber") val sessionEventNumber: Int?,
	@field:SerializedName("sessionNumber") val sessionNumber: Int?,
	@field:SerializedName("isDefaultConfig") val isDefault: Boolean?,
	// InApp Event
	@field:SerializedName("product_id") val productId: String?,
	@field:SerializedName("price") val price: String?,
	@field:SerializedName("currency") val currency: String?,
	@field:SerializedName("subscriptionStatus") val subscriptionStatus: String,
	@field:SerializedName("inAppStatus") val inAppStatus: String,
	// Common fields
	@field:SerializedName("timestamp") val timestamp: Double = FileUtils.currentTimestamp(),
	@field:SerializedName("mode") val mode: String?,
	@field:SerializedName("maxLevel") val maxLevel: Int?,
	@field:SerializedName("level") val level: Int?,
	@field:SerializedName("session_id") val sessionId: String?,
	@field:SerializedName("creative_id") val creativeId: String?,
	@field:SerializedName("original_app_version") val originalAppVersion: String? = null,
	@field:SerializedName("store_name") val storeName: String?,
): EventModel {
	// Declared empty, so the class has a Companion object with no members in it.
	companion object {}
}

/*
 * One entry of the context's "temporary_limits" list (Limits.tempLimits), read by Gson. No code
 * reads its fields yet, so it declares none; the internal form of a temporary limit is
 * TempPeriodLimitsModel (a limit id and impressions per period).
 */
package com.talvotix.sdk.model

class TemporaryLimitsGroup

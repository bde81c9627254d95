/*
 * Holds three nullable grant caps, for global, session and daily scope.
 */
package com.talvotix.sdk.model

data class GrantLimits(val global: Int?, val session: Int?, val daily: Int?)

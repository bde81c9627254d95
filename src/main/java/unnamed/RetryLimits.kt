/*
 * How often and how far apart a failed call is retried.
 */
package unnamed

import kotlin.time.Duration

class RetryLimits(
    val maxAttempts: Int,
    val multiplier: Double,
    val initialDelay: Duration,
    val maxDelay: Duration,
)

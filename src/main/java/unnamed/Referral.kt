/*
 * Where a conversation of the support chat was opened from.
 */
package unnamed

abstract class Referral

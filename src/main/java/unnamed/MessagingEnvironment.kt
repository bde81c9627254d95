/*
 * What the support chat's messaging runs in.
 */
package unnamed

interface MessagingEnvironment

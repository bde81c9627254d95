/*
 * A provider of one dependency of the support chat's object graph: javax.inject's Provider.
 */
package unnamed

import javax.inject.Provider

typealias InstanceProvider = Provider<*>

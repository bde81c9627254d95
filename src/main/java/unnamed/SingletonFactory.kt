/*
 * A provider that hands out one instance it was given: Dagger's InstanceFactory.
 */
package unnamed

import dagger.internal.InstanceFactory

typealias SingletonFactory = InstanceFactory<*>

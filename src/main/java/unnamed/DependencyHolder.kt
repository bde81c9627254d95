/*
 * A component of the support chat's object graph, by its kind: the providers of its dependencies
 * and its parent component, set by whoever builds the graph.
 */
package unnamed

class DependencyHolder(val kind: Int) {
    var parent: Any? = null
    var context: Any? = null
    var dispatchers: Any? = null
    var clientInfo: Any? = null
    var settingsRepository: Any? = null
    var networkObserver: Any? = null
    var sharedSource: Any? = null
    var wrappedSource: Any? = null
    var entrySource: Any? = null
    var firstSingleton: Any? = null
    var secondSingleton: Any? = null
    var primaryFactory: Any? = null
    var secondaryFactory: Any? = null
}

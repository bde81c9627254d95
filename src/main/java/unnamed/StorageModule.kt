/*
 * The storage part of the support chat's object graph, by its kind.
 */
package unnamed

class StorageModule(val kind: Int)

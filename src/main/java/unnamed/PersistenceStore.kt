/*
 * Where the support chat's messaging keeps what outlives a screen.
 */
package unnamed

interface PersistenceStore

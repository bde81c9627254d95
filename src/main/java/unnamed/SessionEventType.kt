/*
 * What made the SDK's session sources fire: a session start, a synced config, or a connection
 * that became available.
 */
package unnamed

enum class SessionEventType {
    SessionStart, ConfigSynced, ConnectivityAvailable
}

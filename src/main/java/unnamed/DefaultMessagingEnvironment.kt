/*
 * The environment of a support chat whose integration is on: the platform and configuration and the
 * services that the messaging runs with.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class DefaultMessagingEnvironment(
    val platform: String,
    val config: ChatConfig,
    val client: ConversationClient,
    val networkObserver: NetworkObserver,
    val dispatchers: DispatcherSet,
    val localCache: LocalCache,
    val component: MessagingComponent,
    val userDataStore: UserDataStore,
    val binding: ClientBinding,
    val events: SharedEvents,
    val uiDispatcher: CoroutineDispatcher,
    val store: PersistenceStore,
    val tracker: EventTracker,
) : MessagingEnvironment

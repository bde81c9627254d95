/*
 * The support chat's messaging component: built from its mappers, loaders, handles and runtime
 * services; the providers of its API client, persistence and tracker are set by whoever builds it.
 */
package unnamed

import android.content.Context
import javax.inject.Provider

class MessagingComponent(
    val featureModule: FeatureModule,
    val stateHolder: StateHolder,
    val messageMapper: MessageMapper,
    val contentMapper: ContentMapper,
    val firstHandle: SessionHandle,
    val secondHandle: SessionHandle,
    val secondMessageMapper: MessageMapper,
    val secondFeatureModule: FeatureModule,
    val context: Context,
    val clientId: String,
    val config: ChatConfig,
    val client: ConversationClient,
    val callback: ComponentCallback,
    val dispatchers: DispatcherSet,
    val lightColors: Any,
    val darkColors: Any,
    val events: SharedEvents,
    val firstLoader: ResourceLoader,
    val secondLoader: ResourceLoader,
    val networkObserver: NetworkObserver,
) {
    lateinit var apiClient: Provider<*>
    lateinit var persistence: Provider<*>
    lateinit var tracker: Provider<*>
}

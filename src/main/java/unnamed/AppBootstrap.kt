/*
 * Builds and wires up the app's messaging stack and supplies small stateless helpers that several
 * interfaces expect. The suspend path runs in order: createMessaging fetches settings, connect
 * opens a conversation client from the remote settings, buildEnvironment gathers that client,
 * stored user colours and persistence into an environment, and a chain of provider factories then
 * assembles the messaging instance. Companion helpers build a file-backed store, a fixed one-hour
 * settings snapshot, file metadata read from a content Uri, and a parent directory. Instances
 * share no mutable state: the constructor's typeId alone picks the behaviour of toString and
 * createCollection.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.compose.ui.BiasAlignment
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.FileStorage
import androidx.datastore.core.Serializer
import androidx.datastore.core.createMultiProcessCoordinator
import androidx.datastore.core.createSingleProcessCoordinator
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.util.Collections
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONObject
import retrofit2.Retrofit
import zendesk.logger.Logger
import zendesk.messaging.android.internal.validation.ConversationFieldService

/**
 * One class serves many interfaces, and typeId is its only state. Most overrides ignore typeId,
 * but toString returns a fixed name when it is 10, and createCollection builds a TreeSet when it
 * is 20.
 */
public class AppBootstrap(@JvmField public val typeId: Int) : SettingsJsonParser, StringArraySource,
    EqualityPolicy, CoroutineContext.Key<CoroutineContext.Element>, Provider<Any>,
    WebViewProviderAccess, ResponseBodyCloser,
    SuccessContinuation<Void, Boolean>, CollectionFactory, ObjectPredicate {
    /**
     * Shared constants and static factories; every value here is built once, when the companion is
     * first used.
     */
    public companion object {
        /**
         * typeId 0, so toString falls back to the default and createCollection builds a
         * LinkedHashMap.
         */
        @JvmField
        public val defaultInstance: AppBootstrap = AppBootstrap(0)

        /**
         * The nine BiasAlignment constants form a 3 by 3 grid: the first argument runs from -1 on
         * the left to 1 on the right, and the second from -1 on the top row to 1 on the bottom
         * row, so center is (0, 0).
         */
        @JvmField
        public val topLeft: BiasAlignment = BiasAlignment(-1F, -1F)
        @JvmField
        public val topCenter: BiasAlignment = BiasAlignment(0F, -1F)
        @JvmField
        public val topRight: BiasAlignment = BiasAlignment(1F, -1F)

        @JvmField
        public val centerLeft: BiasAlignment = BiasAlignment(-1F, 0F)
        @JvmField
        public val `center`: BiasAlignment = BiasAlignment(0F, 0F)
        @JvmField
        public val centerRight: BiasAlignment = BiasAlignment(1F, 0F)

        @JvmField
        public val bottomLeft: BiasAlignment = BiasAlignment(-1F, 1F)
        @JvmField
        public val bottomCenter: BiasAlignment = BiasAlignment(0F, 1F)
        @JvmField
        public val bottomRight: BiasAlignment = BiasAlignment(1F, 1F)

        /**
         * Three VerticalScale and three HorizontalScale constants cover the values -1, 0 and 1.
         */
        @JvmField
        public val negativeScale: VerticalScale = VerticalScale(-1F)
        @JvmField
        public val neutralScale: VerticalScale = VerticalScale(0F)
        @JvmField
        public val positiveScale: VerticalScale = VerticalScale(1F)

        @JvmField
        public val negativeSize: HorizontalScale = HorizontalScale(-1F)
        @JvmField
        public val neutralSize: HorizontalScale = HorizontalScale(0F)
        @JvmField
        public val positiveSize: HorizontalScale = HorizontalScale(1F)

        /**
         * The numbered instances differ only in typeId, and only typeId 10 or 20 changes any
         * behaviour shown here.
         */
        @JvmField
        public val secondInstance: AppBootstrap = AppBootstrap(2)
        @JvmField
        public val thirdInstance: AppBootstrap = AppBootstrap(3)
        @JvmField
        public val fourthInstance: AppBootstrap = AppBootstrap(4)
        /**
         * A single shared zero-length array, so getEmptyStrings hands out the same instance on
         * every call.
         */
        @JvmField
        public val EMPTY_STRINGS: Array<String> = arrayOf()
        @JvmField
        public val seventhInstance: AppBootstrap = AppBootstrap(7)
        @JvmField
        public val eighthInstance: AppBootstrap = AppBootstrap(8)
        @JvmField
        public val ninthInstance: AppBootstrap = AppBootstrap(9)
        @JvmField
        public val tenthInstance: AppBootstrap = AppBootstrap(10)
        @JvmField
        public val eleventhInstance: AppBootstrap = AppBootstrap(11)
        @JvmField
        public val twelfthInstance: AppBootstrap = AppBootstrap(12)
        @JvmField
        public val thirteenthInstance: AppBootstrap = AppBootstrap(13)

        /**
         * Builds a file-backed shared store whose coordinator depends on whether the native
         * library loads: on success it is a multi-process coordinator tied to the scope, and on
         * UnsatisfiedLinkError or SecurityException a single-process one. The serializer,
         * produceFile, error handler, scope and the (empty) migrations stay the same in all three
         * returns.
         */
        @JvmStatic
        public fun createSharedCounterStore(
            serializer: Serializer<Any?>,
            errorHandler: ReplaceFileCorruptionHandler<Any?>?,
            scope: CoroutineScope,
            produceFile: () -> File,
        ): DataStore<Any?> {
            // The same migrations object feeds the init task in every branch.
            val migrations = emptyList<DataMigration<Any?>>()
            try {
                // Whether this call succeeds is what selects the coordinator producer below.
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                // Without the native counter library the default coordinator producer is used.
                return DataStoreFactory.create(
                    FileStorage(serializer, { createSingleProcessCoordinator(it) }, produceFile),
                    errorHandler,
                    migrations,
                    scope,
                )
            } catch (e: SecurityException) {
                // A load refused by a security check gets the same local fallback as a missing
                // library.
                return DataStoreFactory.create(
                    FileStorage(serializer, { createSingleProcessCoordinator(it) }, produceFile),
                    errorHandler,
                    migrations,
                    scope,
                )
            }
            // Reached only after the library loaded, so the coordinator is tied to the given
            // scope.
            return DataStoreFactory.create(
                FileStorage(serializer, { createMultiProcessCoordinator(scope.coroutineContext, it) }, produceFile),
                errorHandler,
                migrations,
                scope,
            )
        }

        /**
         * Ignores its input and returns fixed values; the first argument is an expiry one hour
         * ahead, 1000 * 60 * 60 = 3,600,000 ms added to the current time.
         */
        @JvmStatic
        public fun createSessionConfig(settingsContext: SettingsContext): SettingsSnapshot {
            val sessionLimits = SessionLimits(8, 3)
            val featureFlags = FeatureFlags(true, false, false)
            // createSessionConfigWithJson also lands here, so both paths give the same snapshot.
            return SettingsSnapshot(
                System.currentTimeMillis() + 1000L * 60 * 60,
                sessionLimits,
                featureFlags,
                10.0,
                1.2,
                60,
            )
        }

        /**
         * A precondition check: a non-null argument returns at once, and null is handed to
         * ErrorHelper.missingRequirement with a fixed message.
         */
        @JvmStatic
        public fun requireSecretKey(
            secretKeyAccess: AppBootstrap?,
        ) {
            if (secretKeyAccess != null) {
                return
            }
            ErrorHelper.missingRequirement("SecretKeyAccess is required")
        }

        /**
         * Reads the display name and byte size of a content Uri, then derives the extension and
         * MIME type from the name. When the resolver or the query gives no cursor, the name falls
         * back to an empty string and the size to 0.
         */
        @JvmStatic
        public fun queryFileInfo(context: Context, uri: Uri): AttachmentFileInfo {
            // All query arguments are null, so every column and every row are requested.
            val cursor = context.contentResolver
                ?.query(uri, null, null, null, null)
            // The cursor must sit on the first row before the column getters below can read it.
            val row = cursor?.takeIf { it.moveToFirst() }

            val displayName = row?.getColumnIndex(OpenableColumns.DISPLAY_NAME)?.takeIf { it >= 0 }
                ?.let { row.getString(it) }
                ?: ""
            // The cursor is closed only after both values are read, and before any string work.
            val sizeBytes = row?.getColumnIndex(OpenableColumns.SIZE)?.takeIf { it >= 0 }?.let { row.getLong(it) } ?: 0L
            cursor?.close()

            // MimeTypeMap may return a blank extension, for instance when the name holds
            // characters such as spaces that it does not accept; the fallback then takes the text
            // after the first dot.
            val extension = MimeTypeMap.getFileExtensionFromUrl(displayName)
                .lowercase()
                .ifBlank {
                    // The first dot is used, so "a b.tar.gz" gives "tar.gz", while "file." (dot at
                    // the last index) and "file" (no dot) give "".
                    val startOfExtension = displayName.indexOf('.')
                    if (startOfExtension != -1 && startOfExtension < displayName.length - 1)
                        displayName.substring(startOfExtension + 1)
                    else ""
                }
            // An unknown or empty extension yields no MIME type, and the field becomes "".
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension)
                ?.lowercase()
                ?: ""

            // The Uri is stored as its string form, next to the size, name and MIME type.
            return AttachmentFileInfo(
                sizeBytes,
                uri.toString(),
                displayName,
                mimeType,
            )
        }

        /**
         * Makes sure the file's parent directory exists. A file with no parent returns without
         * doing anything.
         */
        @JvmStatic
        public fun ensureParentDirectory(
            file: File,
        ) {
            val parentDir = file.parentFile
            // Only a non-directory named exactly firebaseSessions is deleted; when that delete
            // fails, the error goes to ErrorHelper.fileError and no directory is made.
            if (parentDir != null) {
                // A plain file with the directory's name is in the way and has to go first.
                if (parentDir.exists() &&
                    !parentDir.isDirectory &&
                    parentDir.name == "firebaseSessions" &&
                    !parentDir.delete()
                ) {
                    ErrorHelper.fileError(parentDir, "Failed to delete conflicting file: ")
                    return
                }
                // Also true when the conflicting file was just deleted, so the directory is then
                // created in its place.
                if (!parentDir.isDirectory) {
                    try {
                        // createDirectories also makes any missing ancestors; a plain file left
                        // under another name makes it fail, and the failure comes back as an
                        // IOException naming the directory.
                        Files.createDirectories(parentDir.toPath())
                    } catch (e: Exception) {
                        throw IOException("Failed to create directory: $parentDir", e)
                    }
                }
            }
        }
    }

    /**
     * Builds the messaging instance. A settings failure, a missing remote block or a missing
     * integration id returns FailureOutcome without connecting; otherwise it connects a client,
     * builds the environment around it and assembles the provider graph. Any other exception
     * becomes a FailureOutcome, except cancellation.
     */
    public suspend fun createMessaging(
        component: DependencyHolder,
        sessionHandle: SessionHandle?,
        restoreSession: Boolean,
    ): Outcome {
        try {
            // The repository comes from the component's provider on every call, so each call
            // fetches settings afresh.
            val repository = (component.settingsRepository as Provider<*>).get() as SettingsRepository
            val settings = when (val outcome = repository.fetchSettings()) {
                is FailureOutcome -> return FailureOutcome(outcome.error)
                is SuccessOutcome -> outcome.value as SdkSettings
            }
            val events = SharedEvents()
            // A null remote or integration id means NOT_CONFIGURED, and it is caught before
            // connect, which needs both.
            val remote = settings.remote ?: return FailureOutcome(SetupError.NOT_CONFIGURED)
            val integrationId = settings.integration.integrationId
                ?: return FailureOutcome(SetupError.NOT_CONFIGURED)
            // Connecting comes first because both the environment and the messaging module take
            // the client.
            val client = connect(
                remote,
                ClientOptions(false, settings.integration.account?.timestamp),
                integrationId,
                component,
            )

            val integration = settings.integration
            val remoteSettings = settings.remote
            val items = FrozenLists.freeze(settings.items)
            val extraItems = FrozenLists.freeze(settings.extraItems)
            // Missing remote flags default to disabled for conversation and app settings, but to
            // active and visible for the conversation.
            val conversationEnabled = remoteSettings?.conversation?.isEnabled ?: false
            val appSettingEnabled = remoteSettings?.app?.settings?.enabled ?: false
            val conversationActive = remoteSettings?.conversation?.isActive ?: true
            val enabled = settings.enabled
            val name = settings.name
            // Analytics is tracked for about one in a thousand sessions.
            val sampled = Random.Default.nextInt(1000) == 463
            Logger.i(
                "AnalyticsSampling",
                "Tracking of user events for analytics is " + (if (sampled) "enabled" else "disabled"),
            )
            val trackingEnabled = settings.tracking?.enabled ?: false
            val primaryOption = settings.primaryOption
            val secondaryOption = settings.secondaryOption
            val tertiaryOption = settings.tertiaryOption
            val conversationVisible = remoteSettings?.conversation?.isVisible ?: true
            // The arguments go in positional order, so the nulls replaced by "" above must keep
            // their places.
            val config = ChatConfig(
                integrationId,
                integration.enabled,
                integration.account?.label ?: "",
                integration.title ?: "",
                integration.subtitle ?: "",
                integration.description ?: "",
                items,
                extraItems,
                conversationEnabled,
                appSettingEnabled,
                enabled,
                name ?: "",
                conversationActive,
                sampled,
                trackingEnabled,
                primaryOption,
                secondaryOption,
                tertiaryOption,
                conversationVisible,
            )
            // Returns a disabled environment when the integration is off or no session handle was
            // passed.
            val environment = buildEnvironment(
                settings,
                sessionHandle,
                component,
                client,
                events,
                config,
                restoreSession,
            )

            // The parent holder supplies the shared providers; each cast assumes the parent stored
            // that exact provider type.
            val parent = component.parent as DependencyHolder
            val module = MessagingModule(client, environment, events, config)
            val featureModule = FeatureModule(5)
            val storageModule = StorageModule(28)
            // Each factory is wrapped by ProviderCache.cached before later factories receive it,
            // so a binding must be built before any binding that takes it; the graph is built
            // bottom-up toward messagingBinding.
            val moduleBinding = DoubleCheck.provider(ModuleProviderFactory(module, 0))
            val moduleEntryBinding = DoubleCheck.provider(ModuleProviderFactory(module, 1))
            val storageBinding = DoubleCheck.provider(
                PairFactory(storageModule, parent.sharedSource as Provider<*>, 2),
            )
            val moduleValueBinding = DoubleCheck.provider(ModuleValueFactory(module, 1))
            val storageValueBinding = DoubleCheck.provider(
                DependentFactory(storageModule, parent.context as Provider<*>, moduleValueBinding, 0),
            )
            val linkedStorageBinding = DoubleCheck.provider(
                LinkedFactory(storageValueBinding, parent.firstSingleton as InstanceFactory<*>, 1),
            )
            val compositeBinding = DoubleCheck.provider(
                CompositeFactory(
                    storageBinding,
                    parent.clientInfo as Provider<*>,
                    linkedStorageBinding,
                    moduleBinding,
                    parent.primaryFactory as PairFactory,
                    parent.secondaryFactory as PairFactory,
                    5,
                ),
            )
            val dispatchedModuleBinding = DoubleCheck.provider(
                DependentFactory(moduleBinding, parent.dispatchers as Provider<*>, 3),
            )
            val featureValueBinding = DoubleCheck.provider(
                DependentFactory(featureModule, parent.context as Provider<*>, moduleValueBinding, 1),
            )
            val linkedFeatureBinding = DoubleCheck.provider(
                DependentFactory(featureValueBinding, parent.firstSingleton as InstanceFactory<*>, 2),
            )
            val wrappedBinding = ProviderWrapper(parent.wrappedSource as Provider<*>)
            val featureBinding = DoubleCheck.provider(
                PairFactory(featureModule, parent.sharedSource as Provider<*>, 6),
            )
            val assembledFeatureBinding = DoubleCheck.provider(
                AssemblingFactory(
                    parent.settingsRepository as Provider<*>,
                    linkedFeatureBinding,
                    wrappedBinding,
                    featureBinding,
                    parent.dispatchers as Provider<*>,
                    16,
                ),
            )
            val featureModuleBinding = DoubleCheck.provider(ModuleFactory(featureModule, 5))
            val combinedBinding = DoubleCheck.provider(
                CombiningFactory(compositeBinding, parent.dispatchers as Provider<*>, moduleBinding, 8),
            )
            val graphBinding = DoubleCheck.provider(
                GraphFactory(
                    parent.networkObserver as Provider<*>,
                    parent.dispatchers as Provider<*>,
                    parent.secondaryFactory as PairFactory,
                    dispatchedModuleBinding,
                    moduleBinding,
                    assembledFeatureBinding,
                    featureModuleBinding,
                    combinedBinding,
                ),
            )
            val combinedGraphBinding = DoubleCheck.provider(
                CombiningFactory(compositeBinding, parent.secondSingleton as InstanceFactory<*>, graphBinding, 4),
            )
            // The top of the graph; it takes the module entry, the combined graph and the parent's
            // dispatchers and entry source.
            val messagingBinding = DoubleCheck.provider(
                AssemblingFactory(
                    moduleEntryBinding,
                    parent.dispatchers as Provider<*>,
                    parent.entrySource as Provider<*>,
                    moduleBinding,
                    combinedGraphBinding,
                    27,
                ),
            )
            DoubleCheck.provider(ModuleValueFactory(module, 0))
            // Calling get here is what builds the messaging instance through the chain above.
            val messaging = messagingBinding.get() as MessagingInstance
            return SuccessOutcome(messaging)
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a failed outcome.
            if (e is CancellationException) {
                throw e
            }
            return FailureOutcome(e)
        }
    }

    /**
     * Always a one-element list that wraps the given executor.
     */
    public fun createTaskList(executor: Executor): List<ExecutorBinding> = listOf(ExecutorBinding(executor))

    /**
     * The shared immutable empty list, the same instance on every call.
     */
    public fun emptyTaskList(): List<*> = Collections.EMPTY_LIST

    /**
     * Turns the remote settings into a ConnectionConfig and opens a ConversationClient under a key
     * built from the integration id, then adds a listener before returning it.
     */
    public suspend fun connect(
        remote: RemoteSettings,
        options: ClientOptions,
        integrationId: String,
        component: DependencyHolder,
    ): ConversationClient {
        // The client id comes from the component's ClientInfo provider and is passed inside the
        // connection config.
        val clientId = ((component.clientInfo as Provider<*>).get() as ClientInfo).clientId
        val app = remote.app
        val retry = remote.retry
        val identity = AppIdentity(app.id, app.status, app.name, app.settings.enabled)
        val endpointUrl = remote.endpoint.url
        val conversation = remote.conversation
        val reconnect = conversation.reconnect
        // Missing reconnect flags default to false, the interval to 60, and maxAttempts stays null
        // when absent.
        val reconnectSettings = ReconnectSettings(
            reconnect?.enabled ?: false,
            reconnect?.retryOnStart ?: false,
            reconnect?.retryOnResume ?: false,
            reconnect?.maxAttempts,
            reconnect?.intervalSeconds ?: 60,
        )
        val conversationOptions = ConversationOptions(
            conversation.id,
            conversation.isEnabled,
            conversation.isActive,
            reconnectSettings,
        )
        // The initial and maximum retry delays are read as seconds; for example, a maximum of 30
        // becomes a 30-second duration.
        val initialDelay = retry.delays.initial.toDuration(DurationUnit.SECONDS)
        val maxDelay = retry.delays.maximum.toDuration(DurationUnit.SECONDS)
        val limits = RetryLimits(retry.maxAttempts, retry.multiplier, initialDelay, maxDelay)
        val connectionConfig = ConnectionConfig(identity, endpointUrl, clientId, conversationOptions, limits, options)
        val context = (component.context as Provider<*>).get() as Context
        val dispatchers = (component.dispatchers as Provider<*>).get() as DispatcherSet
        // The key holds the integration id with fixed extra arguments.
        val key = ConnectionKey(integrationId, false, 12)
        val client = ConnectionFactory(context, 0, false)
            .connect(key, connectionConfig, dispatchers) as ConversationClient
        // The listener is added after connect returns, so it sees only later client events.
        client.addListener(ClientListener(component, 6))
        return client
    }

    /**
     * Gathers the client, stored colours, persistence, caches and an API service into the
     * environment that createMessaging wraps.
     */
    public suspend fun buildEnvironment(
        settings: SdkSettings,
        sessionHandle: SessionHandle?,
        component: DependencyHolder,
        client: ConversationClient,
        events: SharedEvents,
        config: ChatConfig,
        restoreSession: Boolean,
    ): MessagingEnvironment {
        // Both an enabled integration and a session handle are required; otherwise nothing below
        // runs and the shared disabled environment is returned.
        if (!settings.integration.enabled || sessionHandle == null) {
            return DisabledEnvironment.INSTANCE
        }
        // The colour result is cast to a nullable UserColors, so a load that finds nothing leads
        // to the fallbacks below.
        val colors = loadUserColors(
            (component.context as Provider<*>).get() as Context,
            config.integrationId,
            restoreSession,
        ) as UserColors?
        val platform = ((component.clientInfo as Provider<*>).get() as ClientInfo).platform
        val clientId = ((component.clientInfo as Provider<*>).get() as ClientInfo).clientId
        val context = (component.context as Provider<*>).get() as Context
        val dispatchers = (component.dispatchers as Provider<*>).get() as DispatcherSet
        // Each theme's colours are wrapped separately; a null holder is replaced below by
        // DependencyHolder(2).
        val lightHolder = CoreUtils.holderOf(colors?.lightColors)
        val darkHolder = CoreUtils.holderOf(colors?.darkColors)
        val networkObserver = (component.networkObserver as Provider<*>).get() as NetworkObserver
        val callback = ComponentCallback(component, 4)
        val applicationContext = context.applicationContext
        val lightColors = lightHolder ?: DependencyHolder(2)
        val darkColors = darkHolder ?: DependencyHolder(2)
        val firstLoader = ResourceLoader(3)
        val secondLoader = ResourceLoader(4)
        val featureModule = FeatureModule(8)
        val stateHolder = StateHolder()
        val messageMapper = MessageMapper(21)
        val contentMapper = ContentMapper(22)
        val firstHandle = SessionHandle(29)
        val secondHandle = SessionHandle(13)
        val secondMessageMapper = MessageMapper(29)
        val secondFeatureModule = FeatureModule(2)
        // The messaging component takes the mappers, loaders, handles and runtime services in
        // positional order, and the API client, persistence and tracker below are all read from
        // it.
        val messagingComponent = MessagingComponent(
            featureModule,
            stateHolder,
            messageMapper,
            contentMapper,
            firstHandle,
            secondHandle,
            secondMessageMapper,
            secondFeatureModule,
            applicationContext,
            clientId,
            config,
            client,
            callback,
            dispatchers,
            lightColors,
            darkColors,
            events,
            firstLoader,
            secondLoader,
            networkObserver,
        )
        Json(builderAction = JsonConfigBlock(28, 0))
        val cacheConfig = CacheConfig(4)
        LinkedHashMap<Any?, Any?>()
        // The local cache is built on the original context, while the user store below uses the
        // application context.
        val localCache = LocalCache(cacheConfig, context)
        val appContext = context.applicationContext
        // User data is keyed by the identity id taken from the client's snapshot at this moment.
        val identityId = client.snapshot().identity.id
        val json = Json(builderAction = JsonConfigBlock(28, 0))
        val userDataStore = UserDataStore(appContext, identityId, json)
        val fieldMapper = FieldMapper(11)
        val apiClient = messagingComponent.apiClient.get() as Retrofit
        // The field service is created by the component's API client and handed to the field
        // repository.
        val service = apiClient.create(ConversationFieldService::class.java) as ConversationFieldService
        val fieldRepository = FieldRepository(service, 27)
        SessionHandle(fieldMapper, fieldRepository)
        val persistenceProvider = messagingComponent.persistence
        val store = persistenceProvider.get() as PersistenceStore
        // The binding receives the client and a store taken from the persistence provider.
        val binding = ClientBinding()
        binding.client = client
        binding.store = store
        val uiDispatcher = Dispatchers.Main
        CoroutineScope(uiDispatcher)
        // Persistence is read again here, and this result is the store passed to the environment.
        val currentStore = persistenceProvider.get() as PersistenceStore
        val tracker = messagingComponent.tracker.get() as EventTracker
        // The environment bundles the platform and config with the runtime services gathered
        // above, in positional order.
        return DefaultMessagingEnvironment(
            platform,
            config,
            client,
            networkObserver,
            dispatchers,
            localCache,
            messagingComponent,
            userDataStore,
            binding,
            events,
            uiDispatcher,
            currentStore,
            tracker,
        )
    }

    /**
     * Opens a preference-backed store for the integration and runs colour storage tasks on the
     * storage's own dispatcher. With restoreSession only the variant 1 task runs and its result is
     * returned; otherwise the variant 0 task runs first and its result is dropped, and then
     * variant 1 runs through the repository's storage.
     */
    public suspend fun loadUserColors(context: Context, integrationId: String, restoreSession: Boolean): Any? {
        val json = Json(builderAction = JsonConfigBlock(28, 0))
        val serializer = JsonSerializerAdapter(json)
        // The store is named by a fixed key and scoped by integrationId, so each integration keeps
        // its own colours.
        val keyValueStore = PreferenceStores.create(
            "zendesk.android.internal.usercolors",
            context,
            SerializerWrapper(serializer),
            integrationId,
        )
        // The storage's dispatcher decides where both tasks run.
        val storage = ColorStorage(keyValueStore, 1)
        val repository = ColorRepository(storage, 0)
        val dispatcher = storage.dispatcher
        // On restore, variant 0 is skipped.
        if (restoreSession) {
            return withContext(dispatcher, ColorStorageTask(storage, null, 1))
        }
        // Variant 0 is issued before variant 1, so the read that follows sees its effect.
        withContext(dispatcher, ColorStorageTask(storage, null, 0))
        val storedColors = repository.storage as ColorStorage
        return withContext(storedColors.dispatcher, ColorStorageTask(storedColors, null, 1))
    }

    /**
     * Ignores the completed Void result and yields a Task already completed with true.
     */
    override fun then(
        result: Void?,
    ): Task<Boolean> {
        return Tasks.forResult(true)
    }

    /**
     * Accepts every value, null included.
     */
    override fun test(value: Any?): Boolean {
        return true
    }

    /**
     * Compares with ==, so two nulls are equal and other values go through equals.
     */
    override fun isEqual(a: Any?, b: Any?): Boolean = a == b

    /**
     * Only typeId 10 gives a fixed name; every other id uses the default Object string.
     */
    override fun toString(): String = when (typeId) {
        10 -> "StructuralEqualityPolicy"
        else -> super.toString()
    }

    /**
     * Returns the shared constant, so callers get the same array every time.
     */
    override fun getEmptyStrings(): Array<String> = AppBootstrap.EMPTY_STRINGS
    /**
     * Both WebView boundary getters always throw, so reaching either one ends in
     * UnsupportedOperationException.
     */
    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily",
        )
    }
    override fun getStatics(): StaticsBoundaryInterface {
        throw UnsupportedOperationException(
            "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily",
        )
    }
    /**
     * typeId 20 gives a TreeSet, which sorts by natural order, so its elements must be mutually
     * comparable; every other id gives an insertion-ordered LinkedHashMap.
     */
    override fun createCollection(): Any {
        return when (typeId) {
            20 -> TreeSet<Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }
    /**
     * The JSON is ignored, so the result matches createSessionConfig for the same context.
     */
    override fun createSessionConfigWithJson(
        settingsContext: SettingsContext,
        json: JSONObject,
    ): SettingsSnapshot {
        return createSessionConfig(settingsContext)
    }
    /**
     * The argument must be a ResponseBody, or the cast throws ClassCastException; once closed, it
     * returns Unit.
     */
    override fun closeResponseBody(
        responseBody: Any?,
    ): Any {
        (responseBody as ResponseBody).close()
        return Unit
    }
    /**
     * Builds a new ProvidedValue(0) on every call rather than sharing one.
     */
    override fun get(): Any {
        return ProvidedValue(0)
    }
}

/*
 * Builds and wires the SDK client in its constructor. It first moves values left in the general
 * preferences into the session store, then derives and stores a client id. It then creates the
 * network client, authorization manager, trackers, feature providers, campaigns loader and state
 * controller, which all share the same preference and session stores. Streams connect them:
 * feature signals plus campaign updates fill the campaigns store, while state controller updates
 * and foreground transitions call loadContext. If the stored sandbox flag differs from the config,
 * cached state is wiped, the bundled default context is reapplied and a reload starts; a recorded
 * purchase upgrades the in-app status and re-resolves features.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.talvotix.sdk.model.CampaignsContext
import com.talvotix.sdk.model.ContextSyncTime
import com.talvotix.sdk.model.DefaultProduct
import com.talvotix.sdk.model.config.AcquisitionCost
import com.talvotix.sdk.model.config.Device
import com.talvotix.sdk.model.config.InAppStatus
import com.talvotix.sdk.model.config.MediaSource
import com.talvotix.sdk.network.AuthorizationManager
import com.talvotix.sdk.network.NetworkClient
import com.talvotix.sdk.network.interceptor.HttpLogInterceptor
import com.talvotix.sdk.network.interceptor.RequestHeaderInterceptor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import kotlin.text.Charsets

/**
 * Fields declared before the init block are initialized before it runs, so init can use the lazy
 * stores and the eagerly created holders and subjects; the lateinit fields must be assigned in
 * dependency order inside init.
 */
class TalvotixClient(
    private val application: Application,
    private val config: ClientConfig
) {
    /**
     * Assigned in init and handed to the analytics tracker, campaigns loader, state controller and
     * both authorized clients, so resetting its token affects all of them.
     */
    internal lateinit var authManager: AuthorizationManager

    /**
     * Wraps the general preferences: the source of the legacy keys moved in init, and the home of
     * flags such as geo_ip, KEY_IS_SANDBOX and in_app_status.
     */
    private val preferencesProvider by lazy { SharedPrefsSpec(application) }

    private val deviceInfo: Device by lazy { Device(application) }

    /**
     * Target of the migrated legacy keys; its clientId decides whether the legacy client_id is
     * moved at all.
     */
    val sessionStore: SessionStore by lazy { SessionStore(application) }

    private val limitsStore: LimitsStore by lazy { LimitsStore(application) }

    /**
     * Its storage holds the client id that getClientId reads and init writes.
     */
    private val configProvider by lazy { ConfigProvider(application) }

    val countersStore by lazy { PreferenceWriter(application, "sdk.counters.prefs") }

    /**
     * The local preferences holding the client id, with the notifier of an adopted id.
     */
    @JvmField
    internal val authSession = AuthSession(configProvider.storage)

    private val analyticsProvider by lazy {
        EventCounterManager(preferencesProvider, preferencesProvider, countersStore, countersStore, Dispatchers.IO)
    }

    private val campaignsStore by lazy { CampaignsStore(application) }

    internal val hubClient = lazy { HubClient(application) }

    private val contentStore by lazy { ContentStore(application) }

    /**
     * Created eagerly, unlike the stores; it gets content from the default context only while it
     * holds none.
     */
    private val contentHolder = ContentHolder()

    private val consentStore: ConsentStore by lazy { ConsentStore(application) }

    internal val ltoManager by lazy { LtoManager(application) }

    internal val adsInfoController by lazy { AdsInfoController(application, consentStore, preferencesProvider) }

    internal val currencyController by lazy { CurrencyController(preferencesProvider) }

    internal val purchaseTracker by lazy { PurchaseTracker(application) }

    private val ltoCampaignUpdater by lazy {
        LtoCampaignUpdater(application, analyticsProvider, ltoManager, preferencesProvider, sessionStore, Dispatchers.IO)
    }

    internal val campaignUpdater = lazy {
        CampaignUpdateHandler(application, analyticsProvider, ltoManager, sessionStore, preferencesProvider)
    }

    /**
     * Registered while the app is in the foreground, so that new installs re-evaluate campaigns.
     */
    var packageReceiver: PackageReceiver? = null

    /**
     * Runs the session's foreground and background steps once the components have started.
     */
    internal var lifecycleListener: Disposable? = null

    /**
     * Set by the bridge once this client's components, handlers and subscriptions are set up.
     */
    var sessionStarted = false

    private val syncTask by lazy { SyncTask(application) }

    private lateinit var userConfig: UserConfig

    private lateinit var campaignsLoader: CampaignsLoader

    internal lateinit var analyticsTracker: AnalyticsTracker

    internal lateinit var sessionTracker: SessionTracker

    private lateinit var authorizedApiClient: AuthorizedApiClient

    private lateinit var authorizedStorageClient: AuthorizedStorageClient

    internal lateinit var stateController: StateController

    /**
     * Filled from the bundled default context only while empty, and emptied again on a
     * sandbox/production switch.
     */
    private var defaultProducts: List<DefaultProduct> = listOf()

    /**
     * Read through the lambda given to the campaigns loader from whichever thread calls
     * loadContext; while it is none, the first loadContext queues no second request.
     */
    @Volatile
    private var acquisitionCost: AcquisitionCost = AcquisitionCost.None

    private val foregroundSubject = PublishSubject.create<Unit>()

    private val started = AtomicBoolean(false)

    /**
     * Combined with campaign updates, so campaigns reach the campaigns store only after this
     * signal has emitted at least once.
     */
    private val featuresSignal = BehaviorSubject.create<Unit>()

    internal lateinit var featuresProvider: FeaturesProvider

    private lateinit var storedAppFeaturesProvider: StoredAppFeatureStore

    private var contextSyncTime: ContextSyncTime? = null

    val isInitialized = AtomicBoolean(false)

    val analytics: EventCounterManager
        get() = analyticsProvider

    /**
     * Reads the id under the key for the current environment; a sandbox id that was never stored
     * comes back as an empty string, not null.
     */
    val clientId: String
        get() = if (config.isSandbox) {
            configProvider.storage.prefs.getString("client_id_sandbox", "") ?: ""
        } else {
            configProvider.storage.clientId
        }

    val preferences: SharedPrefsSpec
        get() = preferencesProvider

    val context: Context
        get() = application

    fun campaignEvaluator(): CampaignUpdateHandler = campaignUpdater.value

    internal fun taskQueue(): ContentStore = contentStore

    internal fun getLimitsStore(): LimitsStore {
        return limitsStore
    }

    internal fun getContentStore(): ContentStore {
        return contentStore
    }

    /**
     * The migrations run before any tracker, loader or controller is built, so those components
     * see the migrated values.
     */
    init {
        val mediaSetting = MediaSource()
        val purchaseEvents = foregroundSubject
        SessionEvents.initialize(application)
        // Values kept in the general preferences by older versions move to the session store
        run {
            val networkName = preferencesProvider.prefs.getString("source_network_name", null)
            val campaignName = preferencesProvider.prefs.getString("source_campaign_name", null)
            val adGroupName = preferencesProvider.prefs.getString("source_ad_group", null)
            // Moves the three source fields when at least one is non-empty, writing each one even
            // if it is null, then overwrites all three old entries with null so later launches
            // skip this block.
            if (!networkName.isNullOrEmpty() || !campaignName.isNullOrEmpty() || !adGroupName.isNullOrEmpty()) {
                val source = MediaSource(networkName, campaignName, adGroupName)
                sessionStore.prefs.edit { putString("source_network_name", source.network) }
                sessionStore.prefs.edit { putString("source_campaign_name", source.campaign) }
                SharedPrefsUtils.put(sessionStore.prefs, "source_ad_group", source.adGroup)
                SharedPrefsUtils.put(preferencesProvider.prefs, "source_network_name", null)
                SharedPrefsUtils.put(preferencesProvider.prefs, "source_campaign_name", null)
                SharedPrefsUtils.put(preferencesProvider.prefs, "source_ad_group", null)
            }
        }
        // The same move-then-clear pattern for a single key: a non-empty value is copied under the
        // same key, and the old entry is set to null.
        run {
            val oldKey = "subscription_state"
            val value = preferencesProvider.prefs.getString(oldKey, null)
            if (!value.isNullOrEmpty()) {
                SharedPrefsUtils.put(sessionStore.prefs, oldKey, value)
                SharedPrefsUtils.put(preferencesProvider.prefs, oldKey, null)
            }
        }
        run {
            val oldKey = "authorization_status"
            val value = preferencesProvider.prefs.getString(oldKey, null)
            if (!value.isNullOrEmpty()) {
                SharedPrefsUtils.put(sessionStore.prefs, oldKey, value)
                SharedPrefsUtils.put(preferencesProvider.prefs, oldKey, null)
            }
        }
        run {
            val oldKey = "referrer"
            val value = preferencesProvider.prefs.getString(oldKey, null)
            if (!value.isNullOrEmpty()) {
                SharedPrefsUtils.put(sessionStore.prefs, oldKey, value)
                SharedPrefsUtils.put(preferencesProvider.prefs, oldKey, null)
            }
        }
        // The legacy client_id moves only if the session store has none yet, so an id already
        // there is never overwritten; the old entry is set to an empty string, not null.
        run {
            val oldKey = "client_id"
            val currentClientId = sessionStore.clientId
            val value = preferencesProvider.prefs.getString(oldKey, "") ?: ""
            if (currentClientId.isEmpty() && value.isNotEmpty()) {
                SharedPrefsUtils.put(sessionStore.prefs, oldKey, value)
                SharedPrefsUtils.put(preferencesProvider.prefs, oldKey, "")
            }
        }

        ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Client initialization.")
        // client id creation: a name-based (version 5) UUID from the configured id, else a random one
        val newClientID = (if (!config.id.isNullOrEmpty()) {
            val namespace = ClientIdNamespace.uuid
            // Hashes the 16 namespace bytes, most significant half first, followed by the UTF-8
            // bytes of config.id, so the same id always yields the same UUID.
            val md = MessageDigest.getInstance("SHA-1")
            md.update(
                ByteBuffer.allocate(2 * java.lang.Long.SIZE / java.lang.Byte.SIZE)
                    .putLong(namespace.mostSignificantBits).putLong(namespace.leastSignificantBits)
                    .array()
            )
            md.update(config.id.toByteArray(Charsets.UTF_8))
            val hash = md.digest()
            // Byte 6 keeps its low four bits under a high nibble of 5, and byte 8 keeps its low
            // six bits under top bits 10; for example 0xA3 becomes 0x53 and 0xF1 becomes 0xB1.
            hash[6] = (0x50 or (hash[6].toInt() and 0x0f)).toByte()
            hash[8] = (0x80 or (hash[8].toInt() and 0x3f)).toByte()
            // Only the first 16 of the 20 SHA-1 bytes are used, read as two big-endian longs.
            val buffer = ByteBuffer.wrap(hash, 0, 2 * java.lang.Long.SIZE / java.lang.Byte.SIZE)
            UUID(buffer.long, buffer.long)
        } else {
            UUID.randomUUID()
        }).toString()
        // The new id is written only when none exists for the current environment, so a random id
        // generated on later launches is discarded and the stored id stays stable.
        val clientIdStorage = configProvider.storage
        var clientIdKey = "client_id"
        // The sandbox id is checked by reading the preferences directly, while the production id
        // is checked through storage.clientId.
        if (config.isSandbox) {
            clientIdKey = "client_id_sandbox"
            val storedClientID = clientIdStorage.prefs.getString(clientIdKey, "") ?: ""
            if (storedClientID.isEmpty()) {
                SharedPrefsUtils.put(clientIdStorage.prefs, clientIdKey, newClientID)
            }
        } else {
            if (clientIdStorage.clientId.isEmpty()) {
                SharedPrefsUtils.put(clientIdStorage.prefs, clientIdKey, newClientID)
            }
        }

        val app = com.talvotix.sdk.model.config.Application(
            application, preferencesProvider, config.apiKey
        )
        // geo_ip is read as false when it was never stored.
        userConfig = UserConfig(
            application,
            preferencesProvider,
            app,
            configProvider,
            preferencesProvider.prefs.getBoolean("geo_ip", false),
            config.isSandbox
        )

        // A single client with logging and header interceptors and 35-second connect, read and
        // write timeouts, shared by the network client, session tracker and resource loader.
        val builder = OkHttpClient.Builder()
            .also {
                it.interceptors().add(HttpLogInterceptor())
                it.interceptors().add(RequestHeaderInterceptor())
                it.connectTimeout(35, TimeUnit.SECONDS)
                it.readTimeout(35, TimeUnit.SECONDS)
                it.writeTimeout(35, TimeUnit.SECONDS)
            }.build()

        val networkClient = NetworkClient(builder, preferencesProvider)

        // Built before the trackers, the loader and the controller, because each of them takes it
        // as a constructor argument.
        authManager =
            AuthorizationManager(
                application,
                networkClient,
                preferencesProvider,
                sessionStore,
                userConfig,
                preferencesProvider
            )
        sessionTracker = SessionTracker(
            application,
            builder,
            preferencesProvider,
        )
        analyticsTracker = AnalyticsTracker(
            application,
            networkClient,
            authManager,
            preferencesProvider,
            sessionStore
        )

        val featuresResolver = FeaturesResolver(analyticsProvider, sessionStore, preferencesProvider)
        featuresProvider = FeaturesProvider(
            analyticsProvider,
            analyticsTracker,
            sessionStore,
            preferencesProvider
        )
        val resourceLoader = StoredAppFeaturesStorage(application, builder)
        storedAppFeaturesProvider = StoredAppFeatureStore(featuresResolver, resourceLoader)
        val appStateSource = SessionEvents
        val storedFeaturesUpdater = StoredFeaturesUpdater(storedAppFeaturesProvider, appStateSource)
        val lifecycleEvents = SessionEvents.foregroundState
        // Stored features are re-resolved one after another whenever any of the sources emits
        if (storedFeaturesUpdater.subscription == null) {
            storedFeaturesUpdater.subscription = Observable.merge(
                lifecycleEvents.map { Unit },
                foregroundSubject.map { Unit },
                storedFeaturesUpdater.source.sessionStarts.map { Unit }
            )
                .filter { storedFeaturesUpdater.shouldUpdate() }
                .observeOn(storedFeaturesUpdater.scheduler)
                .concatMapCompletable { storedFeaturesUpdater.update() }
                .subscribe({ }, { })
        }

        // The trailing lambda makes the loader read acquisitionCost at each load rather than
        // capturing its value at construction.
        campaignsLoader = CampaignsLoader(
            networkClient,
            authManager,
            sessionStore,
            consentStore,
            userConfig
        ) { acquisitionCost }
        authorizedApiClient = AuthorizedApiClient(application, networkClient, authManager)
        authorizedStorageClient = AuthorizedStorageClient(application, preferencesProvider, authManager)
        val stateApi = StateApi(authManager, networkClient)
        stateController = StateController(
            stateApi,
            authManager,
            configProvider,
            analyticsTracker,
            analyticsProvider,
            preferencesProvider,
            deviceInfo,
            sessionStore
        )
        purchaseTracker.networkClient = networkClient
        purchaseTracker.tokenProvider = authManager
        // Each new token may name another client whose id and progress this client takes, and
        // each restored state is applied over the preferences.
        authManager.observeAuthTokenChanged().subscribe { ClientRestoreHandler(this, 0).invoke(it) }
        stateController.restored.subscribe { ClientRestoreHandler(this, 1).invoke(it) }
        // Each loaded context brings the features, limits and content, and then signals the
        // features, which lets its campaigns through below.
        campaignsLoader.contexts.subscribe { context ->
            featuresProvider.updateFeatures(context.features ?: emptyMap())
            storedAppFeaturesProvider.updateFeatures(context.storedFeatures ?: emptyMap())
            context.limits?.let { limitsStore.updateLimits(it) }
            contentHolder.content = context.content
            featuresSignal.onNext(Unit)
        }
        val background = Schedulers.io()
        // Whenever the features signal or campaign updates emit, the latest campaigns are written
        // to the campaigns store on the background scheduler; the features value itself is
        // ignored.
        Observable.combineLatest(featuresSignal, campaignsLoader.campaignsUpdates) { _, campaigns -> campaigns }
            .observeOn(background)
            .subscribe { campaigns -> campaignsStore.campaigns = campaigns }
        // The running offers follow the campaigns of each loaded context.
        campaignsLoader.campaignsUpdates.observeOn(AndroidSchedulers.mainThread())
            .subscribe { campaigns -> ltoCampaignUpdater.updateCampaigns(campaigns) }
        // State controller updates are subscribed to on the background scheduler, but loadContext
        // is called on the main thread.
        stateController.updates.subscribeOn(background).observeOn(AndroidSchedulers.mainThread())
            .subscribe { loadContext() }

        // Cached state belongs to one environment and is dropped when switching between sandbox and production
        val wasSandbox = preferencesProvider.prefs.getBoolean("KEY_IS_SANDBOX", false)
        // On first launch the stored flag reads false, so a first sandbox run also takes this
        // path. Limits, products and content are emptied first so that setupDefaultContext, which
        // fills only empty ones, refills them from the bundled context. The token reset then
        // forces fresh authorization for the reload.
        if (wasSandbox != config.isSandbox) {
            preferencesProvider.prefs.edit { putBoolean("KEY_IS_SANDBOX", config.isSandbox) }
            hubClient.value.reset()
            campaignsStore.setContext(null)
            limitsStore.limits = null
            defaultProducts = listOf()
            contentHolder.content = null
            featuresProvider.updateFeatures(emptyMap())
            storedAppFeaturesProvider.updateFeatures(emptyMap())
            setupDefaultContext()
            authManager.resetToken()
            loadContext()
        }

        // The stored in-app status is upgraded only when a purchased product is recorded and both
        // the parsed status and the raw string differ from purchased, so an already purchased
        // state skips the block.
        val purchasedProducts = analyticsProvider.storage.prefs.getStringSet("purch_products", emptySet())!!
        if (purchasedProducts.isNotEmpty()) {
            val status = InAppStatus.fromValue(preferencesProvider.inAppStatus)
            val purchasedStatus = InAppStatus.PURCHASED
            if (status != purchasedStatus && preferencesProvider.inAppStatus != purchasedStatus.stringValue) {
                SharedPrefsUtils.put(preferencesProvider.prefs, "in_app_status", purchasedStatus.stringValue)
                // The content refresh runs through the content store's own execute call.
                contentStore.execute { contentStore.refresh() }

                // Resolution depends on the in-app status just written, so live and default
                // features are re-resolved from their raw forms, and one change event is emitted
                // if either result differs.
                val resolvedFeatures = featuresProvider.resolver.resolve(featuresProvider.rawFeatures)
                val featuresChanged = if (featuresProvider.features != resolvedFeatures) {
                    featuresProvider.features = resolvedFeatures
                    true
                } else {
                    false
                }
                val resolvedDefaults = featuresProvider.resolver.resolve(featuresProvider.rawDefaultFeatures)
                val defaultsChanged = if (featuresProvider.defaultFeatures != resolvedDefaults) {
                    featuresProvider.defaultFeatures = resolvedDefaults
                    true
                } else {
                    false
                }
                if (featuresChanged || defaultsChanged) {
                    featuresProvider.changes.onNext(Unit)
                }

                // Both comparisons and assignments happen under the stored provider's lock so they
                // stay consistent with other resolutions; the change event is emitted after
                // leaving the lock.
                val storedChanged = synchronized(storedAppFeaturesProvider.lock) {
                    val storedFeatures = storedAppFeaturesProvider.resolve(storedAppFeaturesProvider.rawFeatures)
                    val storedFeaturesChanged = if (storedAppFeaturesProvider.features == storedFeatures) {
                        false
                    } else {
                        storedAppFeaturesProvider.features = storedFeatures
                        true
                    }
                    val storedDefaults = storedAppFeaturesProvider.resolve(storedAppFeaturesProvider.rawDefaultFeatures)
                    val storedDefaultsChanged = if (storedAppFeaturesProvider.defaultFeatures == storedDefaults) {
                        false
                    } else {
                        storedAppFeaturesProvider.defaultFeatures = storedDefaults
                        true
                    }
                    storedFeaturesChanged || storedDefaultsChanged
                }
                if (storedChanged) {
                    storedAppFeaturesProvider.changes.onNext(Unit)
                }
                // Runs only after every feature set has been updated for the new purchase status.
                syncTask.run()
                purchaseEvents.onNext(Unit)
            }
        }

        // Foreground transitions reload the context, and background transitions clear the started
        // flag.
        SessionEvents.foregroundState.skip(1).filter { it }.subscribe { onAppForeground() }
        SessionEvents.foregroundState.filter { !it }.subscribe { onAppBackground() }
    }

    /**
     * Reads talvotix_config.json from the assets; if the asset is missing or parsing gives null,
     * nothing changes.
     */
    fun setupDefaultContext() {
        Log.d(ErrorLogger.tag(), "Setup default context")
        val assets = application.assets
        val json = AssetUtils.readAsset(assets, "talvotix_config.json")
        val context = if (json != null) {
            JsonUtils.fromJson(CampaignsContext::class.java, json)
        } else {
            null
        }
        if (context != null) {
            Log.d(ErrorLogger.tag(), "Init default context")
            // Campaigns are parsed with the current client id, and a null result falls back to an
            // empty list; campaigns and default content are always replaced.
            campaignsStore.campaigns = context.parsedCampaigns(clientId) ?: listOf()
            contentStore.defaultContent = context.defaultContent ?: listOf()
            // Limits, default products and content are filled only when empty, so values already
            // loaded from a fetched context are not overwritten.
            if (limitsStore.limits == null) {
                val limits = context.limits
                if (limits != null) {
                    limitsStore.updateLimits(limits)
                }
            }
            if (defaultProducts.isEmpty()) {
                defaultProducts = context.defaultProducts ?: listOf()
            }
            if (contentHolder.content == null) {
                contentHolder.content = context.content
            }

            // The raw defaults are kept so that a later status change can re-resolve them; a
            // change event fires only when the resolved result differs.
            val features = context.features ?: emptyMap()
            val parsedFeatures = FeatureParser.parse(features)
            featuresProvider.rawDefaultFeatures = parsedFeatures
            val resolvedFeatures = featuresProvider.resolver.resolve(parsedFeatures)
            if (featuresProvider.defaultFeatures != resolvedFeatures) {
                featuresProvider.defaultFeatures = resolvedFeatures
                featuresProvider.changes.onNext(Unit)
            }

            val storedFeatures = context.storedFeatures ?: emptyMap()
            // Stored features follow the same steps under the provider's lock, and the event is
            // emitted outside it.
            val storedChanged = synchronized(storedAppFeaturesProvider.lock) {
                storedAppFeaturesProvider.rawDefaultFeatures = FeatureParser.parse(storedFeatures)
                val resolvedStored = storedAppFeaturesProvider.resolve(storedAppFeaturesProvider.rawDefaultFeatures)
                if (storedAppFeaturesProvider.defaultFeatures == resolvedStored) {
                    false
                } else {
                    storedAppFeaturesProvider.defaultFeatures = resolvedStored
                    true
                }
            }
            if (storedChanged) {
                storedAppFeaturesProvider.changes.onNext(Unit)
            }
        }
    }

    /**
     * Builds a request from the media source saved in the loader's storage and the current
     * acquisition cost, then decides under the loader's lock whether to start a load or queue the
     * request. Each call starts at most one load.
     */
    fun loadContext() {
        val loader = campaignsLoader
        var request: ContextRequest? = null
        val prefs = loader.storage.prefs
        val source = MediaSource(
            prefs.getString("source_network_name", null),
            prefs.getString("source_campaign_name", null),
            prefs.getString("source_ad_group", null)
        )
        val cost = loader.acquisitionCostProvider()
        val fullRequest = ContextRequest(source, cost)
        synchronized(loader.lock) {
            // The first request goes out without the acquisition cost; the full one is queued
            val nextRequest = if (loader.isFirstLoad) {
                loader.isFirstLoad = false
                // With a cost of none, the first request and the full one would be equal, so
                // nothing is queued.
                if (cost != AcquisitionCost.None) {
                    loader.pendingRequest = fullRequest
                }
                ContextRequest(source, AcquisitionCost.None)
            } else {
                fullRequest
            }
            // While a load runs, the full request replaces any queued one, so only the latest is
            // kept. For example, a first call with a cost starts a cost-free load and queues the
            // full request; a second call during that load queues the full request again.
            if (loader.state == LoadingState.LOADING) {
                loader.pendingRequest = fullRequest
            } else {
                loader.state = LoadingState.LOADING
                request = nextRequest
            }
        }
        // Copied to a val so the lambda captures a non-null request; the token fetch and the load
        // run outside the lock.
        val startRequest = request
        if (startRequest != null) {
            ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "Start context loading.")
            loader.authManager.fetchAuthorizationToken { token -> loader.loadContext(startRequest, token) }
        }
    }

    /**
     * Sets up the client's components for its first session.
     */
    fun startComponents() {
        started.set(true)
        // The first step is the first foreground; a background before it has no session to end.
        lifecycleListener = SessionEvents.foregroundState.distinctUntilChanged().skipWhile { !it }.subscribe { foreground ->
            val step = if (foreground) 12 else 13
            ReceiverAction(0, this, TalvotixClient::class.java, "onAppForeground", "onAppForeground()V", 0, step).invoke()
        }
    }

    private fun onAppForeground() {
        loadContext()
    }

    /**
     * Only the started flag changes here; the loaded context and stores are kept.
     */
    private fun onAppBackground() {
        started.set(false)
    }

    companion object
}

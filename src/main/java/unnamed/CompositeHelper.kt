/*
 * Bundles many unrelated helpers behind two untyped slots, target and delegate. The constructor
 * that is called decides what goes into each slot, and every method then casts them to the types
 * it expects. So a method only works on an instance built by the matching constructor: the emoji
 * text methods need the EditText constructor, the cache methods need mode 12, and processIntent
 * needs context mode 1. Some methods also write back into the slots, such as applySpan, applyEdits
 * and the clipboardManager getter, so a later call sees what an earlier call left there. The
 * companion holds shared static state, plus preference and image-decoding helpers.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.KeyListener
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.animation.Animation
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.widget.ConstraintSet
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.TelemetryLogging
import com.google.android.gms.common.internal.TelemetryLoggingClient
import com.google.android.gms.common.internal.TelemetryLoggingOptions
import com.google.android.gms.tasks.Task
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.resources.MaterialResources
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.persistence.FileStore
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.xten.ufl.R
import java.io.IOException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import retrofit2.Call
import retrofit2.CallAdapter
import zendesk.logger.Logger

/**
 * Implements several callback interfaces at once. Each override reads target or delegate, so an
 * override only makes sense on an instance whose slots hold the types it casts to.
 */
class CompositeHelper : CallAdapter<Any?, Any>, EventDispatcher, LifecycleCallback, SpanCallback {

    /**
     * Primary slot; its runtime type depends on the constructor used, and some methods replace it
     * (applySpan, applyEdits).
     */
    @JvmField
    var target: Any? = null

    /**
     * Secondary slot; also constructor-dependent, and it may be null, which wrapWithExecutor and
     * clipboardManager treat as a distinct case.
     */
    @JvmField
    var delegate: Any? = null

    constructor() {}

    /**
     * Selects a setup by mode number. Any mode not listed falls to the else branch, which starts
     * background scheduling as a side effect of construction.
     */
    constructor(context: Context, mode: Int) {
        when (mode) {
            // processIntent later casts target to Context, so it needs this mode.
            1 -> target = context
            2 -> {
                // -1 is the "nothing recorded yet" marker that sendTelemetryIfDue checks before
                // its 30-minute window test.
                delegate = AtomicLong(-1L)
                val options = TelemetryLoggingOptions.builder().setApi("ads_identifier:api").build()
                target = TelemetryLogging.getClient(context, options)
            }
            3 -> target = context
            13 -> {
                // Resolves the theme's calendar style, or throws if the theme does not define it,
                // then reads that style's attributes. Only the item styles at indices 9 and 10 are
                // kept, in target and delegate.
                val typedValue = MaterialAttributes.resolveTypedValueOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar::class.java.canonicalName)
                val resourceId: Int = typedValue.data
                val calendarAttributes: TypedArray =
                    context.obtainStyledAttributes(resourceId, R.styleable.MaterialCalendar)
                CalendarItemStyle.create(context, calendarAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0))
                CalendarItemStyle.create(context, calendarAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0))
                CalendarItemStyle.create(context, calendarAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0))
                CalendarItemStyle.create(context, calendarAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0))
                val colors: ColorStateList = MaterialResources.getColorStateList(context, calendarAttributes, R.styleable.MaterialCalendar_rangeFillColor)!!
                target = CalendarItemStyle.create(context, calendarAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0))
                CalendarItemStyle.create(context, calendarAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0))
                delegate = CalendarItemStyle.create(context, calendarAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0))
                val paint = Paint()
                paint.setColor(colors.defaultColor)
                // The TypedArray is recycled only after every index has been read; reading it
                // after recycle() is not allowed.
                calendarAttributes.recycle()
            }
            else -> {
                // The scheduler is a local and is not stored, so nothing on this instance can
                // cancel the daily task later.
                val scheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                delegate = Executors.newSingleThreadExecutor()
                target = context
                // Runs DailyTask first with zero delay and then every 86400 seconds, which is 24
                // hours. The task receives this instance, so it can reach target and delegate.
                scheduledExecutorService.scheduleAtFixedRate(
                    DailyTask(this, 27),
                    0L,
                    86400L,
                    TimeUnit.SECONDS
                )
            }
        }
    }

    constructor(channel: String, json: Json, options: ClientOptions) {
        this.delegate = channel
        target = json
    }

    constructor(editText: EditText) {
        target = editText
        // setEnabled, loadAttributes and wrapInputConnection all cast delegate to
        // EmojiEditTextHelper, so they need this constructor.
        delegate = EmojiEditTextHelper(editText)
    }

    constructor(animation: Animation) {
        target = animation
        delegate = null
    }

    constructor(target: Any?, delegate: Any?) {
        this.target = target
        this.delegate = delegate
    }

    /**
     * Picks slot contents by mode number; any unlisted mode leaves target null and puts an
     * ItemStore in delegate.
     */
    constructor(mode: Int) {
        when (mode) {
            8 -> {
                target = SlotTable(17)
                delegate = BoundsSpec(0, 0, 0, 0, false, false)
            }
            12 -> {
                target = LinkedHashMap<Any?, Any?>()
                // The map in target is guarded by this lock in putCached and getCached.
                delegate = Mutex()
            }
            23 -> {
                target = FlagHolder(true)
                delegate = FlagHolder(true)
            }
            26 -> {
                target = SlotIndex(17)
                delegate = TextEntry("", 0L, 0, 0, 0, null)
            }
            else -> {
                delegate = ItemStore()
            }
        }
    }

    /**
     * Hands the flag to the EmojiEditTextHelper in delegate. Its text watcher does nothing when it
     * already has the requested state. Otherwise it first unregisters any pending init callback,
     * so a late registry notification cannot act on the old state. It then stores the flag and,
     * when enabling, applies the registry's current load state to the EditText at once.
     */
    fun setEnabled(isEnabled: Boolean) {
        (delegate as EmojiEditTextHelper).setEnabled(isEnabled)
    }

    /**
     * Reverses one successful isBlocked call. Example: counter 0 becomes -1 and the call throws.
     * The counter is not restored, so it stays at -1.
     */
    fun unblock() {
        synchronized(this) {
            val counter = target as AtomicInteger
            counter.decrementAndGet()
            if (counter.get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    // Skipped while less than 30 minutes have passed since the recorded time.
    @Synchronized
    fun sendTelemetryIfDue(resultCode: Int, latency: Int, startMillis: Long, endMillis: Long) {
        // The stored time is read but not written here; the failure listener is given this call's
        // elapsedRealtime.
        val lastLogTime = delegate as AtomicLong
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val lastTime = lastLogTime.get()
        Log.i("AdvertisingIdClient", "shouldSendLog $lastTime")
        // Sends when no time is recorded (-1) or when the recorded time is old enough. Elapsed
        // realtime counts from boot and ignores wall-clock changes.
        if (!(lastLogTime.get() == -1L ||
                    elapsedRealtime - lastLogTime.get() > 1800000L)) return

        // log() returns a Task, and a failure listener is attached to it. Success is not observed
        // here.
        target.let {
            (it as TelemetryLoggingClient).log(
                TelemetryData(
                    0,
                    Arrays.asList(MethodInvocation(35401, resultCode, 0, startMillis, endMillis, null, null, 0, latency))
                )
            )
        }
            .addOnFailureListener(LogFailureListener(this, 2, elapsedRealtime))
    }

    override fun responseType(): Type {
        return target as Type
    }

    override fun adapt(call: Call<Any?>): Any {
        // With no executor in delegate, the call is returned unwrapped, so callbacks run
        // wherever the caller invokes them.
        val executor = delegate as Executor? ?: return call
        return ExecutorListener(executor, call)
    }

    override fun onReset() {}

    override fun onEvent(event: Any?) {}

    override fun getSpannable(): Any? {
        return target as SpannableBuilder?
    }

    /**
     * Asks the handler in target first. A missing handler counts as IGNORED, and so does a handler
     * returning IGNORED; any other result is returned directly.
     */
    override fun dispatchEvent(key: EventKey, value: Any?): DispatchResult {
        val handler = target as EventKeyHandler?
        val result = handler?.let {
            it.handle(key, value)
        } ?: DispatchResult.IGNORED
        if (result != DispatchResult.IGNORED) {
            return result
        }
        val pending = delegate as PendingEvents
        // Builds a new list with the pair appended instead of changing the old one in place.
        // Duplicate keys are all kept, in arrival order.
        pending.queue = pending.queue + Pair(key, value)
        return DispatchResult.SCHEDULED
    }

    /**
     * Always returns true, whether or not a span was added.
     */
    override fun applySpan(sequence: CharSequence, start: Int, end: Int, metadata: TypefaceEmojiRasterizer): Boolean {
        // An emoji that the system should draw itself gets no span.
        if (metadata.isPreferredSystemRender) {
            return true
        }
        // The builder is created lazily on the first span and reused for later spans. A Spannable
        // input is wrapped directly; any other CharSequence is copied into a SpannableString
        // first.
        if (target as SpannableBuilder? == null) {
            target = SpannableBuilder(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = TypefaceEmojiSpan(metadata)

        (target as SpannableBuilder).setSpan(
            span,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return true
    }

    /**
     * Under the instance lock, when the flag in delegate is false, increments the counter in
     * target and returns true; unblock decrements the same counter. When the flag is true, it
     * returns false and leaves the counter untouched.
     */
    fun isBlocked(): Boolean = synchronized(this) {
        if (!(delegate as AtomicBoolean).get()) {
            (target as AtomicInteger).incrementAndGet()
            true
        } else {
            false
        }
    }

    /**
     * Never throws. Any failure while building or encoding the message is logged, and the empty
     * string is returned instead.
     */
    fun connect(
        channel: String,
        request: ConnectRequest,
    ): String {
        return try {
            // parseJsonElement returns null rather than throwing for non-JSON input, so the
            // message may carry null data.
            val data = parseJsonElement(request.payload)
            val message = ConnectMessage(data, channel)
            (target as Json).encodeToString(ConnectMessage.serializer(), message)
        } catch (e: Exception) {
            Logger.w("Bayeux", "connect - malformed json")
            ""
        }
    }

    /**
     * Stores the entry under its own key, replacing any entry with that key. Because the map is a
     * LinkedHashMap, replacing an entry keeps its original position in the order.
     */
    suspend fun putCached(entry: CachedEntry) {
        val lock = delegate as Mutex
        lock.lock()
        try {
            val cache = target as LinkedHashMap<Any?, Any?>
            cache.put(entry.key, entry)
        } finally {
            // Release is in finally, so a failing put still frees the lock for the next caller.
            lock.unlock(null)
        }
    }

    /**
     * Returns null when the key is absent. The lock is held only for the lookup.
     */
    suspend fun getCached(key: String): Any? {
        val lock = delegate as Mutex
        lock.lock()
        try {
            val cache = target as LinkedHashMap<Any?, Any?>
            return cache.get(key)
        } finally {
            lock.unlock(null)
        }
    }

    suspend fun submitUpdates(updates: HashMap<*, *>) {
        val sink = (target as UpdateSource).getSink()
        sink.submit(updates)
    }

    /**
     * Applies the commands in list order through the EditProcessor in delegate, which keeps the
     * buffer and the previous state; that selection's direction decides the new one. A failing
     * command leaves the commands before it applied and is rethrown with the buffer's length,
     * composition and selection and every command of the batch. On success the new state replaces
     * target.
     */
    fun applyEdits(list: List<*>): TextFieldValue {
        val state = (delegate as EditProcessor).apply(list as List<EditCommand>)

        target = state
        return state
    }

    /**
     * Through the EmojiEditTextHelper in delegate: a NumberKeyListener and a listener that is
     * already emoji-aware are returned unchanged, and null stays null. Any other listener is
     * wrapped in an emoji-aware one, so calling this again does not wrap twice.
     */
    fun wrapKeyListener(
        listener: KeyListener?,
    ): KeyListener? = (delegate as EmojiEditTextHelper).getKeyListener(listener)

    /**
     * Reads the emojiCompatEnabled boolean and defaults to true when the attribute is absent. The
     * array is recycled in finally before setEnabled runs, so it is freed even if reading fails.
     */
    fun loadAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = (target as EditText).context.obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0)
        val index = R.styleable.AppCompatTextView_emojiCompatEnabled
        val enabled = try {
            if (array.hasValue(index)) array.getBoolean(index, true) else true
        } finally {
            array.recycle()
        }
        setEnabled(enabled)
    }

    fun newAutofillId(virtualId: Long): AutofillId {
        // Creates a child id under the autofill id of the View in delegate, using the given
        // virtual id, through the session in target.
        return (target as ContentCaptureSession).newAutofillId((delegate as View).autofillId, virtualId)
    }

    /**
     * Through the EmojiEditTextHelper in delegate: a null connection yields null. A connection that
     * is already emoji-aware passes through unchanged, and any other is wrapped together with the
     * editor info and the helper's EditText.
     */
    fun wrapInputConnection(
        connection: InputConnection?,
        info: EditorInfo,
    ): InputConnection? = (delegate as EmojiEditTextHelper).onCreateInputConnection(connection, info)

    val clipboardManager: ClipboardManager
        get() {
            // Returns the cached manager when one is present. On the first call it fetches the
            // system clipboard service through the Context in target and caches it in delegate.
            // There is no locking, so two first calls may both fetch it.
            if (delegate != null) {
                return delegate as ClipboardManager
            }

            val system = (target as Context).getSystemService("clipboard")

            delegate = system as ClipboardManager
            return delegate as ClipboardManager
        }

    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        // Messages without a "name" extra are only logged. A missing params bundle is replaced by
        // an empty one, and such events go to the delegate receiver.
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // The "_o" parameter picks the receiver: "clx" goes to target and anything else to
            // delegate. A null receiver silently drops the event.
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                target as BlockingAnalyticsEventLogger?
            } else {
                delegate as BreadcrumbAnalyticsEventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Only the first "id" attribute of the current element is used. Its value becomes the key
     * under which the parsed set goes into the SparseArray in delegate, and the method returns. If
     * no id attribute exists, nothing is parsed or stored.
     */
    fun loadConstraintSet(context: Context, parser: XmlResourceParser) {
        val data = ConstraintSet()
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            if (attributeName != null && attributeValue != null && "id" == attributeName) {
                // For a value with a slash, the part after the first slash is looked up as an id
                // resource name, e.g. "@+id/title" looks up "title". Without a slash, identifier
                // stays -1.
                var identifier = if (attributeValue.contains("/")) {
                    val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                    context.resources.getIdentifier(name, "id", context.packageName)
                } else {
                    -1
                }
                if (identifier == -1) {
                    if (attributeValue.length > 1) {
                        // Example: the value "#5" gives parseInt("5") = 5. A value that is not a
                        // number after its first character throws NumberFormatException.
                        identifier = Integer.parseInt(attributeValue.substring(1))
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                // ConstraintSet reads the set from the parser's current position to the closing
                // constraintset tag; a parse error is logged, and the partly filled set is still
                // stored under the identifier.
                data.load(context, parser)
                (delegate as SparseArray<ConstraintSet>).put(identifier, data)
                return
            }
        }
    }

    /**
     * Returns null for null input and for input whose first character is not '{' or '['. For
     * example, "42" or " {}" with a leading space is rejected without being decoded. Decoding
     * errors are logged, and null is returned.
     */
    fun parseJsonElement(str: String?): JsonElement? {
        if (str == null) {
            return null
        }
        return try {
            if (!str.startsWith("{") && !str.startsWith("[")) {
                Logger.w("Bayeux", "parseJsonElement - Received value is not valid JSON: $str")
                return null
            }
            (target as Json).decodeFromString(JsonElement.serializer(), str)
        } catch (e: Exception) {
            Logger.w("Bayeux", "parseJsonElement - Invalid JSON received: $str")
            null
        }
    }

    /**
     * Needs the context mode 1 setup: Context in target.
     */
    fun processIntent(intent: Intent): Task<*> {
        // FcmBroadcastProcessor moves the Base64 text extra "gcm.rawData64" into a decoded
        // byte-array extra named "rawData". Apps targeting SDK 26 or later whose intent lacks the
        // foreground flag are routed to the bound service; otherwise it first tries to start the
        // messaging service and falls back to the bound service when that is not allowed.
        return FcmBroadcastProcessor(target as Context).process(intent)
    }

    /**
     * Target must hold the session id string and delegate Crashlytics' FileStore, whose common
     * files directory gets the marker. createNewFile returns false for an existing file, and that
     * result is ignored; only IOException is logged.
     */
    fun createMarkerFile() {
        val sessionId: String = this.target as String

        try {
            val storage = delegate as FileStore
            val file = storage.getCommonFile(sessionId)
            file.createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + sessionId, e)
        }
    }

    // Returns an already stored file if present, otherwise queues the download.
    suspend fun download(
        url: String,
        fileName: String,
        authorization: String?,
        version: String,
        variant: String,
    ): Any {
        val storage = target as DownloadStorage
        // Example: fileName "report.pdf" and a URL ending in "file.docx" give ".pdf" and ".docx";
        // they differ, so ".docx" wins. A name without a dot gives a dot followed by the whole
        // string.
        val fileExtension = ".".plus(fileName.substringAfterLast("."))
        val urlExtension = ".".plus(url.substringAfterLast("."))
        val extension = if (fileExtension != urlExtension) urlExtension else fileExtension
        val suffix = "_" + version + "_" + variant
        // The base name drops only the last extension. A dotless fileName is used whole, and the
        // version/variant suffix and the chosen extension are appended.
        val dotIndex = fileName.lastIndexOf(".")
        val targetName = (if (dotIndex == -1) fileName else fileName.substring(0, dotIndex)) + suffix + extension
        val location = StorageLocation(StorageRoot.APPLICATION_EXTERNAL_STORAGE, StorageFolder.DOCUMENTS)
        // The storage payload must itself be a CompositeHelper whose delegate is a
        // CoroutineDispatcher, because the existence check runs there.
        val files = storage.payload as CompositeHelper
        val existing = withContext(
            files.delegate as CoroutineDispatcher,
            FileLookupBlock(location, targetName, files, 4)
        )
        if (existing != null) {
            return DownloadedFile(existing)
        }
        val uri = Uri.parse(url)
        val mimeType = UriInfo.mimeTypeOf(uri)
        // The Authorization header is sent only when a value was given; otherwise the request has
        // no headers.
        val headers: Map<String, String> = authorization?.let { mapOf("Authorization" to it) } ?: emptyMap()
        val request = DownloadRequest(url, targetName, 2, location, mimeType, headers)
        val entry = DownloadEntry(targetName, version, variant)
        // Enqueueing does not wait for the download, so the queued marker is returned immediately.
        storage.enqueue(entry, request, DownloadDefaults.STANDARD)
        return DownloadQueued.RESULT
    }

    companion object {
        @JvmField
        var defaultInstance: CompositeHelper? = null

        @JvmField
        @Volatile
        var instance: CompositeHelper? = null

        @JvmField
        val instanceLock = Any()

        /**
         * Every app-set-id preference read and write goes through this one private preferences
         * file.
         */
        @JvmStatic
        fun getAppSetIdStorage(context: Context): SharedPreferences {
            return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        }

        @JvmStatic
        @Throws(AppSetIdException::class)
        fun updateAppSetIdLastUsedTime(context: Context) {
            val preferences = getAppSetIdStorage(context)
            val currentTimeMillis = System.currentTimeMillis()
            // commit() writes synchronously and reports success. A false result is logged and
            // turned into an exception, so callers learn the timestamp was not saved.
            if (!preferences.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
                val packageName = context.packageName.toString()
                Log.e("AppSet", "Failed to store app set ID last used time for App " + packageName)
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedWebp(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options,
        ): AnimatedImageResource? {
            // DecodeListener receives the requested width, height and options and applies them
            // during decoding.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DefaultOnHeaderDecodedListener(width, height, options))
            if (drawable is AnimatedImageDrawable) {
                return AnimatedImageResource(drawable, 0)
            }
            // Any non-animated drawable is refused through Failures.unexpectedType, which throws
            // IOException.
            Failures.unexpectedType(drawable, "Received unexpected drawable type for animated webp, failing: ")
            return null
        }
    }
}

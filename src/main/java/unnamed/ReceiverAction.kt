/*
 * Packs many unrelated no-argument actions into one callable: invoke switches on caseIndex, casts
 * the stored receiver to the type that case expects, runs one step and returns its result, a
 * Boolean, null or Unit. The cases cover content-capture wrapping, thread checks, focus
 * invalidation, channel refresh and shutdown, and the foreground, background and launch handling
 * of the SDK client. Cases 12 and 13 form a pair: the foreground case registers the package
 * receiver and starts the session and purchase timers, and the background case unregisters and
 * stops them. A caseIndex paired with a receiver of another type fails with a ClassCastException.
 */
package unnamed

import android.content.IntentFilter
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.contentcapture.ContentCaptureSessionCompat
import com.talvotix.sdk.analytics.EventType
import com.talvotix.sdk.analytics.events.SimpleAnalyticsEvent
import com.talvotix.sdk.analytics.events.StartEndSessionEvent
import com.talvotix.sdk.model.config.InAppStatus
import com.talvotix.sdk.model.config.SubscriptionState
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * caseIndex picks the action; any index above 14 falls to the else branch and flushes an
 * EventCounterManager receiver.
 */
class ReceiverAction(arity: Int, receiver : Any?, owner : Class<*>, name : String, signature : String, flags: Int, val caseIndex: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex)
        {
            0 -> {
                val view = receiver as View
                // The compat preparation runs only on API 30 and newer; on older versions the
                // helper is built without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ViewCompat.setImportantForContentCapture(view, ViewCompat.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
                }
                // Returns null when the view has no content capture session, otherwise a helper
                // bound to both the session and the view.
                view.contentCaptureSession?.let { ContentCaptureSessionCompat.toContentCaptureSessionCompat(it, view) }
            }
            1 -> (receiver as Runnable).run()
            // Cases 2 and 3 report whether the caller runs on a thread whose name starts with the
            // given prefix; case 4 is true on any thread except the main looper's.
            2 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
            3 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            4 -> !Looper.getMainLooper().isCurrentThread
            5 -> {
                val holder = receiver as ScopeHolder
                holder.scope.launch(block = ScopeHolderTask(holder, null, 1))
                Unit
            }
            6 -> (receiver as Future<*>).isDone()
            7 -> {
                val holder = receiver as FocusInvalidationManager
                // Two pending sets drive this case: targetNodes holds targets whose focus is
                // rechecked and eventNodes holds listeners still owed a focus event; both are
                // emptied at the end.
                val targetNodes = holder.targetNodes
                val eventNodes = holder.eventNodes
                val owner = holder.owner
                val activeTarget = owner.findActiveTarget()
                if (activeTarget == null) {
                    // Without an active target every pending event node becomes inactive
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // Size minus two is the last group scanned; example: with three metadata
                    // longs, groups 0 and 1 are visited.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            // The test holds when every control byte of the group has its top bit
                            // set and its low bit clear, so no byte marks a live slot and the
                            // whole group is skipped.
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 for lastIndex
                                // itself: for group 1 and lastIndex 1 the difference 0 inverts to
                                // -1, whose sign bit shifted down gives 1.
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    // A slot byte below 0x80 holds a live element
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventListener).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    // Each shift brings the next slot's control byte into the low
                                    // eight bits.
                                    slots = slots shr 8
                                }
                                // A short count happens only on the last group, so the scan stops
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // Only an active target that is itself pending re-evaluates its focus before
                    // its state is read.
                    if (targetNodes.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    // The state is read after invalidateFocus so the events below carry the
                    // refreshed value.
                    val state = activeTarget.currentState()
                    // The upward walk needs an attached modifier node; a detached one reaches the
                    // illegal-state call before any event is sent.
                    if (!activeTarget.node.isAttached) {
                        PreconditionUtils.throwIllegalState("visitAncestors called on an unattached node")
                    }
                    // Walk from the active target up to the root, notifying pending event nodes on the way
                    var current: ChainNode? = activeTarget.node
                    var layoutNode: TreeLayoutNode? = activeTarget.requireLayoutNode()
                    var focusTargets = 0
                    while (layoutNode != null) {
                        // The head's aggregate kind set covers the whole chain of this layout
                        // node, so a chain without any of these bits is skipped without visiting
                        // its nodes.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (current != null) {
                                val kindSet = current.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // focusTargets counts the focus targets passed so far,
                                        // starting with the active target itself.
                                        focusTargets++
                                    }
                                    if (current is FocusEventListener && eventNodes.contains(current)) {
                                        // Listeners up to and including the first focus target get
                                        // its real state; example: once a second target is passed
                                        // the count is 2, so listeners above it get ActiveParent.
                                        if (focusTargets <= 1) {
                                            current.onFocusEvent(state)
                                        } else {
                                            current.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removing a reached listener keeps it out of the Inactive
                                        // sweep that follows.
                                        eventNodes.remove(current)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        // Moving to the parent layout node restarts the inner walk from the tail
                        // of that node's chain.
                        layoutNode = layoutNode.parentNode()
                        current = layoutNode?.nodes?.tail as TailNode?
                    }
                    // Event nodes that were not reached lose focus
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slots = metadata[group]
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(group shl 3) + slot] as FocusEventListener).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                // After events are sent, focus is reset when no target is active or the root
                // target has ended up Inactive.
                if (owner.findActiveTarget() == null || owner.rootTarget.currentState() == FocusStatus.Inactive) {
                    owner.resetFocus()
                }
                targetNodes.clear()
                eventNodes.clear()
                // Clearing the flag lets a later change schedule a new invalidation pass.
                holder.invalidationScheduled = false
                Unit
            }
            8 -> FocusTarget.resolve((receiver as NodeHolder).node)
            9 -> (receiver as ChannelHolder).refresh()
            10 -> (receiver as ChannelHolder).refresh()
            11 -> {
                val connectionHolder = receiver as ConnectionHolder
                // Shutdown order: cancel the coroutine scope, stop the holder, then close its
                // connection channel.
                connectionHolder.coroutineScope.cancel(null)
                connectionHolder.stop()
                connectionHolder.connectionManager.channel.close()
                Unit
            }
            12 -> {
                val client = receiver as TalvotixClient
                Log.d("[Talvotix][${Thread.currentThread().name}]", "onAppForeground()")

                // Package broadcasts carry a package URI, so the filter needs the package data
                // scheme to match PACKAGE_ADDED.
                val packageFilter = IntentFilter("android.intent.action.PACKAGE_ADDED").apply {
                    addDataScheme("package")
                }
                val packageReceiver = PackageReceiver(client, 3)
                client.context.registerReceiver(packageReceiver, packageFilter)
                // The receiver is kept so case 13 can unregister it on background.
                client.packageReceiver = packageReceiver

                client.campaignEvaluator().evaluate()

                val queue = client.taskQueue()
                queue.execute(QueueTask(queue, 1))

                val tracker = client.analyticsTracker
                // The start time recorded here becomes the start of the session event built in
                // case 13.
                tracker.sessionStartTime = FileUtils.currentTimestamp()
                val sessionTimer = tracker.sessionTimer.value
                val currentTime = System.currentTimeMillis()
                // The stored timer is zeroed and then restarted from the current wall-clock time,
                // so elapsed time from an earlier session is dropped.
                val storage = sessionTimer.storage
                storage.value.saveStartTime(0L)
                storage.value.saveElapsedTime(0L)
                storage.value.saveStartTime(currentTime)
                // Any earlier tick subscription is disposed first so only one interval drives the
                // timer.
                val subscription = sessionTimer.subscription
                if (subscription != null) {
                    subscription.dispose()
                }
                // Ticks start after a delay of 1 second and repeat every 30 seconds, on the
                // computation scheduler.
                sessionTimer.subscription = Observable.interval(1L, 30L, TimeUnit.SECONDS, Schedulers.computation())
                    .subscribe(TimerTick(sessionTimer, 10))
                for (handler in tracker.handlers.values) {
                    handler.onForeground()
                }

                client.campaignUpdater.value.start()

                val purchaseTracker = client.purchaseTracker
                val interval = purchaseTracker.interval
                // The purchase check period is floored at 1000: an interval of 500 becomes 1000,
                // while 5000 stays 5000.
                val period = if (interval < 1000L) 1000L else interval
                purchaseTracker.timer = PurchaseCheckTimer(purchaseTracker, 0, period).start()
                Unit
            }
            13 -> {
                val client = receiver as TalvotixClient
                ErrorLogger.log(Thread.currentThread(), StringBuilder("[Talvotix]["), ']', "onAppBackground()")
                // Both branches clear packageReceiver, so a receiver already gone, which makes
                // unregisterReceiver throw IllegalArgumentException, is not retried on the next
                // background.
                client.packageReceiver?.let { packageReceiver ->
                    try {
                        client.context.unregisterReceiver(packageReceiver)
                        client.packageReceiver = null
                    } catch (e: IllegalArgumentException) {
                        client.packageReceiver = null
                        ErrorLogger.log("Error while unregister receiver", e)
                    }
                }

                client.campaignEvaluator()
                client.taskQueue()

                val tracker = client.analyticsTracker
                val preferences = tracker.preferences
                // The event spans the session from the start time stored on foreground to now,
                // with the stored session counter and basic-integration flag defaulting to 0 and
                // false when absent.
                val event = StartEndSessionEvent(
                    tracker.sessionId,
                    preferences.prefs.getInt("session_counter", 0),
                    tracker.sessionStartTime,
                    FileUtils.currentTimestamp(),
                    FileUtils.versionName(tracker.context),
                    preferences.prefs.getBoolean("KEY_IS_BASIC_INTEGRATION", false)
                )
                tracker.track(EventType.SESSION_START_END, listOf(event))
                val sessionTimer = tracker.sessionTimer.value
                val subscription = sessionTimer.subscription
                val storage = sessionTimer.storage
                // Disposing the tick subscription and zeroing start and elapsed time stop session
                // timing until the next foreground.
                if (subscription != null) {
                    subscription.dispose()
                }
                storage.value.saveStartTime(0L)
                storage.value.saveElapsedTime(0L)
                for (handler in tracker.handlers.values) {
                    handler.onBackground()
                }

                val purchaseTracker = client.purchaseTracker
                // A null timer, as before any foreground, is skipped.
                purchaseTracker.timer?.cancel()
                purchaseTracker.stopTracking()
                Unit
            }
            14 -> {
                val tracker = receiver as AnalyticsTracker
                // Generate new session id
                tracker.sessionId = UUID.randomUUID().toString()

                val preferences = tracker.preferences
                // The launch event reads subscription and in-app status from stored values and
                // carries the new session id, with counter and basic flag defaulting to 0 and
                // false.
                val event = SimpleAnalyticsEvent(
                    SubscriptionState.fromValue(tracker.subscriptionStore.subscriptionStateValue()).stringValue,
                    InAppStatus.fromValue(preferences.inAppStatus).stringValue,
                    FileUtils.versionName(tracker.context),
                    preferences.prefs.getInt("session_counter", 0),
                    tracker.sessionId,
                    isBasicIntegration = preferences.prefs.getBoolean("KEY_IS_BASIC_INTEGRATION", false),
                    sdkVersion = "5.0.3"
                )
                tracker.track(EventType.APP_LAUNCH, listOf(event))
                val sessionTimer = tracker.sessionTimer.value
                val sessionId = tracker.sessionId
                // The new id is written to the timer's preferences under session_id after the
                // launch event is tracked.
                SharedPrefsUtils.put(
                    sessionTimer.storage.value.prefs,
                    "session_id",
                    sessionId
                )
                Unit
            }
            else -> (receiver as EventCounterManager).flush()
        }
    }
}

/*
 * The app's process lifecycle as the SDK sees it: foregroundState tells whether an activity of
 * the app is started, and sessionStarts fires each time the app comes to the foreground.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean

object SessionEvents {
    @JvmField
    val sessionStarts: PublishSubject<Unit> = PublishSubject.create()

    @JvmField
    val foregroundState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Session-wide flags and signals that other parts of the app forward here.
     */
    @JvmField
    val featureFlags: PublishSubject<Boolean> = PublishSubject.create()

    @JvmField
    val sessionSignals: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Set once the first session has started.
     */
    @JvmField
    val started = AtomicBoolean(false)

    private var application: Application? = null
    private var startedActivities = 0

    /**
     * Watches the application's activities; later calls for the same application change nothing.
     */
    @JvmStatic
    fun initialize(application: Application) {
        if (this.application === application) return
        this.application = application
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) {
                    foregroundState.onNext(true)
                    started.set(true)
                    sessionStarts.onNext(Unit)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedActivities == 0) foregroundState.onNext(false)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}

/*
 * Keeps event and campaign counters in shared preferences and resets their session and daily
 * scopes. The constructor builds many CounterTracker objects over one preference writer, clears
 * session counters, runs a catch-up daily reset and schedules the next one at local midnight. It
 * clears VERSION entries when the stored counters version is 0, subscribes to session starts, and
 * copies global campaign counts to nested campaign types once. The two reset methods walk the same
 * trackers, each with its own key.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import com.talvotix.sdk.model.CampaignType;
import com.talvotix.sdk.model.CampaignTypeKt;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class EventCounterManager {

    public final SharedPrefsSpec settings;
    public final SharedPrefsSpec storage;
    public final LinkedHashMap countersByDate;
    public final LinkedHashMap countersByName;
    /**
     * Per-session values, emptied by every session reset.
     */
    public final Map sessionValues;
    public final LinkedHashMap countersByCampaign;
    /**
     * The campaigns and their shown impressions by campaign name, and the impressions by campaign
     * type, that the campaign update handler re-filters.
     */
    public final LinkedHashMap campaigns;
    public final LinkedHashMap impressions;
    public final LinkedHashMap impressionsByType;
    public final CounterTracker activeCounter;
    public final CounterTracker rangeCounter;
    public final CounterTracker periodCounter;
    public final CounterTracker sdkStateCounter;
    public final CounterTracker triggerCounter;
    public final CounterTracker totalCounter;
    public final CounterTracker streakCounter;
    public final CounterTracker firstSeenCounter;
    public final CounterTracker launchCounter;
    public final CounterTracker counterKey;
    public final CounterTracker versionCounter;
    /**
     * Emptied on every session reset, so a registration lasts only until the next session starts.
     */
    public final CopyOnWriteArrayList listeners;
    public final CounterTracker windowCounter;
    public final CounterTracker scopeCounter;
    public final CounterTracker batchCounter;
    /**
     * Main-looper handler used only for the midnight reset; scheduleDailyReset removes all of its
     * callbacks before posting a new one.
     */
    public final Handler mainHandler;

    public EventCounterManager(SharedPrefsSpec settings, SharedPrefsSpec storage, PreferenceWriter scopeStore, PreferenceWriter counterStore, CoroutineDispatcher dispatcher) {
        super();
        this.settings = settings;
        this.storage = storage;
        this.countersByName = new LinkedHashMap();
        this.countersByDate = new LinkedHashMap();
        this.campaigns = new LinkedHashMap();
        this.countersByCampaign = new LinkedHashMap();
        this.listeners = new CopyOnWriteArrayList();
        this.sessionValues = Collections.synchronizedMap(new LinkedHashMap());
        this.versionCounter = new CounterTracker(counterStore);
        this.counterKey = new CounterTracker(counterStore);
        this.firstSeenCounter = new CounterTracker(counterStore);
        this.launchCounter = new CounterTracker(counterStore);
        this.sdkStateCounter = new CounterTracker(counterStore);
        this.activeCounter = new CounterTracker(counterStore);
        this.streakCounter = new CounterTracker(counterStore);
        this.rangeCounter = new CounterTracker(counterStore);
        this.periodCounter = new CounterTracker(counterStore);
        this.windowCounter = new CounterTracker(counterStore);
        this.batchCounter = new CounterTracker(counterStore);
        this.triggerCounter = new CounterTracker(counterStore);
        this.totalCounter = new CounterTracker(counterStore);
        this.impressions = new LinkedHashMap();
        this.impressionsByType = new LinkedHashMap();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.scopeCounter = new CounterTracker(scopeStore);
        // Session counters are cleared on every construction, before any session-start event
        // arrives.
        this.resetSessionCounters();
        // Runs the daily reset now if the last one was not today, then arms the timer for the next
        // midnight.
        this.scheduleDailyReset();
        // When the stored counters version is 0, the VERSION-keyed entries of these trackers and
        // the store are cleared.
        if (settings.getCountersVersion() == 0) {
            this.versionCounter.reset(CountersVersionKey.VERSION);
            CounterScope versionKey = CounterScope.VERSION;
            this.counterKey.reset(versionKey);
            counterStore.remove(versionKey.getKey());
            counterStore.remove(versionKey.getKey());
            counterStore.remove(versionKey.getKey());
            counterStore.remove(versionKey.getKey());
            counterStore.remove(versionKey.getKey());
            this.sdkStateCounter.reset(SyncVersionKey.VERSION);
        }
        Observable<Unit> sessionStarts = SessionEvents.sessionStarts;
        // Reset the session counters whenever a new session starts
        sessionStarts.subscribe(unit -> this.resetSessionCounters());
        // The flag defaults to true, so the migration runs on the first launch that sees no flag;
        // it is set to false below and does not run again.
        if (storage.prefs.getBoolean("update_event_counters", true)) {
            // One-time copy of each campaign type's global count to its nested campaign type
            for (CampaignType type : (Iterable<CampaignType>) CampaignType.getEntries()) {
                // Only campaign types that have a nested type are copied; the others are skipped.
                if (CampaignTypeKt.getNestedCampaignType(type) != null) {
                    String rawValue = type.getRawValue();
                    CounterScope globalKey = CounterScope.GLOBAL;
                    // Reads the GLOBAL count stored under the type's raw value and writes it under
                    // the nested type's GLOBAL key, overwriting any value already there.
                    int count = this.activeCounter.getCount(rawValue, globalKey);
                    String nestedCampaignType = CampaignTypeKt.getNestedCampaignType(type);
                    PreferenceWriter store = this.activeCounter.store;
                    String key = store.buildKey(nestedCampaignType, globalKey.getKey());
                    store.prefs.edit().putInt(key, count).apply();
                }
            }
            SharedPreferences.Editor editor = this.storage.prefs.edit();
            editor.putBoolean("update_event_counters", false);
            editor.apply();
        }
    }

    /**
     * Checks whether a daily reset is due, then replaces any pending timer with one that fires at
     * the next local midnight.
     */
    public final void scheduleDailyReset() {
        SharedPrefsSpec storage = this.storage;
        long lastReset = storage.prefs.getLong("last_daily_reset_time", 0L);
        // A stored 0 means no reset has ever run. Otherwise the reset is skipped when the last one
        // fell on today's date. For example, a reset last done yesterday at 23:00 runs again when
        // the app starts today at 08:00, and the timestamp is updated.
        if (lastReset == 0L || !DateUtils.isToday(lastReset)) {
            resetDailyCounters();
            long now = System.currentTimeMillis();
            SharedPreferences.Editor editor = storage.prefs.edit();
            editor.putLong("last_daily_reset_time", now);
            editor.apply();
        }
        Handler mainHandler = this.mainHandler;
        // A null token removes every pending callback, so repeated calls leave only one scheduled
        // midnight task.
        mainHandler.removeCallbacksAndMessages(null);
        // Next local midnight
        final Calendar midnight = Calendar.getInstance();
        // Calendar fields 11 to 14 are hour of day, minute, second and millisecond, and 6 is day
        // of year, so this is the midnight that starts tomorrow. For example, at 22:30 the delay
        // is 90 minutes.
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        long delay = midnight.getTimeInMillis() - System.currentTimeMillis();
        mainHandler.postDelayed(this::scheduleDailyReset, delay);
    }

    /**
     * Combines purchased, subscription and free product ids from preferences, in that order, and
     * treats a missing key as an empty set.
     */
    public final LinkedHashSet getPurchasedProducts() {
        SharedPrefsSpec storage = this.storage;
        SharedPreferences prefs = (SharedPreferences) storage.prefs;
        Set<String> emptySet = Collections.emptySet();
        Set<String> purchased = prefs.getStringSet("purch_products", emptySet);
        Set<String> subscriptions = ((SharedPreferences) storage.prefs).getStringSet("purch_subs_products", emptySet);
        LinkedHashSet products = (LinkedHashSet) SetsKt.plus(purchased, subscriptions);
        Set<String> free = ((SharedPreferences) storage.prefs).getStringSet("free_products", emptySet);
        return (LinkedHashSet) SetsKt.plus(products, free);
    }

    /**
     * Clears every DAILY-keyed counter: some trackers through reset and others by removing the key
     * straight from their store. scheduleDailyReset calls this when the last reset was not today.
     * Unlike the session reset, it leaves sdkStateCounter, sessionValues and listeners untouched.
     */
    public final void resetDailyCounters() {
        this.versionCounter.reset(CountersVersionKey.DAILY);
        CounterScope storageKey = CounterScope.DAILY;
        this.counterKey.reset(storageKey);
        this.firstSeenCounter.store.remove(storageKey.getKey());
        this.launchCounter.store.remove(storageKey.getKey());
        this.activeCounter.store.remove(storageKey.getKey());
        this.streakCounter.store.remove(storageKey.getKey());
        this.totalCounter.store.remove(storageKey.getKey());
        CounterPeriod period = CounterPeriod.DAILY;
        this.rangeCounter.reset(period);
        this.periodCounter.store.remove(period.getKey());
        CounterWindow window = CounterWindow.DAILY;
        this.windowCounter.reset(window);
        this.batchCounter.store.remove(window.getKey());
        this.scopeCounter.reset(CounterSpan.DAILY);
        this.triggerCounter.reset(CounterTrigger.DAILY);
    }

    /**
     * Writes the counters' pending edits to their file.
     */
    public final void flush() {
        this.activeCounter.store.prefs.edit().commit();
        this.scopeCounter.store.prefs.edit().commit();
    }

    /**
     * Drops every count of every scope, and the per-session values.
     */
    public final void clearCounters() {
        this.activeCounter.store.prefs.edit().clear().apply();
        this.scopeCounter.store.prefs.edit().clear().apply();
        this.sessionValues.clear();
    }

    /**
     * Does the same clearing with SESSION keys. It also resets sdkStateCounter, empties
     * sessionValues and drops all listeners. It runs when the object is built and on every session
     * start.
     */
    public final void resetSessionCounters() {
        this.versionCounter.reset(CountersVersionKey.SESSION);
        CounterScope storageKey = CounterScope.SESSION;
        this.counterKey.reset(storageKey);
        this.firstSeenCounter.store.remove(storageKey.getKey());
        this.launchCounter.store.remove(storageKey.getKey());
        this.activeCounter.store.remove(storageKey.getKey());
        this.streakCounter.store.remove(storageKey.getKey());
        this.totalCounter.store.remove(storageKey.getKey());
        this.sdkStateCounter.reset(SyncVersionKey.SESSION);
        this.sessionValues.clear();
        this.listeners.clear();
        CounterPeriod period = CounterPeriod.SESSION;
        this.rangeCounter.reset(period);
        this.periodCounter.store.remove(period.getKey());
        CounterWindow window = CounterWindow.SESSION;
        this.windowCounter.reset(window);
        this.batchCounter.store.remove(window.getKey());
        this.scopeCounter.reset(CounterSpan.SESSION);
        this.triggerCounter.reset(CounterTrigger.SESSION);
    }
}

/*
 * Part of the engine stand-in (stubs/engine/engine.c): every native call the project makes into
 * the engine is handed here by the C code, logged under the tag "Engine" and kept in order, so a
 * run or a test can read what reached the engine.
 */
package engine;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class EngineRecorder {
    public static final String TAG = "Engine";

    /** One native call: the Java method's name and its arguments as passed (primitives boxed). */
    public record Call(String name, List<Object> args) {
        @Override
        public String toString() {
            return name + Arrays.deepToString(args.toArray());
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();

    private EngineRecorder() {
    }

    /** Called by the engine stand-in for each native call. */
    public static void record(String name, Object... args) {
        Object[] copy = args == null ? new Object[0] : args.clone();
        Call call = new Call(name, Collections.unmodifiableList(Arrays.asList(copy)));
        synchronized (CALLS) {
            CALLS.add(call);
        }
        Log.i(TAG, name + Arrays.deepToString(copy));
    }

    /** All calls so far, oldest first. */
    public static List<Call> calls() {
        synchronized (CALLS) {
            return new ArrayList<>(CALLS);
        }
    }

    /** The calls of one method, oldest first. */
    public static List<Call> calls(String name) {
        List<Call> result = new ArrayList<>();
        for (Call call : calls()) {
            if (call.name().equals(name)) {
                result.add(call);
            }
        }
        return result;
    }

    public static int count(String name) {
        return calls(name).size();
    }

    public static void clear() {
        synchronized (CALLS) {
            CALLS.clear();
        }
    }
}

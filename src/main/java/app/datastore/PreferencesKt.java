package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.LinkedHashMap;

public abstract class PreferencesKt {


    /** Creates and returns an empty, frozen [Preferences]. */
    public static final Preferences emptyPreferences() {
        // Built like preferencesOf, but true freezes the returned empty instance.
        return new MutablePreferences(new LinkedHashMap(), true);
    }

    /**
     * Convenience function to initialize a [MutablePreferences] on a single line.
     *
     * @param pairs The preferences to initialize this preference mapping with.
     */
    public static final MutablePreferences preferencesOf(Preferences.Pair... pairs) {

        Intrinsics.checkNotNullParameter(pairs, "pairs");
        MutablePreferences m = new MutablePreferences(new LinkedHashMap(), false);
        // The caller's array is copied first, so later changes to it do not reach the map.
        m.putAll(Arrays.copyOf(pairs,pairs.length));
        return m;
    }

}

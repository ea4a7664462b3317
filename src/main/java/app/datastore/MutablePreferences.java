/*
 * Holds preference values in a map supplied by the caller, keyed by Key, and lets them be read,
 * replaced or removed. An instance created frozen throws on every write through set or putAll.
 * Reads go straight to the map, and asMap returns a read-only view of it, so later writes show
 * through that view.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mutable version of [Preferences]. A frozen instance throws IllegalStateException on every
 * mutation.
 */
public final class MutablePreferences extends Preferences {

    /**
     * Used as given rather than copied, so changes made to this map elsewhere also show up here.
     */
    private final Map preferencesMap;
    /**
     * Fixed at construction. PreferencesSerializer.readFrom creates its instances with it set to
     * true.
     */
    private final boolean frozen;

    public MutablePreferences(Map preferencesMap, boolean startFrozen) {
        Intrinsics.checkNotNullParameter(preferencesMap, "preferencesMap");
        this.preferencesMap = preferencesMap;
        this.frozen = startFrozen;
    }

    @Override
    public Object get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return preferencesMap.get(key);
    }

    @Override
    public Map asMap() {
        return Collections.unmodifiableMap(preferencesMap);
    }

    /** Sets a value; null removes the key. A set is stored as an unmodifiable copy. */
    public final void set(Key key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        if (value == null) {
            preferencesMap.remove(key);
        } else if (value instanceof Set) {
            // Copying into a LinkedHashSet keeps the set's iteration order and stops later changes
            // to the caller's set from reaching the stored value.
            preferencesMap.put(key, Collections.unmodifiableSet(new LinkedHashSet((Set) value)));
        } else {
            preferencesMap.put(key, value);
        }
    }

    public final void putAll(Preferences.Pair... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Each pair goes through set, so a null value removes its key, a later pair with the same
        // key wins, and a frozen instance throws on the first pair before anything changes.
        for (Preferences.Pair pair : pairs) {
            set(pair.key, pair.value);
        }
    }
}

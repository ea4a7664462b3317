package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Preferences holding values by [Key].
 */
public abstract class Preferences {

    /**
     * Gets a preference value for the given key.
     */
    public abstract Object get(Key key);

    /** Returns a map view of the [Preferences] values. */
    public abstract Map asMap();

    /**
     * A "name" or key associated with a [Preferences] value.
     */
    public static final class Key {
        private final String name;

        public Key(String name) {
            Intrinsics.checkNotNullParameter(name, "name");

            this.name = name;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Keys compare by name only. intKey("a") and stringKey("a") are therefore equal and
         * address the same entry.
         */
        public boolean equals(Object other) {
            if (other instanceof Key) {
                return Intrinsics.areEqual(this.name, ((Key) other).name);
            }
            return false;
        }

        public int hashCode() {
            // Hashing by name keeps hashCode consistent with equals.
            return this.name.hashCode();
        }

        public String toString() {
            return this.name;
        }
    }

    /** A key with its value, as preferencesOf takes them. */
    public static final class Pair {
        final Key key;
        final Object value;

        public Pair(Key key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Returns a snapshot and mutable copy of this [Preferences].
     */
    public final MutablePreferences toMutablePreferences() {
        // false keeps the result mutable; toPreferences passes true to freeze it.
        return new MutablePreferences(MapsKt.toMutableMap(this.asMap()),false);
    }

    /**
     * Returns a snapshot and frozen copy of this [Preferences].
     */
    public final Preferences toPreferences() {
        return new MutablePreferences(MapsKt.toMutableMap(this.asMap()),true);
    }
}

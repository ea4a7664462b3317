/*
 * Key factories that check the name for null and wrap it in a Preferences.Key. The factory names
 * carry no type into the key, so Key equality and hashing depend on the name alone. Keys with the
 * same name from different factories are therefore equal and address the same stored value.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;

/** Preference key factories. */
public abstract class PreferencesKeysKt {


    /**
     * This is the string preference key factory, and it builds its Key exactly as the other
     * factories here do.
     */
    public static final Preferences.Key stringKey(String name) {

        // A null name throws here, before the Key constructor repeats the same check.
        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key(name);
    }

    /** Int preference key factory. */
    public static final Preferences.Key intKey(String name) {

        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key(name);
    }

    /** Boolean preference key factory. */
    public static final Preferences.Key booleanKey(String name) {

        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key(name);
    }

    /** Float preference key factory. */
    public static final Preferences.Key floatKey(String name) {

        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key(name);
    }

    /** Long preference key factory. */
    public static final Preferences.Key longKey(String name) {

        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key(name);
    }

    /** Double preference key factory. */
    public static final Preferences.Key doubleKey(String name) {

        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key(name);
    }

    /** String Set preference key factory. */
    public static final Preferences.Key stringSetKey(String name) {

        Intrinsics.checkNotNullParameter(name, "name");
        return new Preferences.Key(name);
    }

}

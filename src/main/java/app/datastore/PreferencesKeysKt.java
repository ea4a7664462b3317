package app.datastore;

import c9.k_2;

/** Preference key factories. */
public abstract class PreferencesKeysKt {


    /**
     * Every factory here builds the same untyped Key from the name alone. The value type is
     * implied only by which factory was used, and same-named keys from different factories are
     * equal.
     */
    public static final Preferences.Key stringKey(String name) {

        k_2.e(name, "name");
        return new Preferences.Key(name);
    }

    /** Int preference key factory. */
    public static final Preferences.Key intKey(String name) {

        k_2.e(name, "name");
        return new Preferences.Key(name);
    }

    /** Boolean preference key factory. */
    public static final Preferences.Key booleanKey(String name) {

        k_2.e(name, "name");
        return new Preferences.Key(name);
    }

    /** Float preference key factory. */
    public static final Preferences.Key floatKey(String name) {

        k_2.e(name, "name");
        return new Preferences.Key(name);
    }

    /** Long preference key factory. */
    public static final Preferences.Key longKey(String name) {

        k_2.e(name, "name");
        return new Preferences.Key(name);
    }

    /** Double preference key factory. */
    public static final Preferences.Key doubleKey(String name) {

        k_2.e(name, "name");
        return new Preferences.Key(name);
    }

    /** String Set preference key factory. */
    public static final Preferences.Key stringSetKey(String name) {

        k_2.e(name, "name");
        return new Preferences.Key(name);
    }

}

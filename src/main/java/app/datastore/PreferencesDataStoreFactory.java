package app.datastore;

import c9.k_2;

import java.util.List;

import n9.l0_2;

/**
 * Public factory object for creating a [DataStore<Preferences>].
 */
public final class PreferencesDataStoreFactory {

    /**
     * This is the single shared instance; the private constructor prevents others.
     */
    public static final PreferencesDataStoreFactory INSTANCE = new PreferencesDataStoreFactory();
    private PreferencesDataStoreFactory() {
    }

    /**
     * Creates a [DataStore<Preferences>].
     *
     * @param migrations The migrations handed to the underlying DataStore.
     * @param scope The scope handed to the underlying DataStore.
     * @param produceFile Function which returns the file that the new DataStore will act on. Its
     *   extension must match the preferences file extension.
     */
    public final b0.f_2 create(c0.b_2 serializer, List migrations, l0_2 scope, b9.a_2 produceFile) {
        k_2.e(migrations, "migrations");
        k_2.e(scope, "scope");
        k_2.e(produceFile, "produceFile");

        // produceFile is wrapped so the extension is checked when the file is produced, not now.
        // The built store is then wrapped in PreferencesDataStore.
        b0.f_2 dataStore = b0.g_2.a.a(PreferencesSerializer.INSTANCE , serializer,migrations,scope,new  PreferencesFileProducer(produceFile));
        return new PreferencesDataStore(dataStore);
    }

}

package app.datastore;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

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
     * @param corruptionHandler The handler that replaces the data of a corrupt file; with null, reading it fails.
     * @param migrations The migrations handed to the underlying DataStore.
     * @param scope The scope handed to the underlying DataStore.
     * @param produceFile Function which returns the file that the new DataStore will act on. Its
     *   extension must match the preferences file extension.
     */
    public final DataStore create(ReplaceFileCorruptionHandler corruptionHandler, List migrations, CoroutineScope scope, Function0 produceFile) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(produceFile, "produceFile");

        // produceFile is wrapped so the extension is checked when the file is produced, not now.
        // The built store is then wrapped in PreferencesDataStore.
        DataStore dataStore = DataStoreFactory.INSTANCE.create(PreferencesSerializer.INSTANCE, corruptionHandler, migrations, scope, new PreferencesFileProducer(produceFile));
        return new PreferencesDataStore(dataStore);
    }

}

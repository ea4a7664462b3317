/*
 * Passes both DataStore operations, the data flow and the transactional update, straight to a
 * wrapped DataStore without changing their arguments or results.
 */
package app.datastore;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/** The DataStore of [Preferences] that PreferencesDataStoreFactory builds, wrapped. */
final class PreferencesDataStore implements DataStore {

    /**
     * Every call is forwarded here; the class keeps no state of its own.
     */
    private final DataStore delegate;

    PreferencesDataStore(DataStore delegate) {
        this.delegate = delegate;
    }

    @Override
    public Flow getData() {
        return delegate.getData();
    }

    @Override
    public Object updateData(Function2 transform, Continuation continuation) {
        return delegate.updateData(transform, continuation);
    }
}

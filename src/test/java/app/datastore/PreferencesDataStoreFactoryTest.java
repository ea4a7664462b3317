/*
 * Checks a preferences store persisted to a file in a temporary folder, along with the preference
 * objects and keys it holds. The helper store builds a store from a coroutine scope and a
 * file-producing lambda, and read blocks on the first value of the store's data flow. The
 * round-trip test writes through one store, cancels and joins that store's scope, and then reads
 * the same file through a new store. The remaining tests cover a refused file name, the mutable
 * and frozen forms of preferences, and key equality.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.datastore.core.DataStore;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Collections;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PreferencesDataStoreFactoryTest {

    /**
     * The rule gives each test its own fresh directory, so files written by one test are never
     * seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    final Preferences.Key count = PreferencesKeysKt.intKey("count");
    final Preferences.Key name = PreferencesKeysKt.stringKey("name");
    final Preferences.Key tags = PreferencesKeysKt.stringSetKey("tags");

    /**
     * The store is built with null and an empty list as the first two arguments, the given scope,
     * and a lambda that hands over the file.
     */
    static DataStore store(CoroutineScope scope, File file) {
        return PreferencesDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope, () -> file);
    }

    static Preferences read(DataStore store) throws InterruptedException {
        // Kotlin suspend functions are called from Java by passing the continuation explicitly,
        // and runBlocking holds the test thread until FlowKt.first returns the first emitted
        // preferences.
        return (Preferences) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(store.getData(), continuation));
    }

    @Test
    public void valuesWrittenThroughTheStoreReadBackAlsoFromANewStore() throws Exception {
        File file = new File(folder.getRoot(), "settings.preferences_pb");
        // The scope runs on the IO dispatcher under its own parentless Job, which is what lets the
        // test cancel this store's work later.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));
        DataStore first = store(scope, file);
        // The transform copies the current preferences into a mutable form, sets all three keys
        // and returns the copy as the new stored state.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> first.updateData((preferences, c) -> {
            MutablePreferences changed = ((Preferences) preferences).toMutablePreferences();
            changed.set(count, 3);
            changed.set(name, "wheel");
            changed.set(tags, Set.of("a", "b"));
            return changed;
        }, continuation));
        assertEquals(3, read(first).get(count));

        // Cancelling and joining the first scope ends that store before a second one opens the
        // same file, so the reread must come from the file itself.
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        job.cancel(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, continuation) -> job.join(continuation));
        Preferences reread = read(store(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))), file));
        assertEquals(3, reread.get(count));
        assertEquals("wheel", reread.get(name));
        assertEquals(Set.of("a", "b"), reread.get(tags));
    }

    @Test
    public void aFileOfAnotherExtensionIsRefusedWhenItIsProduced() {
        // Only the file name differs from the round trip. Building the store succeeds, and the
        // IllegalStateException is expected only once a read makes the store produce the file.
        DataStore store = store(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null))), new File(folder.getRoot(), "settings.json"));
        assertThrows(IllegalStateException.class, () -> read(store));
    }

    @Test
    public void preferencesOfEmptyAndCopiesFreezeAsTheySay() {
        MutablePreferences made = PreferencesKt.preferencesOf(new Preferences.Pair(count, 1), new Preferences.Pair(name, "x"));
        assertEquals(1, made.get(count));
        made.set(count, 2);
        assertEquals(2, made.get(count));

        // Setting a key to null on the copy removes it there only, which shows the copy is
        // independent of the original.
        MutablePreferences copy = made.toMutablePreferences();
        copy.set(name, null);
        assertNull(copy.get(name));
        assertEquals("x", made.get(name));

        // Both objects are MutablePreferences at runtime but refuse set, while a mutable copy of
        // the empty preferences accepts it.
        assertThrows(IllegalStateException.class, () -> ((MutablePreferences) made.toPreferences()).set(count, 5));
        assertThrows(IllegalStateException.class, () -> ((MutablePreferences) PreferencesKt.emptyPreferences()).set(count, 5));
        assertEquals(0, PreferencesKt.emptyPreferences().asMap().size());
        PreferencesKt.emptyPreferences().toMutablePreferences().set(count, 5);
    }

    @Test
    public void keysAreEqualByNameAlone() {
        // Keys compare and hash by name alone, so the value 7 stored under intKey("a") is returned
        // through doubleKey("a").
        assertEquals(PreferencesKeysKt.intKey("a"), PreferencesKeysKt.stringKey("a"));
        assertEquals(PreferencesKeysKt.intKey("a").hashCode(), PreferencesKeysKt.longKey("a").hashCode());
        assertNotEquals(PreferencesKeysKt.intKey("a"), PreferencesKeysKt.intKey("b"));
        assertEquals(7, PreferencesKt.preferencesOf(new Preferences.Pair(PreferencesKeysKt.intKey("a"), 7)).get(PreferencesKeysKt.doubleKey("a")));
    }
}

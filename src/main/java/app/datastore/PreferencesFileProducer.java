/*
 * Wraps the caller's file-producing function so that the DataStore built by
 * PreferencesDataStoreFactory gets its file only after an extension check. The wrapped function is
 * called again on every invoke, and nothing is cached between calls.
 */
package app.datastore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/** Returns the produced file if it has the preferences file extension, otherwise throws an exception. */
final class PreferencesFileProducer extends Lambda implements Function0 {
    final Function0 produceFile;

    PreferencesFileProducer(Function0 produceFile) {
        super(0);
        this.produceFile = produceFile;
    }

    @Override
    public final File invoke() {
        File file = (File) produceFile.invoke();
        // A name with no dot has no extension, so it fails the comparison below.
        String extension = FilesKt.getExtension(file);
        if (!Intrinsics.areEqual(extension, PreferencesSerializer.INSTANCE.getFileExtension())) {
            String message = "File extension for file: " + file + " does not match required extension"
                    + " for Preferences file: " + PreferencesSerializer.INSTANCE.getFileExtension();
            throw new IllegalStateException(message);
        }
        return file;
    }
}

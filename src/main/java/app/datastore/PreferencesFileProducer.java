package app.datastore;

import c9.k_2;
import c9.l_2;

import java.io.File;

/** Returns the produced file if it has the preferences file extension, otherwise throws an exception. */
final class PreferencesFileProducer extends l_2 implements b9.a_2 {
    final b9.a_2 produceFile;

    PreferencesFileProducer(b9.a_2 produceFile) {
        super(0);
        this.produceFile = produceFile;
    }

    @Override
    public final File invoke() {
        File file = (File) produceFile.invoke();
        String extension = z8.f_2.g(file);
        // This runs on every invoke. A file whose extension differs from the serializer's throws
        // IllegalStateException and is never returned.
        if (!k_2.a(extension, PreferencesSerializer.INSTANCE.getFileExtension())) {
            String message = "File extension for file: " + file + " does not match required extension"
                    + " for Preferences file: " + PreferencesSerializer.INSTANCE.getFileExtension();
            throw new IllegalStateException(message.toString());
        }
        return file;
    }
}

/*
 * Converts between in-memory Preferences and the protobuf PreferenceMap. readFrom parses the
 * stream, turns each named proto value into a plain Java value under a Key of the same name, and
 * returns a frozen MutablePreferences. writeTo goes the other way over asMap, mapping each Java
 * type to the matching proto field. Both directions handle the same seven types, so a value
 * written reads back as the same type, with string sets coming back as a LinkedHashSet.
 */
package app.datastore;

import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.PreferencesMapCompat;
import androidx.datastore.preferences.PreferencesProto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Reads and writes [Preferences] in the preferences protobuf file format. */
public final class PreferencesSerializer implements Serializer {

    /**
     * Stateless singleton shared by every caller.
     */
    public static final PreferencesSerializer INSTANCE = new PreferencesSerializer();

    private PreferencesSerializer() {
    }

    public final String getFileExtension() {
        return "preferences_pb";
    }

    @Override
    public Object getDefaultValue() {
        // DataStore uses this value when there is no stored file to read.
        return PreferencesKt.emptyPreferences();
    }

    @Override
    public Object readFrom(InputStream input, Continuation continuation) {
        PreferencesProto.PreferenceMap map = PreferencesMapCompat.Companion.readFrom(input);
        Map values = new LinkedHashMap();
        for (Map.Entry<String, PreferencesProto.Value> entry : map.getPreferencesMap().entrySet()) {
            // The LinkedHashMap keeps entries in the order the parsed map yields them.
            values.put(new Preferences.Key(entry.getKey()), valueOf(entry.getValue()));
        }
        // Frozen, so values read from disk cannot be changed in place through set or putAll.
        return new MutablePreferences(values, true);
    }

    private static Object valueOf(PreferencesProto.Value value) {
        switch (value.getValueCase()) {
            case BOOLEAN: return value.getBoolean();
            case FLOAT: return value.getFloat();
            case DOUBLE: return value.getDouble();
            case INTEGER: return value.getInteger();
            case LONG: return value.getLong();
            case STRING: return value.getString();
            case STRING_SET: return new LinkedHashSet(value.getStringSet().getStringsList());
            // A value whose oneof field is unset fails the whole read rather than being skipped.
            default: throw new IllegalStateException("Value not set.");
        }
    }

    @Override
    public Object writeTo(Object preferences, OutputStream output, Continuation continuation) {
        PreferencesProto.PreferenceMap.Builder map = PreferencesProto.PreferenceMap.newBuilder();
        // The cast means an argument that is not Preferences fails with ClassCastException before
        // anything is written.
        for (Object entry : ((Preferences) preferences).asMap().entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            map.putPreferences(((Preferences.Key) e.getKey()).getName(), protoOf(e.getValue()));
        }
        try {
            map.build().writeTo(output);
        } catch (IOException e) {
            // The method declares no IOException, so a write failure is rethrown unchecked,
            // wrapping the original exception.
            throw new RuntimeException(e);
        }
        // Unit signals completion to the Kotlin caller; the write has already finished on this
        // thread.
        return Unit.INSTANCE;
    }

    private static PreferencesProto.Value protoOf(Object value) {
        PreferencesProto.Value.Builder builder = PreferencesProto.Value.newBuilder();
        if (value instanceof Boolean) {
            builder.setBoolean((Boolean) value);
        } else if (value instanceof Float) {
            builder.setFloat((Float) value);
        } else if (value instanceof Double) {
            builder.setDouble((Double) value);
        } else if (value instanceof Integer) {
            builder.setInteger((Integer) value);
        } else if (value instanceof Long) {
            builder.setLong((Long) value);
        } else if (value instanceof String) {
            builder.setString((String) value);
        } else if (value instanceof Set) {
            // The set's elements are added as the strings of a StringSet.
            builder.setStringSet(PreferencesProto.StringSet.newBuilder().addAllStrings((Set) value));
        } else {
            // Any other value type is refused with its class name rather than being dropped from
            // the file.
            throw new IllegalStateException("PreferencesSerializer does not support type: " + value.getClass().getName());
        }
        return builder.build();
    }
}

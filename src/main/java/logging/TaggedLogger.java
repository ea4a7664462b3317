/*
 * Writes Android log messages under one tag, prepending an optional bracketed prefix built once
 * from the constructor's strings. The constructor caches the lowest level that Log.isLoggable
 * allows. Only debug and verbose consult it, while error, warn and the wtf methods always log.
 */
package logging;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

/**
 * A simple helper for producing log messages through the use of an optional prefix tag. for example: {@code new
 * TaggedLogger("TAG", "prefix1", "prefix2"); logger.debug("%s, %s","Hello","World"); } will produce the following
 * output: {@code D/TAG  [prefix1,prefix2] Hello, World}
 */
public class TaggedLogger {

    private final String tag;
    private final String prefix;
    private final GmsLogger tagHelper;
    private final int logLevel;

    public TaggedLogger(String tag, String... tagPrefixes) {
        this.prefix = prefixFromStrings(tagPrefixes);
        this.tag = tag;

        tagHelper = new GmsLogger(tag);

        // Steps up from VERBOSE until isLoggable is true. For example, a tag set to INFO fails
        // VERBOSE and DEBUG and stops at INFO. If no level is loggable, the loop ends one past
        // ASSERT, so isLoggable is false for every level.
        int logLevel = Log.VERBOSE;
        while (logLevel <= Log.ASSERT && !Log.isLoggable(this.tag, logLevel)) {
            ++logLevel;
        }
        this.logLevel = logLevel;
    }

    public void debug(String format, Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, formatMessage(format, args));
        }
    }

    public void errorWithThrowable(String format, Throwable e, Object... args) {
        Log.e(tag, formatMessage(format, args), e);
    }

    public void error(String format, Object... args) {
        Log.e(tag, formatMessage(format, args));
    }

    protected String formatMessage(String format, Object... args) {
        // Formatting runs only when arguments are given, so a message without arguments passes
        // through unchanged even if it contains %.
        if (args != null && args.length > 0) {
            format = String.format(Locale.US, format, args);
        }
        return prefix.concat(format);
    }

    private static String prefixFromStrings(String... strings) {
        int length = strings.length;
        if (length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        for (int i = 0; i < length; i++) {
            // A length above 1 means at least one entry follows '[', so commas go only between
            // entries: ("a","b") gives "[a,b] ".
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(strings[i]);
        }
        sb.append("] ");
        return sb.toString();
    }

    public boolean isLoggable(int level) {
        return this.logLevel <= level;
    }

    public void verbose(String format, Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, formatMessage(format, args));
        }
    }

    public void warn(String format, Object... args) {
        Log.w(tag, formatMessage(format, args));
    }

    public void wtfWithMessage(String format, Throwable e, Object... args) {
        Log.wtf(tag, formatMessage(format, args), e);
    }

    public void wtfThrowable(Throwable throwable) {
        Log.wtf(tag, throwable);
    }
}

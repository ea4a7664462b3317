/*
 * Checks TaggedLogger against the messages ShadowLog captures per tag. Each level method formats
 * its message with the given arguments and writes it at the matching Log priority, with the
 * prefixes in square brackets in front. A logger with no prefixes writes the bare message. Levels
 * below the tag's loggable level are dropped.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {

    static List<String> logged(String tag) {
        // Each captured entry is turned into its priority number and message, so the assertions
        // check both the level and the text.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.type + " " + item.msg).collect(Collectors.toList());
    }

    @Test
    public void writesPrefixedFormattedMessagesAtEachLevel() {
        ShadowLog.setLoggable("TAG", Log.VERBOSE);
        TaggedLogger logger = new TaggedLogger("TAG", "prefix1", "prefix2");
        logger.verbose("%s, %s", "Hello", "World");
        // With argument 5, the format "%d%%" becomes "5%".
        logger.debug("%d%%", 5);
        // Called without arguments, the message is written as given, so "%s" stays literal.
        logger.warn("plain %s");
        logger.error("e%d", 1);
        logger.errorWithThrowable("e%d", new RuntimeException(), 2);
        // wtfWithMessage writes at ASSERT priority, as Log.wtf does.
        logger.wtfWithMessage("w%d", new RuntimeException(), 3);
        assertEquals(List.of(Log.VERBOSE + " [prefix1,prefix2] Hello, World", Log.DEBUG + " [prefix1,prefix2] 5%",
                Log.WARN + " [prefix1,prefix2] plain %s", Log.ERROR + " [prefix1,prefix2] e1",
                Log.ERROR + " [prefix1,prefix2] e2", Log.ASSERT + " [prefix1,prefix2] w3"), logged("TAG"));

        new TaggedLogger("BARE").warn("%s", "no prefix");
        assertEquals(List.of(Log.WARN + " no prefix"), logged("BARE"));
    }

    @Test
    public void leavesOutLevelsBelowTheTagsLoggableLevel() {
        // With the tag loggable from INFO up, verbose and debug are dropped and only the error
        // line is captured.
        ShadowLog.setLoggable("QUIET", Log.INFO);
        TaggedLogger logger = new TaggedLogger("QUIET");
        assertFalse(logger.isLoggable(Log.DEBUG));
        assertTrue(logger.isLoggable(Log.INFO));
        logger.verbose("v");
        logger.debug("d");
        logger.error("e");
        assertEquals(List.of(Log.ERROR + " e"), logged("QUIET"));
    }
}

/*
 * Checks that ReadFile joins a file's lines with no separator, so <a> and b</a> give <a>b</a>, and
 * that it returns an empty string for a missing file instead of throwing.
 */
package draretix.osid.dr.lobster;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class ReadSourceTest {

    @Test
    public void readsFileAsOneStringOrEmpty() throws Exception {
        File file = File.createTempFile("readsource", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList("<a>", "b</a>"));
        assertEquals("<a>b</a>", new ReadSource().ReadFile(file.getPath()));
        assertEquals("", new ReadSource().ReadFile(new File(file.getPath() + ".missing").getPath()));
    }
}

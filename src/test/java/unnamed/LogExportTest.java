/*
 * Checks the exported log file's layout. It starts with the 7 bytes "raccoon", then 4 bytes the
 * test skips, a 4-byte little-endian uid length, the uid bytes and a zip archive. The zip must
 * hold setting.json and at least one entry under a log folder, and the file must resolve to a
 * FileProvider content URI. The second test signs out first and expects the uid length to be zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.jalnezo.jni.RaccoonComm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class LogExportTest {

    @Test
    public void logArchiveHoldsTheLogsAndSettingsAndIsSharedThroughTheFileProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a signed-in user: the archive's header carries the uid (field 1 of the stored account)
        RaccoonComm.saveAccount(new byte[]{0x0A, 4, '1', '0', '0', '1'});
        // Writes at least one line, so a log entry exists to be archived.
        Logger.log("a line for the archive");
        File file = DebugTaskRunner.exportLogFile();
        assertNotNull(file);

        Set<String> entries = new HashSet<>();
        try (InputStream in = new FileInputStream(file)) {
            byte[] magic = new byte[7];
            assertEquals(7, in.read(magic));
            assertEquals("raccoon", new String(magic, StandardCharsets.UTF_8));
            int uidLength = 0;
            // These 4 bytes are not checked.
            in.skip(4);
            for (int i = 0; i < 4; i++) {
                // Little-endian: byte i is shifted left by 8*i, so the bytes 04 00 00 00 give 4.
                uidLength |= in.read() << (8 * i);
            }
            // 4 is the length of "1001".
            assertEquals(4, uidLength);
            // Skips over the uid so the stream is positioned at the start of the zip.
            in.skip(uidLength);
            ZipInputStream zip = new ZipInputStream(in);
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                entries.add(e.getName());
            }
        }
        assertTrue(entries.toString(), entries.contains("setting.json"));
        assertTrue(entries.toString(), entries.stream().anyMatch(name -> name.contains("/log/")));

        // getUriForFile throws IllegalArgumentException if the file is not under a path configured
        // for this authority, so this line also checks where the export is written.
        Uri uri = FileProvider.getUriForFile(app, "com.example.raccoon.dialogwidget.fileprovider", file);
        assertEquals("content", uri.getScheme());
        assertEquals("com.example.raccoon.dialogwidget.fileprovider", uri.getAuthority());
    }

    @Test
    public void aSignedOutUserExportsTooWithAnEmptyUid() throws Exception {
        // Signed out, getUid gives an empty string.
        RaccoonComm.logout();
        File file = DebugTaskRunner.exportLogFile();
        assertNotNull(file);
        try (InputStream in = new FileInputStream(file)) {
            // Skips the 7-byte magic and the 4 unchecked bytes.
            in.skip(7 + 4);
            // The OR of the four length bytes is 0 only if all four are 0, meaning the uid length
            // is 0.
            assertEquals(0, in.read() | in.read() | in.read() | in.read());
        }
    }
}

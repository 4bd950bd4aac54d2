/*
 * Checks, under Robolectric, that the manifest's application is a BaseApplication and that
 * postBackground runs a task on the thread named AppBack. It also checks that Logger writes
 * timestamped lines to the single file in the cache's log folder, and that this file includes the
 * line from the AppSlow thread's init task. The test waits on the background task through a latch.
 * It then polls the log file, because lines from other threads can arrive later.
 */
package com.dalsatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.Logger;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startsFromTheManifestLogsToItsFileAndRunsItsThreads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);

        // The latch lets the test wait up to five seconds for the task. The one-element array
        // carries the thread name out of the lambda.
        CountDownLatch ran = new CountDownLatch(1);
        String[] threadName = new String[1];
        BaseApplication.postBackground(() -> {
            threadName[0] = Thread.currentThread().getName();
            Logger.log("posted task ran");
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals("AppBack", threadName[0]);

        // The log folder is looked for under the external cache dir, and under the internal cache
        // dir when the external one is null.
        File cacheDir = app.getExternalCacheDir() == null ? app.getCacheDir() : app.getExternalCacheDir();
        File[] files = new File(cacheDir, "log").listFiles();
        // Exactly one log file is expected. If the folder were missing, listFiles would return
        // null and this line would throw.
        assertEquals(1, files.length);
        // The slow thread's init task writes its line too; wait for it.
        String log = "";
        // Polls up to 50 times at 100 ms, about five seconds, rereading the whole file on each
        // pass.
        for (int i = 0; i < 50 && !log.contains("slow init on [AppSlow]"); i++) {
            Thread.sleep(100);
            log = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(log, log.contains("slow init on [AppSlow]"));
        // "{d yyyy-MM-dd HH:mm:ss.SSS} {m}"
        assertTrue(log, log.matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} posted task ran\n.*"));
    }
}

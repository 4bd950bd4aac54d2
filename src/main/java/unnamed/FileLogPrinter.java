/*
 * Each println builds the path from folder and generated name, opens it for appending, writes one
 * flattened line and closes it again, so no stream is held between calls. Only folderPath,
 * fileNameGenerator and flattener are read when printing, and all three must be set on the
 * builder.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 把日志按 flattener 的格式追加到 folderPath 下由 fileNameGenerator 命名的文件
 */
public final class FileLogPrinter implements LogPrinter {

    public final String folderPath;
    public final LogFileNamer fileNameGenerator;
    public final BackupStrategyWrapper backupStrategy;
    public final Object cleanStrategy;
    public final PatternLogFlattener flattener;

    /**
     * Builder values are copied once; later changes to the builder do not reach this printer.
     */
    public FileLogPrinter(Builder builder) {
        this.folderPath = builder.folderPath;
        this.fileNameGenerator = builder.fileNameGenerator;
        this.backupStrategy = builder.backupStrategy;
        this.cleanStrategy = builder.cleanStrategy;
        this.flattener = builder.flattener;
    }

    /**
     * Lines from every thread go through here, so writes are serialized. A failed write is
     * reported to logcat only, never thrown at the caller.
     */
    @Override
    public synchronized void println(int level, String tag, String msg) {
        // One timestamp serves both the file name and the entry, so each line lands in the file
        // its own time names.
        long now = System.currentTimeMillis();
        File folder = new File(folderPath);
        // Recreated on each call in case the folder was removed; if it cannot be made, opening the
        // file throws and the failure goes to logcat.
        folder.mkdirs();
        File file = new File(folder, fileNameGenerator.generateFileName(level, now));
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(flattener.flatten(now, level, tag, msg));
            writer.write('\n');
        } catch (IOException e) {
            Log.e(Logger.TAG, "write log file failed: " + e);
        }
    }

    public static final class Builder {
        public String folderPath;
        public LogFileNamer fileNameGenerator;
        public BackupStrategyWrapper backupStrategy;
        public Object cleanStrategy;
        public PatternLogFlattener flattener;
    }
}

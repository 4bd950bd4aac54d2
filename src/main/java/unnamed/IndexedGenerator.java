package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志配置中的文件名或边框选择，kind 指明是哪一种（5 按日期命名日志文件，9 边框）
 */
public final class IndexedGenerator implements LogFileNamer {

    /**
     * Whatever the kind, file names come from generateFileName below.
     */
    public final int kind;

    public IndexedGenerator(int kind) {
        this.kind = kind;
    }

    /**
     * One file a day, named by its local date, for example "2024-05-01.log".
     */
    @Override
    public String generateFileName(int level, long timestamp) {
        // Every entry of one local day maps to one file; a new SimpleDateFormat per call, as that
        // class is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timestamp)) + ".log";
    }
}

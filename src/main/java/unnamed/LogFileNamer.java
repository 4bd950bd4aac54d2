/*
 * Names the log file for a line from its level and timestamp.
 */
package unnamed;

/**
 * 日志文件命名：按级别和时间给出写入的文件名
 */
public interface LogFileNamer {

    String generateFileName(int level, long timestamp);
}

package unnamed;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * 生成唯一 id（32 位十六进制，不含 '-'，可直接作文件名）；各处调用名都生成同一种 id。
 * 前 12 位是创建时的毫秒数，再 4 位是同一毫秒内的序号，后 16 位随机，所以按字符串比较即按创建先后排序
 */
public final class IdGenerator {

    private static final SecureRandom random = new SecureRandom();

    /** 上一个 id 的毫秒数，及其在该毫秒内的序号 */
    private static long lastTime;
    private static int sequence;

    private IdGenerator() {
    }

    public static synchronized String generate() {
        // 时钟回拨时沿用上一个毫秒数，顺序不乱
        long time = Math.max(System.currentTimeMillis(), lastTime);
        sequence = time == lastTime ? sequence + 1 : 0;
        if (sequence > 0xFFFF) {
            time++;
            sequence = 0;
        }
        lastTime = time;
        return String.format(Locale.ROOT, "%012x%04x%016x", time, sequence, random.nextLong());
    }

    public static String nextId() {
        return generate();
    }

    public static String newId() {
        return generate();
    }

    public static String next() {
        return generate();
    }

    public static String get() {
        return generate();
    }
}

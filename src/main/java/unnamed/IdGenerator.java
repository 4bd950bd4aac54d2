/*
 * Every id is built in the synchronized generate(); the other four public methods return its
 * result.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * 生成唯一 id（32 位十六进制，不含 '-'，可直接作文件名）；各处调用名都生成同一种 id。
 * 前 16 位是创建时的毫秒数及同一毫秒内的序号，后 16 位随机，所以按字符串比较即按创建先后排序
 */
public final class IdGenerator {

    private static final SecureRandom random = new SecureRandom();

    /** 上一个 id 的前 16 位：毫秒数左移 16 位，加上同一毫秒内的序号 */
    private static long last;

    private IdGenerator() {
    }

    public static synchronized String generate() {
        // Taking the max with last + 1 keeps the prefix strictly increasing, even within one
        // millisecond or if the clock steps back: two calls at time t give t<<16, then (t<<16)+1.
        last = Math.max(System.currentTimeMillis() << 16, last + 1);
        return String.format(Locale.ROOT, "%016x%016x", last, random.nextLong());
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

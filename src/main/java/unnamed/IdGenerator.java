package unnamed;

import java.util.UUID;

/**
 * 生成唯一 id（32 位十六进制，不含 '-'，可直接作文件名）；各处调用名都生成同一种 id
 */
public final class IdGenerator {

    private IdGenerator() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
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

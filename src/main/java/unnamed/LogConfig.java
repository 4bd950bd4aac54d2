package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 日志配置，由 Builder 生成；ConfiguredLogger 读取其中的默认标签
 */
public final class LogConfig {

    public final String tag;

    public LogConfig(Builder builder) {
        // Only the tag is carried over; the other builder fields stay with the builder.
        this.tag = builder.tag;
    }

    /**
     * The formatter fields keep the choices BaseApplication makes; this app's file printer writes
     * plain lines and does not consult them.
     */
    public static final class Builder {
        /**
         * May be left null; nothing here fills in a default.
         */
        public String tag;
        public List<DefaultInterceptor> interceptors;
        public DefaultFormatter jsonFormatter;
        public PlainFormatter xmlFormatter;
        public IndexedFormatter throwableFormatter;
        public IndexedStrategy threadFormatter;
        public DefaultFormatter stackTraceFormatter;
        public IndexedGenerator borderFormatter;
        public Map<Class<?>, Object> objectFormatters;
    }
}

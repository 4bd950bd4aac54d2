package unnamed;

import java.util.List;

/**
 * Seniverse's current weather answer: per result the location (id, name) and the weather now
 * (temperature, text, icon code).
 */
public final class NowWeatherResponse {
    public List<Result> results;

    public static final class Result {
        public Location location;
        public Now now;
    }

    public static final class Location {
        public String id;
        public String name;
    }

    public static final class Now {
        public String text;
        /**
         * The icon code, kept as text.
         */
        public String code;
        /**
         * A string, so callers parse it before comparing or computing.
         */
        public String temperature;
    }
}

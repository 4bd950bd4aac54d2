/*
 * Turns one log record (time, level, tag, message) into a single line by walking an ordered list
 * of Parameter objects, each of which renders one field. flatten asks every parameter in turn for
 * its text and joins the pieces with spaces. The subclasses fill in a formatted date, the level
 * name or its first letter, the tag, or the message. flatten iterates parameters without a null
 * check, so the list has to be set before the first call. PARAMETER_PATTERN matches a
 * brace-enclosed parameter and captures its inside in group 1.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 按日志格式（如 "{d yyyy-MM-dd HH:mm:ss.SSS} {m}"）把一条日志拼成一行
 */
public final class PatternLogFlattener {

    /** One "{...}" parameter of a pattern; group 1 is the text between the braces. */
    public static final Pattern PARAMETER_PATTERN = Pattern.compile("\\{([^{}]*)\\}");

    /** The pattern's parameters, in pattern order. */
    public List<Parameter> parameters;

    /**
     * The parameters are filled in order and joined by single spaces, as the pattern lays them
     * out.
     */
    public String flatten(long timeMillis, int level, String tag, String msg) {
        StringBuilder line = new StringBuilder();
        for (Parameter parameter : parameters) {
            // A space goes in only once the builder holds text, so there is never a leading space.
            // A first parameter that fills an empty string also suppresses the next space: an
            // empty tag followed by message "hi" gives "hi".
            if (line.length() > 0) {
                line.append(' ');
            }
            // A null fill, such as a null tag or message, is appended as the text "null".
            line.append(parameter.fill(timeMillis, level, tag, msg));
        }
        return line.toString();
    }

    /**
     * Base of one rendered field. wrappedParameter is only stored here; fill builds its output
     * from the record values alone and is not given it.
     */
    public abstract static class Parameter {
        public final String wrappedParameter;

        public Parameter(String wrappedParameter) {
            this.wrappedParameter = wrappedParameter;
        }

        public abstract String fill(long timeMillis, int level, String tag, String msg);
    }

    public static final class DateParameter extends Parameter {
        public final String dateFormat;

        public DateParameter(String wrappedParameter, String dateFormat) {
            super(wrappedParameter);
            this.dateFormat = dateFormat;
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            // A new formatter is built on every call, so no formatter instance is shared between
            // calls. Locale.US keeps month and day names independent of the device language, and
            // the default time zone applies.
            return new SimpleDateFormat(dateFormat, Locale.US).format(new Date(timeMillis));
        }
    }

    /** The level as one letter ("D"), or by its whole name ("DEBUG") when useLongName. */
    public static final class LevelParameter extends Parameter {
        public final boolean useLongName;

        public LevelParameter(String wrappedParameter, boolean useLongName) {
            super(wrappedParameter);
            this.useLongName = useLongName;
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            String name;
            switch (level) {
                case Log.VERBOSE:
                    name = "VERBOSE";
                    break;
                case Log.DEBUG:
                    name = "DEBUG";
                    break;
                case Log.INFO:
                    name = "INFO";
                    break;
                case Log.WARN:
                    name = "WARN";
                    break;
                case Log.ERROR:
                    name = "ERROR";
                    break;
                case Log.ASSERT:
                    name = "ASSERT";
                    break;
                default:
                    // Unknown levels still get a name, so there is always a first letter to take:
                    // level 9 becomes LEVEL9, and its short form is L.
                    name = "LEVEL" + level;
                    break;
            }
            // The short form is the first character only, so DEBUG gives D and ASSERT gives A.
            return useLongName ? name : name.substring(0, 1);
        }
    }

    public static final class TagParameter extends Parameter {
        public TagParameter(String wrappedParameter) {
            super(wrappedParameter);
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            return tag;
        }
    }

    public static final class MessageParameter extends Parameter {
        public MessageParameter(String wrappedParameter) {
            super(wrappedParameter);
        }

        @Override
        public String fill(long timeMillis, int level, String tag, String msg) {
            return msg;
        }
    }
}

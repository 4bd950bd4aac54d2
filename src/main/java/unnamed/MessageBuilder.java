/*
 * Stateless static helpers that each fold a few repeated steps into one call, such as building a
 * string, putting a value into a map while returning a new object, or adding a square feature and
 * two classes to a page builder.
 */
package unnamed;

import android.util.Log;

import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Static helpers that build views, maps and strings for the widgets and designs.
 */
public final class MessageBuilder {

    /** "before" + value + "after", open for more. */
    public static StringBuilder format(int value, String before, String after) {
        return new StringBuilder(before).append(value).append(after);
    }

    /**
     * Moves value from a range starting at origin to one starting at offset: value 15, origin 10,
     * scale 2, offset 100 gives (15 - 10) * 2 + 100 = 110.
     */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }

    public static CalendarEntry putEntriesAndCreate(CalendarEntry[] entries, Map map, String key, String name, int value) {
        // Arrays.asList wraps the array itself: later writes to entries show in the stored list,
        // and the list cannot grow or shrink.
        map.put(key, Arrays.asList(entries));
        return new CalendarEntry(name, value);
    }

    public static RVFrameLayout putViewAndCreateFrame(HashMap map, Integer key, RVTextView view, RemoteContext context, int id) {
        map.put(key, view);
        return new RVFrameLayout(context, id);
    }

    public static Object invokeWithUByte(byte[] bytes, int index, Function1 function) {
        // & 0xFF reads the byte as unsigned, so a byte of -1 reaches the function as 255.
        return function.invoke(bytes[index] & 0xFF);
    }

    public static String concat(String first, String second, String third, String fourth) {
        // first must not be null, as the StringBuilder constructor throws on it; a null second,
        // third or fourth appends the text null.
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList<>();
        // Replaces any list already under key rather than reusing it.
        map.put(key, list);
        return list;
    }

    public static void logDebug(int value, String message, String tag) {
        Log.d(tag, new StringBuilder(message).append(value).toString());
    }

    public static void putTwoEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void addSquareFeature(boolean square, WidgetDesign.PageBuilder builder, Class first, Class second) {
        builder.add(new CommSquareFeature(square));
        builder.addClass(first);
        builder.addClass(second);
        // build runs only after the feature and both classes are added; its result is not
        // returned.
        builder.build();
    }

    public static void addSquareFeature(boolean square, WidgetDesign.PageBuilder builder,
                                        kotlin.reflect.KClass<?> first, kotlin.reflect.KClass<?> second) {
        addSquareFeature(square, builder, kotlin.jvm.JvmClassMappingKt.getJavaClass(first),
                kotlin.jvm.JvmClassMappingKt.getJavaClass(second));
    }
}

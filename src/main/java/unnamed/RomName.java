package unnamed;

import android.os.Build;

import java.util.Locale;

/** The phone's maker in lower case ("xiaomi", "vivo", "huawei", ...), under the names its readers use. */
public final class RomName {
    /**
     * Read once when the class loads. Locale.ROOT keeps the result independent of the user's
     * language. A null maker gives "".
     */
    public static final String name = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    public static final String rom = name;
    public static final String value = name;

    private RomName() {
    }
}

/*
 * Accepts files whose names start with the stored prefix. The directory argument is ignored and
 * the match is case-sensitive.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;


    public PrefixFilenameFilter(String str) {
        this.prefix = str;
    }


    @Override
    public final boolean accept(File file, String str) {
        return str.startsWith(this.prefix);
    }
}

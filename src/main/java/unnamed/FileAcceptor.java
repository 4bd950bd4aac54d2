/*
 * Callback that decides for each File whether it is accepted, returning true to take it.
 */
package unnamed;

import java.io.File;

public interface FileAcceptor {
    boolean accept(File file);
}

/*
 * Callback that receives a single Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentConsumer {
    void accept(Fragment fragment);
}

/*
 * Callable whose call returns the result of HotWordManageFragment.hideAllWordsInHelper.
 */
package unnamed;

import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;

import java.util.concurrent.Callable;

public final class HotWordsCallable implements Callable  {

  @Override
  public final Object call() {
    return HotWordManageFragment.hideAllWordsInHelper();
  }
}

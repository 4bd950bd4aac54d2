/*
 * A FloatingActionButton.u370 callback that, when invoked with a button, sets the button's
 * horizontal translation from a value the BottomAppBar computes for the stored index. It then
 * passes the button a new FabAnimationEndListener together with the flag true.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final  class FabTranslationCallback extends FloatingActionButton.u370{
	public final  BottomAppBar bottomAppBar;
	public final  int index;

	public FabTranslationCallback( BottomAppBar bottomAppBar,  int index) {
		this.bottomAppBar = bottomAppBar;
		this.index = index;
	}

	@Override
	public final  void Ͱ( FloatingActionButton fab) {
		int toRight  = BottomAppBar.Ի;
		fab.setTranslationX(bottomAppBar.Ԗ(this.index));
		fab.Ϧ(new FabAnimationEndListener(), true);
	}
}

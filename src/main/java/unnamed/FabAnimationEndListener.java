/*
 * A FloatingActionButton.u370 callback whose overridden method only reads the static
 * BottomAppBar.Ի into a local.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final  class FabAnimationEndListener extends FloatingActionButton.u370{
	public FabAnimationEndListener() {
		
	}

	@Override
	public final  void ͱ() {
		int toRight  = BottomAppBar.Ի;
	}
}

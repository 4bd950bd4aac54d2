/*
 * Wraps a FragmentActivity.u372 host and forwards dispatchBack to a call chain on that host.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

public final  class ActivityHolder {
	public final  FragmentActivity.u372 host;

	public ActivityHolder( FragmentActivity.u372 host) {
		this.host = host;
	}

	public final  void dispatchBack() {
		this.host.Ͷ.Ԟ();
	}
}

/*
 * A Runnable that shows the "authorized" string resource as a toast each time it runs.
 */
package unnamed;

import com.dalsatec.core.utils.ToastUtils;

public final  class NotificationPermissionCallback implements Runnable{
	public NotificationPermissionCallback() {
		
	}

	@Override
	public final  void run() {
		ToastUtils.show(com.example.raccoon.dialogwidget.R.string.authorized);
	}
}

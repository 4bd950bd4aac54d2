/*
 * Declares no members; it only names the platform RemoteViewsFactory contract.
 */
package unnamed;

import android.widget.RemoteViewsService;

public interface WidgetRemoteViewsFactory extends RemoteViewsService.RemoteViewsFactory {

}

/*
 * Thin static wrappers over newer Android APIs: an unchecked cast to OutcomeReceiver, a
 * foreground-tint blend mode set on a RemoteContext view by method name, and a link Uri set on a
 * ContentInfo builder.
 */
package unnamed;

import android.graphics.BlendMode;
import android.net.Uri;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public final class ApiHelper {

    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    public static void applyForegroundTintBlendMode(RemoteContext remoteViews, int viewId, BlendMode blendMode) {
        remoteViews.setBlendMode(viewId, "setForegroundTintBlendMode", blendMode);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

}

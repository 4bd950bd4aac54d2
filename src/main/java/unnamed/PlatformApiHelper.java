/*
 * Static forwarders: one applies a background tint blend mode to a view id through the remote
 * context by setter name, and the other sets extras on a ContentInfo builder.
 */
package unnamed;

import android.graphics.BlendMode;
import android.os.Bundle;
import android.view.ContentInfo;

public final class PlatformApiHelper {

    public static void setBackgroundTintBlendMode(RemoteContext ctx, int viewId, BlendMode mode) {
        ctx.setBlendMode(viewId, "setBackgroundTintBlendMode", mode);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

}

package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature;
import com.jalnezo.comm.widget.global.feature.CommBindNotificationListenerPermissionFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.comm.widget.global.feature.CommNetworkStatsStyleFeature;

import java.util.HashMap;
import java.util.List;

/**
 * Merged click listeners, told apart by kind. Kind 2: the usage-access entry asks for the permission, then shows the new state;
 * kind 3: the same for the notification-access entry; kind 4: a network-stats style option (its tag
 * names a colour family) sets the background (900), the font (50) and the heat-map colours.
 */
public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (kind == 2) {
            CommAppUsageStatsPermissionFeature feature = (CommAppUsageStatsPermissionFeature) target;
            feature.requestPackageUsageStatsPermissions(feature::notifyStyle);
        } else if (kind == 3) {
            CommBindNotificationListenerPermissionFeature feature = (CommBindNotificationListenerPermissionFeature) target;
            feature.requestBindNotificationListenerServicePermission(feature::notifyStyle);
        } else if (kind == 9) {
            // The lyrics entry opens the lyrics manager.
            v.getContext().startActivity(new Intent(v.getContext(), LyricsActivity.class));
        } else if (kind == 4) {
            // The tag must be a key of ColorCache.colors, and its family needs at least 10 shades,
            // up to index 9.
            List<ColorItem> shades = ColorCache.colors.get((String) v.getTag()).items;
            HashMap<String, Object> map = new HashMap<>();
            map.put("bg", "color://" + Color.parseColor(shades.get(9).color));
            map.put("font_color", Color.parseColor(shades.get(0).color));
            // The heat map keeps the shade strings as they are, comma-joined, from light to dark.
            map.put("heat_map_colors", String.join(",", shades.get(1).color, shades.get(3).color,
                    shades.get(4).color, shades.get(5).color, shades.get(6).color, shades.get(7).color));
            ((CommNetworkStatsStyleFeature) target).notifyStyle(map);
        }
    }
}

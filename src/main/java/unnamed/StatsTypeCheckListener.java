package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.usage.stats.feature.UsageStatsTypeFeature;

/**
 * The usage stats type toggle: one app or all apps, stored under stats_single_app.
 */
public final class StatsTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final UsageStatsTypeFeature feature;

    public StatsTypeCheckListener(UsageStatsTypeFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Stores true only for the one-app button. Any other id, -1 included, stores false (all
        // apps).
        feature.notifyStyle("stats_single_app", checkedId == R.id.btn_one_app);
    }
}

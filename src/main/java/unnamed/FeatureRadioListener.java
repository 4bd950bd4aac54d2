/*
 * Turns a radio-group check change into a style update on one feature, with index choosing both
 * the feature's concrete type and the style key. Each branch maps the checked button id to a value
 * and passes it to notifyStyle. An id a branch does not recognise writes nothing, except in the
 * row-count branch, which falls back to 3.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.widget.news.feature.RssUpdateRateFeature;
import com.jalnezo.widget.quick.start.feature.GridQuickRowNumFeature;
import com.jalnezo.widget.sentence.feature.AuthorShowFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageLayoutSizeFeature;
import com.jalnezo.widget.usage.stats.feature.ShowHeadTypeFeature;

/**
 * Shared radio group listener that writes the checked option into the style
 * of the feature selected by {@link #index}.
 */
public final class FeatureRadioListener implements RadioGroup.OnCheckedChangeListener {
    /** Selects which feature (and style key) this listener handles. */
    public final int index;

    /** The feature whose {@code notifyStyle} is invoked on user input. */
    public final AbsVBFeature feature;

    /**
     * The feature comes first and the index second, the reverse of the field order; the feature
     * must be the type that index's branch casts to, or the first check change throws
     * ClassCastException.
     */
    public FeatureRadioListener(AbsVBFeature feature, int i) {
        this.index = i;
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (index) {
            case 0: {
                AppUsageLayoutSizeFeature ff = (AppUsageLayoutSizeFeature) feature;
                // Normal size is stored as 0 and small as 1; any other id, including -1 from a
                // cleared group, leaves the style unchanged.
                if (i == R.id.size_normal) {
                    ff.notifyStyle("layout_size", 0);
                } else if (i == R.id.size_small) {
                    ff.notifyStyle("layout_size", 1);
                }
                break;
            }
            case 1: {
                AuthorShowFeature ff = (AuthorShowFeature) feature;
                if (i == R.id.show) {
                    ff.notifyStyle("author_show", true);
                } else if (i == R.id.hide) {
                    ff.notifyStyle("author_show", false);
                }
                break;
            }
            case 2: {
                CommFontBoldFeature ff = (CommFontBoldFeature) feature;
                // Here the default button means false and bold means true, the reverse of the
                // author branch above.
                if (i == R.id.def_rb) {
                    ff.notifyStyle("font_bold", false);
                } else if (i == R.id.bold_rb) {
                    ff.notifyStyle("font_bold", true);
                }
                break;
            }
            case 3: {
                GridQuickRowNumFeature ff = (GridQuickRowNumFeature) feature;
                // 1-based position of the checked button, 3 when none matches
                int row = 3;
                // Scans rowButtonIds in order, so the button at index 1 yields row 2, and a
                // duplicate id resolves to its first position.
                for (int j = 0; j < ff.rowButtonIds.length; j++) {
                    if (i == ff.rowButtonIds[j]) {
                        row = j + 1;
                        break;
                    }
                }
                ff.notifyStyle("quick_row", row);
                break;
            }
            case 4: {
                RssUpdateRateFeature ff = (RssUpdateRateFeature) feature;
                if (i == R.id.rb_0) {
                    ff.notifyStyle("rss_update_rate", 0);
                } else if (i == R.id.rb_1) {
                    ff.notifyStyle("rss_update_rate", 1);
                } else if (i == R.id.rb_2) {
                    ff.notifyStyle("rss_update_rate", 2);
                } else if (i == R.id.rb_manual) {
                    // Manual refresh is stored as -1, beside the 0, 1 and 2 rates of the other
                    // buttons.
                    ff.notifyStyle("rss_update_rate", -1);
                }
                break;
            }
            // Every index above 4, and any negative one, lands here and is treated as a head-type
            // feature.
            default: {
                ShowHeadTypeFeature ff = (ShowHeadTypeFeature) feature;
                if (i == R.id.rb_app_icon) {
                    ff.notifyStyle("is_app_head", true);
                } else if (i == R.id.rb_custom_head) {
                    ff.notifyStyle("is_app_head", false);
                }
                break;
            }
        }
    }
}

/*
 * Maps a radio-group check change to a style write on a feature chosen by index: grid columns and
 * rows, a boolean template, list sorting and RSS preview mode. Each branch casts the feature,
 * turns the checked id into a value and calls notifyStyle. Only the preview branch gates the
 * write, on DialogActionHandler.isVipValid.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean2Feature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;
import com.jalnezo.widget.app.box.feature.TailGridColNumFeature;
import com.jalnezo.widget.news.feature.RssPreviewFeature;
import com.jalnezo.widget.time.feature.ListTimeSortFeature;
import com.jalnezo.widget.usage.stats.feature.AppUsageStatsGridColFeature;

public final class GridRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    public final AbsVBFeature feature;

    /**
     * The feature must match the type that index's branch casts to; a mismatch surfaces as
     * ClassCastException on the first check change.
     */
    public GridRadioListener(AbsVBFeature feature, int i) {
        this.index = i;
        this.feature = feature;
    }

    /**
     * The tag argument is never read; this constructor only fixes index at 1, the boolean-template
     * branch.
     */
    public GridRadioListener(CommTemplateBoolean2Feature feature, WidgetStyle tag) {
        this.index = 1;
        this.feature = feature;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (index){
            case 0: {
                AppUsageStatsGridColFeature ff = (AppUsageStatsGridColFeature) feature;
                // Unlike the other branches, this one always writes: every id except
                // grid_col_rb_0, including -1 from a cleared group, stores 2 columns.
                if (i == R.id.grid_col_rb_0){
                    ff.notifyStyle("grid_col", 1);
                }else {
                    ff.notifyStyle("grid_col", 2);
                }
                break;
            }
            case 1: {
                CommTemplateBoolean2Feature ff = (CommTemplateBoolean2Feature) feature;
                if (i == R.id.template_boolean2_show_rb) {
                    ff.notifyStyle("boolean_2", true);
                }else if (i == R.id.template_boolean2_hide_rb) {
                    ff.notifyStyle("boolean_2", false);
                }
                break;
            }
            case 2: {
                GridRowNumFeature ff = (GridRowNumFeature) feature;
                // 1-based position of the checked button, 3 when none matches
                int row = 3;
                for (int j = 0; j < ff.rowButtonIds.length; j++) {
                    if (i == ff.rowButtonIds[j]){
                        row = j + 1;
                        break;
                    }
                }
                // Stores under quick_row, the same key the quick-start row listener uses; for
                // example, the third button gives 3.
                ff.notifyStyle("quick_row", row);
                break;
            }
            case 3: {
                ListTimeSortFeature ff = (ListTimeSortFeature) feature;
                if (i == R.id.count){
                    ff.notifyStyle("sort_field", "count");
                }else if (i == R.id.create_time){
                    ff.notifyStyle("sort_field", "create_time");
                }
                break;
            }
            case 4: {
                RssPreviewFeature ff = (RssPreviewFeature) feature;
                // Without a valid VIP check the choice is not saved, and onInit is rerun with the
                // current style instead.
                if (DialogActionHandler.isVipValid(ff.getContext())){
                    if (i == R.id.default_rb){
                        ff.notifyStyle("rss_preview_mode", true);
                    }else if (i == R.id.inner_rb){
                        ff.notifyStyle("rss_preview_mode", false);
                    }
                }else{
                    ff.onInit(ff.getStyle());
                }
                break;
            }
            // Catches every index not matched above, negatives included.
            default: {
                TailGridColNumFeature ff = (TailGridColNumFeature) feature;
                // 1-based position of the checked button, 3 when none matches
                int col = 3;
                // The first match wins, so colButtonIds[0] gives 1 and colButtonIds[3] gives 4.
                for (int j = 0; j < ff.colButtonIds.length; j++) {
                    if (i == ff.colButtonIds[j]){
                        col = j + 1;
                        break;
                    }
                }
                ff.notifyStyle("tail_grid_col_num", col);
                break;
            }
        }
    }
}

/*
 * Routes a radio group's checked-id change to one of six feature types, chosen by kind. Each
 * branch casts the stored feature to the type for its kind, so a feature of another type fails
 * with ClassCastException on the first check. The branches that test ids themselves turn the
 * checked button into a style value and pass it to the feature's notify method. An id that matches
 * no button there sends nothing, except in the column branch, which falls back to 3.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.app.box.feature.AppShapeFeature;
import com.jalnezo.widget.interesting.feature.AirConditionModeFeature;
import com.jalnezo.widget.music.feature.MusicAlbumShapeFeature;
import com.jalnezo.widget.quick.start.feature.GridQuickColNumFeature;
import com.jalnezo.widget.sentence.feature.AuthorGravityFeature;
import com.jalnezo.widget.todo.feature.CalendarFirstDayFeature;

public final class FeatureRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 is air-condition mode, 1 app shape, 2 author gravity, 3 calendar first day, 4 quick-grid
     * columns, and any other value music album shape.
     */
    public final int kind;
    public final AbsVBFeature feature;

    public FeatureRadioCheckListener(AbsVBFeature absVBFeature, int i) {
        this.kind = i;
        this.feature = absVBFeature;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.kind) {
            case 0:
                ((AirConditionModeFeature) this.feature).onModeChecked(checkedId);
                return;
            case 1:
                AppShapeFeature.notifyShapeChanged((AppShapeFeature) this.feature, checkedId);
                return;
            case 2:
                AuthorGravityFeature authorGravityFeature = (AuthorGravityFeature) this.feature;
                if (checkedId == R.id.left) {
                    // Values are stored as boxed Integers; an unmatched id leaves the style
                    // unchanged.
                    authorGravityFeature.notifyStyle("author_gravity", Integer.valueOf(3));
                    return;
                } else if (checkedId == R.id.center) {
                    authorGravityFeature.notifyStyle("author_gravity", Integer.valueOf(17));
                    return;
                } else if (checkedId == R.id.right) {
                    authorGravityFeature.notifyStyle("author_gravity", Integer.valueOf(5));
                    return;
                } else {
                    return;
                }
            case 3:
                CalendarFirstDayFeature calendarFirstDayFeature = (CalendarFirstDayFeature) this.feature;
                if (checkedId == R.id.monday_btn) {
                    calendarFirstDayFeature.notifyStyle("calendar_first_day", "monday");
                    return;
                } else if (checkedId == R.id.sunday_btn) {
                    calendarFirstDayFeature.notifyStyle("calendar_first_day", "sunday");
                    return;
                } else {
                    return;
                }
            case 4:
                GridQuickColNumFeature gridQuickColNumFeature = (GridQuickColNumFeature) this.feature;
                // Column count is the 1-based index of the checked button, 3 if none matches.
                int columnCount = 0;
                // Trace: with colButtonIds {a, b, c, d} and checkedId b, index 0 misses and
                // becomes 1, then index 1 matches and becomes 2, so 2 columns are stored; an empty
                // array or an unknown id gives 3.
                while (true) {
                    int[] buttonIds = gridQuickColNumFeature.colButtonIds;
                    if (columnCount >= buttonIds.length) {
                        columnCount = 3;
                        break;
                    } else if (checkedId == buttonIds[columnCount]) {
                        columnCount++;
                        break;
                    } else {
                        columnCount++;
                    }
                }
                gridQuickColNumFeature.notifyStyle("quick_col", Integer.valueOf(columnCount));
                return;
            default:
                // Any kind outside 0 to 4 lands here, not only 5.
                MusicAlbumShapeFeature musicAlbumShapeFeature = (MusicAlbumShapeFeature) this.feature;
                // Without a valid VIP state the choice is not stored; onInit is rerun with the
                // feature's current style.
                if (!DialogActionHandler.isVipValid(musicAlbumShapeFeature.getContext())) {
                    musicAlbumShapeFeature.onInit(musicAlbumShapeFeature.getStyle());
                    return;
                } else if (checkedId == R.id.normal_rb) {
                    musicAlbumShapeFeature.postNotifyStyle("music_album_shape_type", "circle");
                    return;
                } else if (checkedId == R.id.square_rb) {
                    musicAlbumShapeFeature.postNotifyStyle("music_album_shape_type", "r_rect");
                    return;
                } else {
                    return;
                }
        }
    }
}

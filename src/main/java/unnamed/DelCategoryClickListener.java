/*
 * Adapts one object to two callbacks. A dialog button click goes to LyricsActivity's
 * category-delete handler, and a grid cell request goes to NetworkStatsWidget's heat-map cell
 * builder, with the three stored values cast differently for each.
 */
package unnamed;

import android.view.View;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.nlf.calendar.Solar;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceLyricsDialogDelCategoryBinding;
import com.jalnezo.widget.system.panel.NetworkStatsWidget;

import java.util.ArrayList;

public final class DelCategoryClickListener implements CommAlertDialog.ButtonClickListener , AppGridView.SelectionListener {
    /**
     * The expected types of these values differ between the two callbacks, so their names match
     * only the dialog use.
     */
    public final Object activity, category, binding;

    public DelCategoryClickListener(Object obj, Object obj2, Object obj3) {
        this.activity = obj;
        this.category = obj2;
        this.binding = obj3;
    }


     @Override
     public void onClick(CommAlertDialog dialog, View button) {
         LyricsActivity.onDeleteCategoryClick((LyricsActivity) activity, (SentenceCategoryDto) category, (AppwidgetSentenceLyricsDialogDelCategoryBinding) binding, dialog, button);
     }

     @Override
     public RemoteViews createItemView(int i, Object obj) {
         // Here the three values must be an ArrayList, a WidgetResources and a String array, and
         // the item must be a Solar, or the casts throw ClassCastException.
         return NetworkStatsWidget.createHeatMapCell((ArrayList) activity, (WidgetResources) category, (String[]) binding, i, (Solar) obj);
     }
}

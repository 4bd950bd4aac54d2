/*
 * Serves as one click listener for many screens: the kind fixed at construction picks a single
 * action, and target must be of the type that branch casts to, or onClick throws
 * ClassCastException. Most branches make one call on the target. Kind 0 hands the permission
 * request a MultiTaskRunnable that calls the feature's picture method, kind 4 turns the clicked
 * view's colors into a style map, and kind 7 starts a sort screen and restyles on its result. Any
 * kind outside 0 to 13 falls to the default edit-dialog branch.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepCommDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommSystemPanelPreStyleFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor3Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplatePureClickFeature;
import com.jalnezo.widget.express.activity.ExpressSortActivity;
import com.jalnezo.widget.interesting.feature.MuYuColorFeature;
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature;
import com.jalnezo.widget.interesting.fragment.HotWordEditFragment;
import com.jalnezo.widget.music.feature.MusicPermissionFeature;
import com.jalnezo.widget.news.feature.RssSubFeature;

import java.util.HashMap;
import java.util.Map;

public final class MultiClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values outside 0 to 13, negatives included, reach the default
     * branch.
     */
    public final int kind;
    /**
     * Receiver of the action, held untyped; each branch casts it to its own type.
     */
    public final Object target;

    public MultiClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0: {
                AbsCommPictureFeature feature = (AbsCommPictureFeature) target;
                // The runnable gets kind 0, so when it runs it calls this same feature's picture
                // method.
                feature.requestReadMediaImagesPermissions(new MultiTaskRunnable(0, feature));
                break;
            }
            case 1: {
                ((AddWgtStepCommDialog) target).showNextStep();
                break;
            }
            case 2: {
                ((BgRunActivity) target).startForegroundService();
                break;
            }
            case 3: {
                ((CommBgColorFeature) target).setBgColor(0xffffff);
                break;
            }
            case 4: {
                CommSystemPanelPreStyleFeature feature = (CommSystemPanelPreStyleFeature) target;
                Map<String, Object> map = new HashMap<>();
                // The clicked view must be an ImageView with both tint lists set and a tag string
                // that Color.parseColor accepts, such as "#FF0000"; otherwise this branch throws.
                ImageView image = (ImageView) v;
                int bg = image.getBackgroundTintList().getDefaultColor();
                int font = Color.parseColor(image.getTag().toString());
                int tint = image.getImageTintList().getDefaultColor();
                map.put("bg", "color://" + bg);
                map.put("bg_alpha", 255);
                map.put("font_color", font);
                map.put("font_alpha", 255);
                map.put("template_color_0", tint);
                map.put("template_color_alpha_0", 255);
                feature.notifyStyle(map);
                break;
            }
            case 5: {
                CommTemplateColor3Feature feature = (CommTemplateColor3Feature) target;
                // The dialog gets the feature's notifyColorChange as its callback, so a chosen
                // color goes straight back to the feature.
                new AlertDialogWrapper(feature.getContext(), feature::notifyColorChange).show();
                break;
            }
            case 6: {
                ((CommTemplatePureClickFeature) target).onRootClick();
                break;
            }
            case 7: {
                // The express list's sort entry (any feature of its design).
                BaseFeature feature = (BaseFeature) target;
                Intent intent = new Intent(feature.getContext(), ExpressSortActivity.class);
                // The sort screen receives both ids of the owning fragment's widget under these
                // two extra keys.
                intent.putExtra("_system_widget_id", feature.getSuperFragment().systemWidgetId);
                intent.putExtra("_widget_serial_id", feature.getSuperFragment().widgetSerialId);
                // The result callback ignores the code and data and calls notifyStyle for any
                // result, so the widget restyles however the sort screen closes.
                feature.getSuperFragment().startForResult(intent, (code, data) -> feature.notifyStyle());
                break;
            }
            case 8: {
                ((HotWordEditFragment) target).hideKeyboard();
                break;
            }
            case 9: {
                ((MuYuColorFeature) target).resetColor();
                break;
            }
            case 10: {
                ((MusicPermissionFeature) target).requestBindNotificationListenerServicePermission(
                        new NotificationPermissionCallback());
                break;
            }
            case 11: {
                ((RssSubFeature) target).openHelpPage();
                break;
            }
            case 12: {
                ((SearchActivity) target).clearHistory();
                break;
            }
            case 13: {
                // The target's delete asks first, then deletes it with its records.
                ((DateAwareFragment) target).confirmDelete();
                break;
            }
            default: {
                ZiTie4NumDoubleFeature feature = (ZiTie4NumDoubleFeature) target;
                // Prefills the edit dialog with the text that textBgContent shows at click time.
                feature.showEditDialog(feature.vb.textBgContent.getText().toString(), false);
                break;
            }
        }
    }
}

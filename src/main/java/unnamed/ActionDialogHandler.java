/*
 * Implements four callback interfaces on one object with two untyped slots, first and second,
 * whose types depend on which interface is called. Only the dialog onClick path looks at kind.
 * createCell, onSelected and emit each cast first and second straight to their own fixed types.
 * The caller must pair each kind or interface with matching slot contents, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginPhoneBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.nlf.calendar.Solar;
import com.jalnezo.comm.widget.global.activity.MusicAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature;
import com.jalnezo.widget.system.panel.NetworkStats4Widget;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

// Shared callback object; kind selects which dialog click is handled.
public final class ActionDialogHandler implements CommAlertDialog.ButtonClickListener, WebViewHolder, AppGridView.SelectionListener, VersionCheckSource {

    public final int kind;
    public final Object first;
    public final Object second;

    public ActionDialogHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixed to kind 6, which reaches the default branch. The feature goes into first and the
     * dialog into second, the order the casts there expect.
     */
    public ActionDialogHandler(CommAlertDialog dialog, ZiTie1NumFeature feature) {
        this.kind = 6;
        this.second = dialog;
        this.first = feature;
    }

    @Override
    public void onClick(CommAlertDialog view, View widget) {
        switch (kind) {
            case 0: {
                BaseProfileFragment.openQqGroupClick((BaseProfileFragment) first,
                        (CommAlertDialog) second, view, widget);
                break;
            }
            case 1: {
                CommTemplateHeadPicture0Feature target = (CommTemplateHeadPicture0Feature) first;
                File file = (File) second;
                // A failed delete is only logged, so the style refresh and dismiss below still
                // run.
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                target.notifyStyle();
                view.dismiss();
                break;
            }
            case 3: {
                MusicAppActivity host = (MusicAppActivity) first;
                MusicAppActivity.AppEntry app = (MusicAppActivity.AppEntry) second;
                Set<String> hiddenSet = MusicAppActivity.blockedApps;
                view.dismiss();
                // Returns the chosen app's package name under the extra key pkg with RESULT_OK,
                // then finishes and drops the task.
                host.setResult(Activity.RESULT_OK, new Intent().putExtra("pkg", app.packageName.toString()));
                host.finishAndRemoveTask();
                break;
            }
            // Every kind other than 0, 1 and 3 lands here, including the 6 set by the two-argument
            // constructor.
            default: {
                ZiTie1NumFeature.confirmEdit((CommAlertDialog) second, (ZiTie1NumFeature) first, view, widget);
                break;
            }
        }
    }

    @Override public RemoteViews createCell(int col, Object opaque) {
        // Delegates to NetworkStats4Widget, with first as the resources and second as a string
        // array; opaque must be a Solar.
        return NetworkStats4Widget.createEmptyCell((WidgetResources) first, (String[]) second, col, (Solar) opaque);
    }

    @Override public void onSelected(Object selected) {
        TimerState host = (TimerState) first;
        AllAreaDialog dialog = (AllAreaDialog) second;
        String selectedArea = (String) selected;
        // The area picker closes before the chosen string is written into the host's area text
        // view.
        dialog.dismiss();
        ((FragmentLoginPhoneBinding) host.vb).areaTv.setText(selectedArea);
    }

    @Override public void emit(Emitter2 emitter) throws IOException {
        TargetFileHolder fileHolder = (TargetFileHolder) first;
        ArrayList<LocalMedia> list = (ArrayList<LocalMedia>) second;
        // Every item is copied to the one destination path held by fileHolder. An IOException from
        // any copy leaves emit before onNext, so the list is then never emitted.
        for (LocalMedia media : list) {
            FileUtils.copyFile(media.getRealPath(), fileHolder.file.getAbsolutePath());
        }
        // An empty list copies nothing, then still emits once and completes.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

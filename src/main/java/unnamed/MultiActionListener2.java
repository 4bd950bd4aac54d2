package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RemoteViews;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.widget.check.CheckInBaseWidget;
import com.jalnezo.widget.check.CheckInDetailFragment;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.picture.PictureStyle3Widget;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.dalsatec.core.activity.BaseVBActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * One class serving many callbacks; kind picks the branch and target must match the type that
 * branch casts to, otherwise a ClassCastException is thrown at call time.
 */
public final class MultiActionListener2 implements ConfirmDialog.ConfirmListener, Mapper, RemoteViewsCreator, InsetsListener, CommAlertDialog.OnBtnClickListener, ActionCallback, ColorListPickerView.OnColorSelectedListener, RecyclerAdapter.OnItemClickListener, ExportCallback, DataSource, ListItemAdapter.OnItemLongClickListener {

    public final int kind;
    public final Object target;

    public MultiActionListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(DataEmitter emitter) {
        switch (kind) {
            case 4:
                CheckInDetailFragment.loadCheckInItem((CheckInDetailFragment) target, emitter);
                return;
            case 14:
                {
                    // installed apps, grouped by the first letter of their label
                    Context context = (MultipleAppActivity) target;
                    // Apps whose label cannot be loaded or is empty are skipped by the catch
                    // below, so one bad entry does not drop the whole list.
                    ArrayList list = AppQuery.queryLauncherApps(context);
                    ArrayList apps = new ArrayList<>();
                    int size = list.size();
                    int appIndex = 0;
                    int infoIndex = 0;
                    while (infoIndex < size) {
                        Object element = list.get(infoIndex);
                        infoIndex++;
                        ResolveInfo info = (ResolveInfo) element;
                        try {
                            String label = info.activityInfo.applicationInfo.loadLabel(context.getPackageManager())
                                    .toString();
                            MultipleAppActivity.AppInfo app = new MultipleAppActivity.AppInfo();
                            app.name = label.trim();
                            app.packageName = info.activityInfo.applicationInfo.packageName;
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < label.length(); i++) {
                                builder.append(PinyinConverter.convert(label.charAt(i)));
                            }
                            // Only the first converted character decides the group; anything
                            // outside A to Z, such as a digit, falls into the '#' group.
                            char letter = builder.toString().charAt(0);
                            if (letter < 'A' || letter > 'Z') {
                                letter = '#';
                            }
                            app.letter = letter;
                            apps.add(app);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Grouping below depends on this sort placing equal letters next to each
                    // other; a new group starts whenever the letter changes.
                    Collections.sort(apps, new AppInfoComparator());
                    ArrayList groups = new ArrayList<>();
                    ArrayList groupApps = new ArrayList<>();
                    int appCount = apps.size();
                    // A space never equals a stored letter, so the first app always opens a new
                    // group.
                    char lastLetter = ' ';
                    while (appIndex < appCount) {
                        Object element = apps.get(appIndex);
                        appIndex++;
                        MultipleAppActivity.AppInfo app = (MultipleAppActivity.AppInfo) element;
                        char letter = app.letter;
                        if (letter != lastLetter) {
                            groupApps = new ArrayList<>();
                            groupApps.add(app);
                            MultipleAppActivity.AppGroup group = new MultipleAppActivity.AppGroup();
                            group.letter = app.letter;
                            group.apps = groupApps;
                            groups.add(group);
                            lastLetter = letter;
                            continue;
                        }
                        groupApps.add(app);
                    }
                    emitter.onNext(groups);
                    return;
                }
            default:
                {
                    DateAwareFragment fragment = (DateAwareFragment) target;
                    // The item arrives as a JSON string under the key "data"; a missing or
                    // unparsable value leaves item null and triggers the exception below.
                    String json = (String) fragment.getExtras().get(null, String.class, "data");
                    TargetItem item = (TargetItem) new Gson().fromJson(json, TargetItem.class);
                    fragment.targetItem = item;
                    if (item == null) {
                        throw new RuntimeException("\u6570\u636e\u4f20\u9012\u8fc7\u7a0b\u5f02\u5e38\uff0c\u53ef\u5c1d\u8bd5\u91cd\u65b0\u64cd\u4f5c\uff01");
                    }
                    TargetItemHolder holder = fragment.itemHolder;
                    holder.item = item;
                    holder.notifyChanged();
                    // This branch emits no value, only completion, after updating the holder.
                    emitter.onComplete();
                    return;
                }
        }
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        switch (kind) {
            case 5:
                {
                    Fragment fragment = (AppSettingsFragment) target;
                    dialog.dismiss();
                    fragment.startActivity(IntentHelper.createPurchaseIntent(fragment.getContext()));
                    return;
                }
            case 9:
                HotWordManageFragment.onDialogClick((HotWordManageFragment) target, dialog, v);
                return;
            case 11:
                LyricsActivity.onDialogClick((CommAlertDialog) target, dialog, v);
                return;
            case 13:
                MainFavoriteFragment.onDialogClick((MainFavoriteFragment) target, dialog, v);
                return;
            case 16:
                RssSubFeature.onDeleteDialogClick((RssSubFeature) target, dialog, v);
                return;
            default:
                {
                    // resets the style of the design page, if it is shown
                    FragmentActivity activity = (WidgetDesignActivity) target;
                    // The reset only applies when the fragment tagged "design" is attached; the
                    // dialog is dismissed either way.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("design");
                    StyleResetter resetter;
                    if (fragment != null) {
                        resetter = (StyleResetter) fragment;
                    } else {
                        resetter = null;
                    }
                    if (resetter != null) {
                        resetter.resetStyle();
                    }
                    dialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public Object apply(Object d) {
        TimerState state = (TimerState) target;
        Long value = (Long) d;
        // Turns elapsed ticks into remaining time, for example total 60 minus tick 15 gives 15
        // left... rather 45.
        return state.total - value;
    }

    @Override
    public RemoteViews createView(int i, Object a) {
        return PictureStyle3Widget.createItemView((WidgetResources) target, i, (String) a);
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        BaseMainActivity activity = (BaseMainActivity) target;
        // Records that the user accepted the purchase prompt before opening the purchase screen.
        activity.mainViewModel.bootPurchaseResult(true);
        activity.startActivity(IntentHelper.createPurchaseIntent(activity));
        confirmDialog.dialog.dismiss();
    }

    @Override
    public void onItemLongClick(Object info, View v, int pos) {
        LyricsActivity.onSentenceLongClick((LyricsActivity) target, v, (LyricsViewModel.SentenceItem) info, pos);
    }

    @Override
    public void onColorSelected(int color) {
        switch (kind) {
            case 7:
                {
                    // a fully transparent color is stored with alpha 0, any other with alpha 255
                    WidgetFeature feature = (CommTemplateColor1Feature) target;
                    // For example 0x00FF0000 is saved with alpha 0, while 0x80FF0000 is saved with
                    // alpha 255, so partial transparency is not kept.
                    if (Color.alpha(color) == 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        CommonDialogActions.putColor(color, map, "template_color_1", 0, "template_color_alpha_1");
                        feature.notifyStyle(map);
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        CommonDialogActions.putColor(color, map, "template_color_1", 255, "template_color_alpha_1");
                        feature.notifyStyle(map);
                    }
                    return;
                }
            default:
                ((CommTemplateColor2Feature) target).applyColor(color);
        }
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets) {
        return BaseVBActivity.applyInsets((BaseVBActivity) target, v, insets);
    }

    @Override
    public void onExport(ExportWriter exportWriter) throws IOException {
        switch (kind) {
            case 1:
                BaseProfileFragment.exportData((BaseProfileFragment) target, exportWriter);
                break;
            default:
                // For this kind the target is a String passed through as the check-in identifier.
                CheckInBaseWidget.Companion.exportCheckIn((String) target, exportWriter);
        }
    }

    // shows the picture in a dialog with delete and close buttons
    @Override
    public void onItemClick(Object item, View v, int i) {
        WidgetFeature feature = (CommBgPictureFeature) target;
        File file = (File) item;
        CommViewFeatureBgPictureDialogPreviewBinding binding = CommViewFeatureBgPictureDialogPreviewBinding.inflate(LayoutInflater.from(feature.getContext()));
        ((ImageRequest) com.bumptech.glide.u370.ͳ(feature.getContext()).ͷ(file)
                .Ԕ(com.example.raccoon.dialogwidget.R.drawable.ic_tab_background)).into(binding.img);
        // The delete button receives the file so that action can remove the very picture shown.
        new CommAlertDialog(feature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true)
                .setView(binding.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                .setFirstBtn(com.example.raccoon.dialogwidget.R.string.delete, new FeatureDialogActions(0, feature, file))
                .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.close, new CommonDialogActions(4)).show();
    }

}

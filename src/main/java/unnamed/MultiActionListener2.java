/*
 * Dispatches callbacks from dialogs, Rx pipelines, window insets, a letter side bar, colour
 * pickers and picture lists. subscribe, onClick and onColorChanged branch on kind; the remaining
 * methods use target's type alone. As an ObservableOnSubscribe, subscribe either loads app groups
 * or parses a target item passed as JSON and attaches it to the fragment together with a holder
 * whose progress is computed. A tap on a picture builds a preview dialog whose buttons use further
 * listeners of the same style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureDialogPreviewBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.widget.target.db.entities.TargetItem;
import com.dalsatec.core.activity.BaseVBActivity;
import com.allenliu.sidebar.SideBar;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.util.HashMap;

/**
 * One class serving many callbacks; kind picks the branch and target must match the type that
 * branch casts to, otherwise a ClassCastException is thrown at call time. The check-in, hot-word,
 * favourites, RSS, lyrics, picture-style and export callbacks it once also held are lambdas in
 * those screens.
 */
public final class MultiActionListener2 implements ConfirmDialog.ConfirmListener, Mapper, Function, OnApplyWindowInsetsListener, CommAlertDialog.ButtonClickListener, ColorListPickerView.ColorListener, ObservableOnSubscribe, ConfirmCallback, SideBar.ISideBarSelectCallBack {

    public final int kind;
    public final Object target;

    public MultiActionListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 14:
                // installed apps, grouped by the first letter of their label
                ((MultipleAppActivity) target).loadGroups(emitter);
                return;
            default:
                {
                    DateAwareFragment fragment = (DateAwareFragment) target;
                    // Reads the data extra as a String. This branch emits no items; it stores its
                    // results on the fragment and signals only completion.
                    String json = (String) fragment.getExtras().get(null, String.class, "data");
                    TargetItem item = (TargetItem) new Gson().fromJson(json, TargetItem.class);
                    // The parsed item is stored before the null check, so a failed parse leaves
                    // null in fragment.target.
                    fragment.target = item;
                    if (item == null) {
                        // Gson returns null for null input, so a missing extra ends here; when the
                        // source is built with Observable.create, an exception thrown in subscribe
                        // reaches subscribers as onError.
                        throw new RuntimeException("\u6570\u636e\u4f20\u9012\u8fc7\u7a0b\u5f02\u5e38\uff0c\u53ef\u5c1d\u8bd5\u91cd\u65b0\u64cd\u4f5c\uff01");
                    }
                    TargetListItem holder = new TargetListItem();
                    holder.target = item;
                    // Progress is computed once here, before the holder is handed to the fragment.
                    holder.computeProgress();
                    fragment.targetItem = holder;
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
                    // The dialog is dismissed before the purchase screen starts.
                    dialog.dismiss();
                    fragment.startActivity(ContextIntentFactory.createPurchaseIntent(fragment.getContext()));
                    return;
                }
            case 11:
                // the lyrics screen's delete dialog: its cancel closes that dialog
                ((CommAlertDialog) target).dismiss();
                return;
            default:
                {
                    // resets the style of the design page, if it is shown
                    FragmentActivity activity = (WidgetDesignActivity) target;
                    // A fragment under the tag design must implement StyleResetter or the cast
                    // throws; a missing fragment only skips the reset, and the dialog still
                    // closes.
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
        // Turns an elapsed count into what remains: a total of 10 with 3 elapsed gives 7. The
        // input must be a Long.
        TimerState state = (TimerState) target;
        Long value = (Long) d;
        return state.total - value;
    }

    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        // The accepting path: reports a true purchase result and opens the purchase screen before
        // closing the dialog.
        BaseMainActivity activity = (BaseMainActivity) target;
        activity.reportTool.bootPurchaseResult(true);
        activity.startActivity(ContextIntentFactory.createPurchaseIntent(activity));
        confirmDialog.dialog.dismiss();
    }

    @Override
    public void onItemLongClick(Object info, View v, int pos) {
        // a long press on a saved background picture shows it with delete and close
        onItemClick(info, v, pos);
    }

    @Override
    public void onColorChanged(int color) {
        switch (kind) {
            case 7:
                {
                    // a fully transparent color is stored with alpha 0, any other with alpha 255
                    BaseFeature feature = (CommTemplateColor1Feature) target;
                    if (Color.alpha(color) == 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        // Both entries go into one map, so notifyStyle receives the colour and its
                        // alpha in a single update.
                        MessageBuilder.putTwoEntries(color, map, "template_color_1", 0, "template_color_alpha_1");
                        feature.notifyStyle(map);
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        MessageBuilder.putTwoEntries(color, map, "template_color_1", 255, "template_color_alpha_1");
                        feature.notifyStyle(map);
                    }
                    return;
                }
            // Any other kind passes the raw colour, alpha included, to the second template
            // feature.
            default:
                ((CommTemplateColor2Feature) target).notifyColor(color);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Insets are handled by BaseVBActivity's static helper, with target as the activity, and
        // its result is returned unchanged.
        return BaseVBActivity.dispatchEdgeToEdgeInsets((BaseVBActivity) target, v, insets);
    }

    // the side bar's letter: the app list scrolls to that letter's group
    @Override
    public void onSelectStr(int index, String selectStr) {
        // Only the side bar's index is used; selectStr is ignored.
        MultipleAppActivity.scrollToGroup((MultipleAppActivity) target, index);
    }

    // shows the picture in a dialog with delete and close buttons
    @Override
    public void onItemClick(Object item, View v, int i) {
        BaseFeature feature = (CommBgPictureFeature) target;
        File file = (File) item;
        // The preview layout is inflated with the feature's context and no parent; the alert
        // dialog hosts it.
        CommViewFeatureBgPictureDialogPreviewBinding binding = CommViewFeatureBgPictureDialogPreviewBinding.inflate(LayoutInflater.from(feature.getContext()));
        // Glide shows the tab background drawable until the file has loaded.
        Glide.with(feature.getContext()).load(file)
                .placeholder(com.example.raccoon.dialogwidget.R.drawable.ic_tab_background).into(binding.img);
        // The dialog closes on back or on an outside tap. Delete goes to SwitchClickListener3 with
        // 0, the feature and the file; close goes to UpdateDialogClickListener with 8.
        new CommAlertDialog(feature.getContext(), false).setCancelable(true).setCanceledOnTouchOutside(true)
                .setView(binding.getRoot()).setFirstBtnStyle(CommAlertDialog.BtnStyle.DELETE)
                .setFirstBtn(com.example.raccoon.dialogwidget.R.string.delete, new SwitchClickListener3(0, feature, file))
                .setSecondlyBtn(com.example.raccoon.dialogwidget.R.string.close, new UpdateDialogClickListener(8)).show();
    }

}

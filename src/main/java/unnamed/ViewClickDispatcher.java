/*
 * Routes clicks from many views through one listener class: the int kind fixed at construction
 * picks a branch in onClick, and that branch casts the stored target to the type it expects and
 * calls into it. Most branches forward to a single method on the target; a few build an Intent
 * carrying the selected app list and grid sizes and start it for a result, open a dialog, or clear
 * a style key. Kind and target must be paired when constructed, since a target of the wrong type
 * makes the cast throw ClassCastException on the first click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingViewModel;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.SortMultipleAppActivity;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommPickMultipleAppFeature;
import com.jalnezo.widget.app.box.feature.AppBoxSortFeatureView;
import com.jalnezo.widget.app.box.feature.GridColNumFeature;
import com.jalnezo.widget.app.box.feature.GridRowNumFeature;
import com.jalnezo.widget.calendar.feature.CalendarPermissionFeature;
import com.jalnezo.widget.count.tool.feature.InitValFeature;
import com.jalnezo.widget.gif.feature.ChooseGifFeature;
import com.jalnezo.widget.interesting.feature.MuYuColorFeature;
import com.jalnezo.widget.interesting.feature.MuYuStyleFeature;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.mihoyo.activity.MihoyoLoginActivity;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import com.jalnezo.widget.sentence.activity.LyricsCreateActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A single {@link View.OnClickListener} that routes a click to one of several handlers,
 * chosen by the kind given at construction, passing along the stored target object.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * Object the chosen branch acts on; its runtime type must match the class cast for kind, as
     * nothing checks it before the cast.
     */
    public final Object target;
    /**
     * Selects the branch in onClick; values 0 to 0x11 have their own cases and any other value
     * goes to the default branch.
     */
    public final int kind;

    /**
     * Both fields are final, so one instance always dispatches to the same branch and target.
     */
    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every case returns directly, so no branch falls through into the next.
        switch (kind) {
            case 0x0: {
                final AbsCommLaunchFeature parent = (AbsCommLaunchFeature) this.target;
                parent.onClearClick(v);
                return;
            }
            case 0x1: {
                final AppBoxSortFeatureView parent = (AppBoxSortFeatureView) this.target;
                // When isVipValid returns false the click does nothing and no activity is started.
                if(DialogActionHandler.isVipValid(parent.getContext())) {
                    // The app list and the column and row counts are all read from the same style
                    // object, so the sort screen receives the grid as currently configured.
                    List<String> selectedApps = CommPickMultipleAppFeature.getSelectedApps(parent.getStyle());
                    int colNum = GridColNumFeature.getColNum(parent.getStyle());
                    int rowNum = GridRowNumFeature.getRowNum(parent.getStyle());

                    Intent intent = new Intent(parent.getContext(), SortMultipleAppActivity.class);
                    // putStringArrayListExtra takes an ArrayList, so the List is copied into one
                    // before being attached.
                    intent.putStringArrayListExtra("apps", new ArrayList<>(selectedApps));
                    intent.putExtra("col", colNum);
                    intent.putExtra("row", rowNum);

                    // The result comes back through AppPickResultCallback built with second
                    // argument 0, while the multiple-pick branch below passes 0x2 to the same
                    // callback class.
                    parent.getSuperFragment().startForResult(intent, new AppPickResultCallback(parent, 0));
                }
                return;
            }
            case 0x2: {
                final CalendarPermissionFeature parent = (CalendarPermissionFeature) this.target;
                parent.request();
                return;
            }
            case 0x3: {
                final ChooseGifFeature parent = (ChooseGifFeature) this.target;
                parent.onChooseClick();
                return;
            }
            case 0x4: {
                final BaseFeature parent = (CommBgColorFeature) this.target;
                // The stored colour is dropped before notifyStyle, so listeners see the default
                // background.
                parent.getStyle().remove("bg");
                parent.notifyStyle();
                return;
            }
            case 0x5: {
                final AlertDialogWrapper parent = (AlertDialogWrapper) this.target;
                parent.dismiss();
                return;
            }
            case 0x6: {
                final CommPickMultipleAppFeature parent = (CommPickMultipleAppFeature) this.target;

                List<String> selectedApps = CommPickMultipleAppFeature.getSelectedApps(parent.getStyle());
                Intent intent1 = new Intent(parent.getContext(), MultipleAppActivity.class);
                intent1.putStringArrayListExtra("apps", new ArrayList<>(selectedApps));
                // The current selection goes out under "apps" so the picker starts from it; the
                // result returns through AppPickResultCallback with second argument 0x2.
                parent.getSuperFragment().startForResult(intent1, new AppPickResultCallback(parent, 0x2));

                return;
            }
            case 0x7: {
                final DarkSettingActivity parent = (DarkSettingActivity) this.target;
                // The picked colour goes through the lambda to the activity-scoped
                // DarkSettingViewModel as the font colour, so the dialog itself keeps nothing.
                new AlertDialogWrapper(parent, color -> parent.getActivityScopeViewModel(DarkSettingViewModel.class).updateFontColor(color)).show();
                return;
            }
            case 0x8: {
                final BottomSheetDialog parent = (BottomSheetDialog) this.target;
                parent.dismiss();
                return;
            }
            case 0x9: {
                final FavoriteFragmentAdapter parent = (FavoriteFragmentAdapter) this.target;
                // The callback is invoked with null as its argument; getOnAddMoreClick must return
                // non-null or this line throws NullPointerException.
                parent.getOnAddMoreClick().call(null);
                return;
            }
            case 0xa: {
                final HotWordDetailFragment parent = (HotWordDetailFragment) this.target;
                // finishAndRemoveTask ends the host activity and also removes its task from the
                // recent-tasks list, unlike a plain finish.
                parent.requireActivity().finishAndRemoveTask();
                return;
            }
            case 0xb: {
                final InitValFeature parent = (InitValFeature) this.target;

                AlertDialogBuilder builder = new AlertDialogBuilder(parent.getContext());
                builder.params.title = "设置计数器初始值";
                // Both buttons get null listeners; the entered value is handled by the
                // InitValDialogListener set as the builder callback on the next line.
                builder.setPositiveButton("确认", null);
                builder.setNegativeButton("取消", null);
                builder.setCallback(new InitValDialogListener(parent));
                builder.show();
                return;
            }
            case 0xc: {
                final LyricsCreateActivity parent = (LyricsCreateActivity) this.target;

                parent.onNavigateBack(v);
                return;
            }
            case 0xd: {
                final MihoyoLoginActivity parent = (MihoyoLoginActivity) this.target;

                parent.reloadLoginPage();
                return;
            }
            case 0xe: {
                final MuYuColorFeature parent = (MuYuColorFeature) this.target;

                parent.openColorLibrary();
                return;
            }
            case 0xf: {
                final MuYuStyleFeature parent = (MuYuStyleFeature) this.target;

                parent.onSecondStyleClick();
                return;
            }
            case 0x10: {
                final NewImageFeature parent = (NewImageFeature) this.target;

                parent.onChooseDirClick(v);
                return;
            }
            case 0x11: {
                final PurchaseActivity parent = (PurchaseActivity) this.target;

                // selectMonth is static and takes the activity as its argument.
                PurchaseActivity.selectMonth(parent);
                return;
            }
            // Kind 0x12 or any other unlisted value lands here, so such a kind must come with a
            // TestActivity target.
            default: {
                final TestActivity parent = (TestActivity) this.target;

                parent.showColorPickerDialog();
                return;
            }
        }
    }
}

/*
 * Implements six callback interfaces in one class, so a single object built from an integer kind
 * and a target can be registered wherever any of them is needed. Each callback method that has
 * several uses switches on kind and casts target to the type its branch needs. kind and target
 * must therefore be paired for the callback that will actually fire. subscribe treats target as a
 * search string and emits, once, a filtered and labeled list of region time zones.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;

import com.example.raccoon.dialogwidget.app.activity.main.profile.BaseProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;
import com.jalnezo.comm.widget.global.activity.MultipleAppActivity;
import com.jalnezo.comm.widget.global.activity.TimeZoneList;
import com.jalnezo.comm.widget.global.activity.TimeZoneListActivity;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.widget.interesting.feature.MuYuColorFeature;
import com.jalnezo.comm.widget.global.activity.BuiltInWebActivity;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.weather.feature.SeniverseFeature;
import com.allenliu.sidebar.SideBar;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

// Shared callback implementations, dispatched on kind
public final class FeatureCallback implements SideBar.ISideBarSelectCallBack, CommAlertDialog.ButtonClickListener, Mapper<Object>, AlertDialogWrapper.ButtonListener, ColorPickerDialog.ColorPickedListener, ObservableOnSubscribe<TimeZoneList> {

    /**
     * Chooses the branch inside each callback, and the same value can mean different targets in
     * different callbacks. For example, the default branch of onClick expects a SeniverseFeature,
     * while that of onColorPicked expects a MuYuColorFeature.
     */
    public final int kind;
    /**
     * Object the callback acts on. In subscribe it is instead the filter text, so it must be a
     * String there.
     */
    public final Object target;

    public FeatureCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Kinds 1 and 11 have their own branches. Every other kind treats the target as a
        // SeniverseFeature.
        switch (kind) {
            case 1:
                ((BaseProfileFragment) target).archiveLogClick(dialog);
                return;
            case 11:
                ((RssSubFeature) target).addRssLink(dialog);
                return;
            default:
                ((SeniverseFeature) target).onPrivateKeyConfirmClick(dialog);
                return;
        }
    }

    @Override
    public void onColorPicked(int i) {
        // Kinds 3, 5 and 6 each select a target type. Every other kind applies the color to a
        // MuYuColorFeature.
        switch (kind) {
            case 3:
                ((CommFontColorFeature) target).applyColor(i);
                return;
            case 5:
                ((CommTemplateColor2Feature) target).notifyColor(i);
                return;
            case 6:
                ((DarkSettingActivity) target).onBgColorPicked(i);
                return;
            default:
                ((MuYuColorFeature) target).setBgColor(i);
                return;
        }
    }

    @Override
    public void onSelectStr(int i, String title) {
        switch (kind) {
            case 0:
                TimeZoneListActivity timePicker = (TimeZoneListActivity) target;
                TimeZoneListActivity.Sections sections = timePicker.sections;
                int total = 0;
                // Converts a sidebar section index to an adapter position, where each earlier
                // section adds one header row plus its entries. With sections of 3 and 5 entries
                // and i = 2, total is 1 + 3 + 1 + 5 = 10.
                for (int j = 0; j < i; j++) {
                    TimeZoneListActivity.Section section = sections.sections.get(j);
                    total++;
                    total += section.entries.size();
                }
                RecyclerView recyclerView = timePicker.findViewById(R.id.recycler_view);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Offset 0 places that row at the very top of the list, rather than just scrolling
                // it into view.
                layoutManager.scrollToPositionWithOffset(total, 0);
                return;
            default:
                MultipleAppActivity.scrollToGroup((MultipleAppActivity) target, i);
                return;

        }
    }

    @Override
    public void onItemClick(Object o, View view, int i) {
        switch (kind) {
            case 2:
                CommBgPictureFeature feature = (CommBgPictureFeature) target;
                File file = (File) o;
                // Non-VIP pictures switch at once. VIP pictures switch only if the VIP check
                // passes, and otherwise nothing happens.
                if (!feature.vip) {
                    feature.switchPicture(file);
                    return;
                } else if (DialogActionHandler.isVipValid(feature.getContext())) {
                    feature.switchPicture(file);
                }
                return;

            default:
                PickerDialog dialog = (PickerDialog) target;
                // Without a presenter there is nothing to load into, so the click is ignored.
                if (dialog.presenter == null) {
                    return;
                }

                String str = (String) o;
                // An empty registry lets any asset load. Otherwise, names in the registry load
                // freely and all others need a valid VIP.
                if (PickerDialog.registry.isEmpty()) {
                    dialog.presenter.loadAsset("assets://" + str);
                    return;
                } else if (PickerDialog.registry.contains(str)) {
                    dialog.presenter.loadAsset("assets://" + str);
                    return;
                }

                if (DialogActionHandler.isVipValid(dialog.getContext())) {
                    dialog.presenter.loadAsset("assets://" + str);
                    return;
                }
        }
    }

    /** A link picked for the mihoyo web screen. */
    public void onUrlSelected(Object o) {
        // The link opens in the app's own web screen.
        BuiltInWebActivity.start((Context) target, (String) o);
    }

    /** A category tapped in the lyrics screen's drawer. */
    public void onSentenceSelected(Object o, View view, int i) {
        ((LyricsActivity) target).showLyrics((SentenceCategoryDto) o);
    }

    @Override
    public void subscribe(ObservableEmitter<TimeZoneList> emitter) {
        // The target is the filter text, matched against each formatted label.
        String str = (String) target;
        int defaultValue = TimeZoneListActivity.DEFAULT_VALUE;

        String[] ids = TimeZone.getAvailableIDs();
        TimeZoneList list = new TimeZoneList();

        for (String str2 : ids) {
            // Only ids containing a slash are kept, so ids such as UTC are skipped.
            if (str2.matches(".*/.*")) {
                TimeZone timeZone = TimeZone.getTimeZone(str2);
                String str3 = timeZone.getDisplayName();
                // Hours and minutes come from the absolute raw offset, and the sign is added
                // separately. For -12600000 ms, hour is 3 and minute is 210 % 60 = 30, giving a
                // label that starts "(UTC -3:30)".
                int hour = Math.abs(timeZone.getRawOffset()) / 3600000;
                int minute = Math.abs(timeZone.getRawOffset() / 60000) % 60;
                String str4 = timeZone.getRawOffset() >= 0 ? "+" : "-";
                String str5 = String.format(Locale.getDefault(), "(UTC %s%d:%02d) %s", str4, hour, minute, str3);
                // Uppercasing both sides makes the match case-insensitive. The query can hit the
                // offset text as well as the display name.
                if (str5.toUpperCase().contains(str.toUpperCase())) {
                    TimeZoneList.TimeZoneItem item = new TimeZoneList.TimeZoneItem(str2, str5);
                    list.items.add(item);
                }
            }
        }

        // The whole filtered list is emitted as one item, and then the stream completes.
        emitter.onNext(list);
        emitter.onComplete();
    }
}

// Stand-in for DateTimePicker's card dialog (com.loper7, not served): a plain dialog with the
// platform's date and time pickers for the wheels asked for (0 year, 1 month, 2 day, 3 hour,
// 4 minute) and one button that hands the chosen time, in milliseconds, to the onChoose callback.
// Only the members the app calls.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Year, month and day all map to one full platform DatePicker, and hour and minute to one full
 * 24-hour TimePicker, where the library's card dialog scrolls separate wheels, so the shown parts
 * cannot be picked one wheel at a time.
 */
public class CardDatePickerDialog extends Dialog {

    public final DatePicker datePicker;
    public final TimePicker timePicker;
    public final Button chooseButton;

    private CardDatePickerDialog(Builder b) {
        super(b.context);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(b.defaultTime);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.title != null) {
            TextView title = new TextView(b.context);
            title.setText(b.title);
            root.addView(title);
        }
        boolean date = b.shows(0) || b.shows(1) || b.shows(2);
        boolean time = b.shows(3) || b.shows(4);
        datePicker = new DatePicker(b.context);
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePicker.setVisibility(date ? View.VISIBLE : View.GONE);
        root.addView(datePicker);
        timePicker = new TimePicker(b.context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(c.get(Calendar.MINUTE));
        timePicker.setVisibility(time ? View.VISIBLE : View.GONE);
        root.addView(timePicker);
        chooseButton = new Button(b.context);
        chooseButton.setText(b.chooseText);
        chooseButton.setOnClickListener(v -> {
            Calendar r = Calendar.getInstance();
            r.setTimeInMillis(b.defaultTime);
            if (date) r.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            if (time) {
                r.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                r.set(Calendar.MINUTE, timePicker.getMinute());
            }
            if (!time) {
                r.set(Calendar.HOUR_OF_DAY, 0);
                r.set(Calendar.MINUTE, 0);
            }
            r.set(Calendar.SECOND, 0);
            r.set(Calendar.MILLISECOND, 0);
            if (b.onChoose != null) b.onChoose.invoke(r.getTimeInMillis());
            dismiss();
        });
        root.addView(chooseButton);
        setContentView(root);
    }

    public static class Builder {
        final Context context;
        String title;
        String chooseText = "OK";
        Function1<Long, Unit> onChoose;
        int[] displayType = {0, 1, 2, 3, 4};
        int chooseDateModel;
        boolean backNow = true, focusDateInfo = true;
        long defaultTime = System.currentTimeMillis();

        public Builder(Context context) {
            this.context = context;
        }

        boolean shows(int type) {
            for (int t : displayType) if (t == type) return true;
            return false;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The model and the two flags below are stored and never read here, so this dialog shows
         * no back-to-now button or focus date line, which the library's card dialog adds when they
         * are set.
         */
        public Builder setChooseDateModel(int model) {
            this.chooseDateModel = model;
            return this;
        }

        public Builder setDisplayType(int... types) {
            this.displayType = types;
            return this;
        }

        public Builder setDefaultTime(long millis) {
            this.defaultTime = millis;
            return this;
        }

        public Builder showBackNow(boolean show) {
            this.backNow = show;
            return this;
        }

        public Builder showFocusDateInfo(boolean show) {
            this.focusDateInfo = show;
            return this;
        }

        public Builder setOnChoose(String text, Function1<Long, Unit> onChoose) {
            this.chooseText = text;
            this.onChoose = onChoose;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}

/*
 * Combines a text value and a target date in one row, stored under "template_t_a_d_text_2" and
 * "template_t_a_d_date_2", so it can sit beside the first variant without sharing values. onInit
 * sets the title and hint. Tapping the text opens showEditDialog, and tapping the layout opens a
 * date picker whose chosen time is stored with notifyStyle. onStyleChange shows the stored text,
 * or content when none is stored. A stored date of 0 shows a prompt to set the date; any other
 * date is shown formatted.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.example.raccoon.dialogwidget.R;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateTextAndDateBinding;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.ByteFormatter;
import unnamed.WidgetStyle;

public class CommTemplateTextAndDate2Feature extends AbsVBFeature<CommViewFeatureTemplateTextAndDateBinding> {

    public final String title;
    public final String content;
    public final String hint;
    /**
     * Only a fallback for the second date read, which runs only after a non-zero date was found,
     * so it never reaches the screen.
     */
    public final Long date = 0L;

    public CommTemplateTextAndDate2Feature(String title, String hint, String content) {
        this.title = title;
        this.hint = hint;
        this.content = content;
    }

    @Override
    public final void onInit(WidgetStyle dialogWidgetStyle) {
        vb.featureTitleTv.setText(title);
        if(!TextUtils.isEmpty(hint)){
            vb.textContent.setHint(hint);
        }
        vb.textContent.setOnClickListener(v -> showEditDialog());
        // The picker starts at the stored date, or at the current time when none is stored. The
        // choice is written under the _2 date key.
        vb.clickLayout.setOnClickListener(v-> {
            new CardDatePickerDialog.Builder(getContext())
                    .setTitle(getString(R.string.pick_target_time))
                    .setChooseDateModel(1)
                    .setDisplayType(0, 1, 2)
                    .setOnChoose(getString(R.string.done), dateTime -> {
                        notifyStyle("template_t_a_d_date_2", dateTime);
                        return null;
                    })
                    .setDefaultTime(dialogWidgetStyle.get(System.currentTimeMillis(), Long.class, "template_t_a_d_date_2"))
                    .build()
                    .show();
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle dialogWidgetStyle) {
        String t = dialogWidgetStyle.get(content, String.class, "template_t_a_d_text_2");
        vb.textContent.setText(t);
        // Zero stands for no date, e.g. a new style returns 0L here and the row prompts for a
        // date.
        long date = dialogWidgetStyle.get(0L, Long.class, "template_t_a_d_date_2");
        if(date == 0){
            vb.detailTv.setText(R.string.click_set_target_date);
        }else{
            // Reads the same key again; only the date portion is formatted, without the time of
            // day.
            CharSequence dateStr = DateUtils.formatDateTime(getContext(),
                    dialogWidgetStyle.get(this.date, Long.class, "template_t_a_d_date_2"), DateUtils.FORMAT_SHOW_DATE);
            vb.detailTv.setText(dateStr);
        }
    }

    /** The text is edited in a dialog, starting from the stored text; done stores it unless empty. */
    public final void showEditDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(R.string.edit_text);
        dialog.showEditText(true);
        dialog.getEditText().setHint(hint);
        // Starts the dialog from the stored text, falling back to content, rather than from the
        // view.
        dialog.getEditText().setText(getStyle().get(content, String.class, "template_t_a_d_text_2"));
        dialog.setFirstBtn(R.string.cancel, (d, v) -> d.dismiss());
        dialog.setSecondlyBtn(R.string.done, (d, v) -> {
            String input = d.getEditText().getText().toString();
            // An empty entry does nothing and the dialog stays open; only non-empty text is
            // stored.
            if (!TextUtils.isEmpty(input)) {
                d.dismiss();
                notifyStyle("template_t_a_d_text_2", input);
            }
        });
        dialog.show();
        ByteFormatter.showKeyboard(dialog.getEditText());
    }
}

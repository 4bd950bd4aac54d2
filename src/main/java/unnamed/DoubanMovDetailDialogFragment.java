package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/**
 * The film of the day in full, opened from the film widgets: its poster, rating and text, read
 * from the widget's own store, where the widget keeps the last fetched film under "data".
 */
public class DoubanMovDetailDialogFragment extends BaseWidgetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DoubanMovResp.DataDTO data = null;
        try {
            // A missing key gives a null string, which Gson turns into null. Malformed JSON
            // throws, is only printed, and also leaves data null.
            data = new Gson().fromJson(getWidgetStore().getString("data", null), DoubanMovResp.DataDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The widgets open it only once a film is stored.
        if (data == null) {
            // With nothing to show, the host activity is closed and an empty view is returned in
            // place of a blank page.
            getActivity().finishAndRemoveTask();
            return new View(getContext());
        }
        View view = inflater.inflate(R.layout.appwidget_news_dialog_douban_mov_detail, container, false);
        ImageView pic = view.findViewById(R.id.mov_img);
        Glide.with(this).load(data.getMovPic()).placeholder(R.drawable.img_preview_bg).into(pic);
        ((TextView) view.findViewById(R.id.mov_rating)).setText(data.getMovRating());
        ((TextView) view.findViewById(R.id.mov_txt)).setText(data.getMovText());
        // The fragment's own view stays empty and the film is shown in this dialog. Closing it by
        // any means also closes the activity, through the dismiss listener.
        new CommAlertDialog(getContext(), false)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle("「" + data.getMovTitle() + "」")
                .setView(view)
                .setSecondlyBtn(R.string.close, (dialog, button) -> dialog.dismiss())
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
        return new View(getContext());
    }
}

/*
 * Serves several callbacks from one object: dialog buttons, colour pickers, a lyrics list, a
 * purchase prompt and a verify-code request. The int kind chooses the branch only in onClick and
 * onColorSelected; the other methods ignore it and cast target to the single type they need. The
 * verify-code callback restarts an Rx countdown stored on the dialog, disposing the previous one
 * first so that only one runs at a time.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.BaseMainActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.widget.chronometer.feature.IconColorFeature;
import com.jalnezo.widget.news.feature.RssSubFeature;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;
import com.jalnezo.widget.weather.activity.WeatherCityActivity;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiConsumer;

import java.util.concurrent.TimeUnit;

import net.margaritov.preference.colorpicker.ColorPickerView;

public final class DialogActionListener implements ConfirmDialog.ConfirmListener, BiConsumer<SendVerifyCodeResp, Throwable>, ColorPickerView.OnColorChangedListener, CommAlertDialog.ButtonClickListener, Mapper<LyricsViewModel.SentenceItem> {

    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View v) {
        // Kind 5 opens the market page, kind 6 hands the dialog to the RSS feature, and every
        // other kind goes to the weather city screen.
        switch (kind) {
            case 5:
                {
                    // opens this app's page in the app market
                    Context context = (Context) target;
                    BrowserLauncher.open(context, "market://details?id=" + context.getPackageName(), null);
                    dialog.dismiss();
                    return;
                }
            case 6:
                ((RssSubFeature) target).onEditDialogClick(dialog);
                return;
            default:
                ((WeatherCityActivity) target).onDialogClick(dialog);
        }
    }

    @Override
    public void onItemClick(LyricsViewModel.SentenceItem info, View v, int pos) {
        ((LyricsActivity) target).onSentenceClick(info, pos);
    }

    /** A colour tapped in a ColorListPickerView's list. */
    public void onColorSelected(int color) {
        // Kind 3 sets the background of the icon feature; any other kind forwards the colour to
        // the test screen.
        switch (kind) {
            case 3:
                ((IconColorFeature) target).setBgColor(color);
                break;
            default:
                ((TestActivity) target).colorChange(color);

        }
    }

    /**
     * The declining path: reports a false purchase result and stores the current time under
     * boot_user_purchase_time before closing the dialog.
     */
    @Override
    public void onConfirm(ConfirmDialog confirmDialog) {
        ((BaseMainActivity) target).reportTool.bootPurchaseResult(false);
        long currentTimeMillis = System.currentTimeMillis();
        AppPreferences2.mmkv.putLong("boot_user_purchase_time", currentTimeMillis);
        confirmDialog.dialog.dismiss();
    }

    @Override
    public void onColorChanged(int color) {
        ColorPickerDialog pickerDialog = (ColorPickerDialog) target;
        // Logged with at least six hex digits: 0x336699 logs 336699, while a colour with its alpha
        // byte set logs all eight.
        Logger.d(String.format("%06x", Integer.valueOf(color)));
        CommDialogColorPickerBinding binding = pickerDialog.binding;
        // Forcing the alpha byte to ff makes the preview opaque, so 0x00336699 is shown as
        // 0xff336699.
        binding.colorShowView.setBackgroundColor(0xff000000 | color);
        binding.colorCodeEt.setText(ColorPickerDialog.formatColor(color));
    }

    @Override
    public void accept(SendVerifyCodeResp resp, Throwable throwable) {
        CodeCountdownDialog countdownDialog = (CodeCountdownDialog) target;
        // As an Rx BiConsumer it receives either a response or an error; a null response means
        // throwable carries the failure.
        if (resp == null) {
            ToastUtils.show(throwable.toString());
            return;
        }
        ToastUtils.show(resp.getMsg());
        // The server message is shown for every response, but only code 0 starts a countdown.
        if (resp.getCode() == 0) {
            // restart the countdown, ticking once per second
            countdownDialog.sendInterval = resp.getData().getSendInterval();
            Disposable disposable = countdownDialog.disposable;
            // Disposing the old subscription keeps two countdowns from updating the dialog at
            // once.
            if (disposable != null) {
                disposable.dispose();
            }
            // intervalRange emits 0 up to sendInterval at one-second steps, starting at once, and
            // the map turns each into seconds left: with 60 it emits 61 values, from 60 down to 0.
            // The map reads the field on every tick.
            countdownDialog.disposable = Observable.intervalRange(0, countdownDialog.sendInterval + 1, 0, 1, TimeUnit.SECONDS)
                    .map(tick -> countdownDialog.sendInterval - tick)
                    .observeOn(ObserveOnTransformer.mainThread())
                    .subscribe(countdownDialog::showCountdown);
        }
    }

}

/*
 * One class serves three roles, and the two untyped fields are cast differently in each. As an Rx
 * observer it forwards results to an ObserverApi target and keeps its subscription in an
 * AtomicReference holder. As a Retrofit callback it dismisses a LoadingDialog holder and shows a
 * login-history dialog on a BaseAccountActivity target. As a converter it parses a response body
 * with a TypeAdapter target. Callers must invoke only the methods that match what they constructed
 * it with, or the casts throw ClassCastException.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingChildLoginLogBinding;
import com.example.raccoon.dialogwidget.databinding.ItemSettingChildLoginLogBinding;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.activity.BaseActivity;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;

public final class LoginLogCallback implements ResponseCallback2, Callback, Converter {
    public final Object target;
    public final Object holder;

    /**
     * Generic constructor that takes holder first and target second.
     */
    public LoginLogCallback(Object holder, Object target) {
        this.holder = holder;
        this.target = target;
    }

    /**
     * Argument order is reversed here: the activity becomes target and the dialog becomes holder,
     * matching the casts in the Retrofit methods.
     */
    public LoginLogCallback(BaseAccountActivity baseAccountActivity, LoadingDialog loadingDialog) {
        this.target = baseAccountActivity;
        this.holder = loadingDialog;
    }

    @Override
    public void onError(Throwable throwable) {
        ((ObserverApi) target).onError(throwable);
    }

    /**
     * Network or transport failure: the loading dialog is dismissed before the error text is
     * toasted, so it never stays on screen.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((LoadingDialog) holder).dismiss();
        ToastUtils.show(throwable.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call call, retrofit2.Response apiResponse) {
        ((LoadingDialog) holder).dismiss();

        // Two gates follow: the HTTP status with a non-null body, then the server code inside the
        // body, where only 0 counts as success.
        Response response = apiResponse.raw();
        if (!response.isSuccessful() || apiResponse.body() == null) {
            ToastUtils.show(response.message());
            return;
        }

        LoginLogResp loginLogResp = (LoginLogResp) apiResponse.body();
        if (loginLogResp.getCode() != 0) {
            ToastUtils.show(loginLogResp.getMsg());
            return;
        }

        BaseActivity activity = ((BaseAccountActivity) target);

        // A container layout that receives one inflated row per log entry, appended in list order.
        ActivitySettingChildLoginLogBinding activitySettingChildLoginLogBinding = ActivitySettingChildLoginLogBinding.inflate(LayoutInflater.from(activity.getContext()));

        List<LoginLogResp.DataDTO> list = loginLogResp.getData();
        for (LoginLogResp.DataDTO dataDTO : list) {
            ItemSettingChildLoginLogBinding itemSettingChildLoginLogBinding = ItemSettingChildLoginLogBinding.inflate(LayoutInflater.from(activity.getContext()));
            activitySettingChildLoginLogBinding.contentLayout.addView(itemSettingChildLoginLogBinding.getRoot());
            // A null device name falls back to a fixed label instead of showing empty text.
            itemSettingChildLoginLogBinding.deviceTv.setText(dataDTO.getDevice() == null ? "未知设备" : dataDTO.getDevice());
            // The entry time is formatted as both date and time in the activity's locale.
            itemSettingChildLoginLogBinding.timeTv.setText(DateUtils.formatDateTime(activity, dataDTO.getTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
            // A null type is mapped to "" so the string switch cannot throw. Null and any unlisted
            // provider both land in the default phone-number label.
            switch (dataDTO.getType() == null ? "" : dataDTO.getType()) {
                case "google" -> {
                    itemSettingChildLoginLogBinding.typeTv.setText("通过谷歌授权登录");
                }
                case "huawei" -> {
                    itemSettingChildLoginLogBinding.typeTv.setText("通过华为授权登录");
                }
                case "wx" -> {
                    itemSettingChildLoginLogBinding.typeTv.setText("通过微信授权登录");
                }
                case "apple" -> {
                    itemSettingChildLoginLogBinding.typeTv.setText("通过苹果授权登录");
                }
                default -> {
                    itemSettingChildLoginLogBinding.typeTv.setText("通过手机号登录");
                }
            }
        }

        // Shows the built list inside a dialog whose single close button uses
        // DismissClickListener2.
        new CommAlertDialog(activity.getContext(), false)
                .setContentView(activitySettingChildLoginLogBinding.getRoot())
                .setFirstBtnText(R.string.close)
                .setFirstBtnOnClickEvent(new DismissClickListener2())
                .show();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.replace stores the new disposable without disposing any previous one.
        DisposableHelper.replace((AtomicReference) holder, d);
    }

    @Override
    public void onSuccess(Object resp) {
        ((ObserverApi) target).onSuccess(resp);
    }

    @Override
    public Object convert(Object p1) throws IOException {
        ResponseBody value = (ResponseBody) p1;
        Gson gson = (Gson) holder;
        // Parsing is strict, and the whole body must be consumed. A body such as {"a":1}{} reads
        // one object, peek then sees more data, and a JsonIOException is thrown.
        JsonReader in = new JsonReader(value.charStream());
        // strict parsing
        in.setLenient(false);
        try {
            Object e = ((TypeAdapter) target).read(in);
            if (in.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            } else {
                return e;
            }
        } finally {
            // Runs on both success and failure, so the response body is always released.
            value.close();
        }
    }
}

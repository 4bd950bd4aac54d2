/*
 * When the row is tapped, the first image from a stored Bing daily-image response opens in the
 * browser. The click handler parses the JSON kept under "data" in the feature store. If parsing
 * fails or there are no images, a toast is shown instead.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.BingTodayImgResp;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommStartIntentBinding;
import com.dalsatec.core.utils.ToastUtils;

import unnamed.BrowserLauncher;
import unnamed.WidgetStyle;

public class ViewBingWPOriImgFeature extends AbsVBFeature<CommStartIntentBinding> {

    @Override
    public final void onInit(WidgetStyle initialStyle) {
        vb.featureTitleTv.setText(R.string.view_bing_wp_img);
        vb.layout.setOnClickListener(v -> {
            BingTodayImgResp imgResp = null;
            try {
                // A missing key gives a null string, which Gson turns into null; malformed JSON is
                // caught, so in both cases imgResp stays null.
                String json = getStore().getString("data", null);
                Gson gson = new Gson();
                imgResp = gson.fromJson(json, BingTodayImgResp.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BingTodayImgResp.ImagesDTO imagesDTO = null;
            if (null != imgResp && !imgResp.getImages().isEmpty()) {
                imagesDTO = imgResp.getImages().get(0);
            }
            // The stored url is appended to the site root, so it has to be a path and not a full
            // address.
            if (null != imagesDTO) {
                BrowserLauncher.open(
                        getContext(),
                        "https://cn.bing.com/" + imagesDTO.getUrl(),
                        getString(R.string.browser_launch_failed)
                );
            } else {
                ToastUtils.show(R.string.wp_img_not_found);
            }
        });
    }
}

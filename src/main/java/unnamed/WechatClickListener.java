/*
 * Holds a feature and one style number, and on click tells the feature to apply that number under
 * the wechat_2x1_style key.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.quick.start.feature.QuickStartWechat2x1StyleFeature;

// 点击样式改变微信2x1的样式
public final class WechatClickListener implements View.OnClickListener {

    public final QuickStartWechat2x1StyleFeature feature;
    public final int style;

    public WechatClickListener(QuickStartWechat2x1StyleFeature feature, int style) {
        this.feature = feature;
        this.style = style;
    }

    @Override
    public final void onClick(View v) {
        // The style is fixed at construction.
        feature.notifyStyle("wechat_2x1_style", style);
    }
}

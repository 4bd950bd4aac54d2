/*
 * On each click, calls the feature's notifyStyle under the key upwallet_2x1_style with the style
 * number captured at construction. One listener is made per style option.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.quick.start.feature.QuickStartUpwallet2x1StyleFeature;

// 点击样式改变云闪付2x1的样式
public final class UpwalletClickListener implements View.OnClickListener {

    public final QuickStartUpwallet2x1StyleFeature feature;
    public final int style;

    public UpwalletClickListener(QuickStartUpwallet2x1StyleFeature feature, int style) {
        this.feature = feature;
        this.style = style;
    }

    @Override
    public final void onClick(View v) {
        feature.notifyStyle("upwallet_2x1_style", style);
    }
}

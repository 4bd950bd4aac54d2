package unnamed;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.SettingsActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.KaoGongTip2Feature;
import com.jalnezo.widget.quick.start.feature.QuickAppLaunchAppFeature;

import java.io.File;
import java.util.ArrayList;
import java.util.PriorityQueue;

/**
 * One listener type serves several unrelated dialogs; kind picks the branch, and option and
 * option2 must hold the types that branch casts them to, or the click fails with a
 * ClassCastException.
 */
public final class SwitchClickListener3 implements CommAlertDialog.ButtonClickListener, VersionCheckSource, Mapper {
    public final int kind;
    public final Object option;
    public final Object option2;

    public SwitchClickListener3(int kind, Object option, Object option2) {
        this.kind = kind;
        this.option = option;
        this.option2 = option2;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Kind 0 and 1 are matched exactly; every other kind, including negative ones, falls
        // through to the KaoGongTip2 handler.
        switch (kind) {
            case 0: {
                WidgetFeature feature = (CommBgPictureFeature) option;
                File file = (File) option2;
                // A failed delete is only logged, so the style is still refreshed and the dialog
                // still closed.
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                feature.notifyStyle();
                dialog.dismiss();
                return;
            }
            case 1: {
                // Input is read from the clicked dialog but option2's dialog is the one dismissed,
                // so both must be supplied even when they are the same instance.
                CommTemplateInt0Feature feature = (CommTemplateInt0Feature) option;
                CommAlertDialog inputDialog = (CommAlertDialog) option2;
                int max = feature.max;
                String text = dialog.getEditText().getText().toString();
                // Empty input does nothing and leaves the dialog open; text that is not an int,
                // including values past the int range, gets a toast instead.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        int value = Integer.parseInt(text);
                        // Out-of-range values only show the allowed range and keep the dialog open
                        if (feature.rangeLimited) {
                            int min = feature.min;
                            if (value < min) {
                                feature.showRangeTip(min, max);
                                return;
                            }
                            if (value > max) {
                                feature.showRangeTip(min, max);
                                return;
                            }
                        }
                        inputDialog.dismiss();
                        // The original text is stored rather than the parsed value, so input like
                        // "007" is saved as typed.
                        feature.notifyStyle("int_0", text);
                    } catch (NumberFormatException e) {
                        Toast.makeText(feature.getContext(), R.string.please_enter_valid_number, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 2:
                KaoGongTip10Feature.onAddQuestionClick((AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding) option,
                        (KaoGongTip10Feature) option2, dialog, view);
                return;
            default:
                KaoGongTip2Feature.onAddQuestionClick((AppwidgetInterestingViewFeatureKaoGongTip2AddQuestionDialogBinding) option,
                        (KaoGongTip2Feature) option2, dialog, view);
                return;
        }
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        // The clicked item must be a String and option2 a String array; both are passed on
        // unchanged with the position.
        SettingsActivity.onOptionItemClick((SettingsActivity) option, (String[]) option2, view, (String) item, position);
    }

    @Override
    public void subscribe(ResultEmitter emitter) throws PackageManager.NameNotFoundException {
        WidgetFeature feature = (QuickAppLaunchAppFeature) option;
        String packageName = (String) option2;
        QuickAppLaunchAppFeature.AppIconInfo info = new QuickAppLaunchAppFeature.AppIconInfo();
        Drawable applicationIcon = feature.getContext().getPackageManager().getApplicationIcon(packageName);
        info.icon = applicationIcon;
        PackageManager packageManager = feature.getContext().getPackageManager();
        // The label is loaded and then dropped; only the lookup and its possible exception have
        // any effect.
        packageManager.getPackageInfo(packageName, 1).applicationInfo.loadLabel(packageManager).toString();
        // Colors are only gathered for bitmap icons; any other drawable is emitted with the icon
        // alone and colors left unset.
        if (applicationIcon instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) applicationIcon).getBitmap();
            ColorPalette palette = new ColorPalette.Builder(bitmap).generate();
            info.colors = new ArrayList<>();
            ColorQuantizer quantizer = new ColorQuantizer(bitmap);
            int width = quantizer.width;
            int height = quantizer.height;
            int maxColors = quantizer.maxColors;
            // Fewer pixels than requested colors cannot be split into that many boxes, e.g. a 4x4
            // icon with 20 colors throws here.
            if (width * height < maxColors) {
                throw new IllegalArgumentException("Image({" + width + "}x{" + height + "}) too small to be quantized");
            }
            int lower1 = quantizer.lowerBound(1);
            int shift = quantizer.shift;
            // Every bound is shifted down into histogram units except lower1, which is shifted
            // where the box is built; the box's argument order here must match the constructor's.
            int upper1 = quantizer.upperBound(1) >> shift;
            int lower2 = quantizer.lowerBound(2) >> shift;
            int upper2 = quantizer.upperBound(2) >> shift;
            int lower3 = quantizer.lowerBound(3) >> shift;
            int upper3 = quantizer.upperBound(3) >> shift;
            ColorQuantizer.ColorBox fullBox = new ColorQuantizer.ColorBox(upper1, lower1 >> shift, upper2, lower2, upper3, lower3, 1 << shift, quantizer.histogram);
            // Split the color space into boxes in two passes, then keep colors covering at least 5% of the pixels
            PriorityQueue queue = new PriorityQueue<>(maxColors);
            queue.offer(fullBox);
            // The first pass gets the fraction share of maxColors, e.g. 16 colors at 0.75 gives 12
            // splits; the second pass under the other ordering takes the remaining 16 - 12 + 1 =
            // 5.
            int firstSplits = (int) (maxColors * quantizer.fraction);
            ColorQuantizer.splitBoxes(firstSplits, queue);
            PriorityQueue sortedQueue = new PriorityQueue<>(maxColors, new ColorBoxComparator());
            sortedQueue.addAll(queue);
            queue.clear();
            ColorQuantizer.splitBoxes(maxColors - firstSplits + 1, sortedQueue);
            queue.addAll(sortedQueue);
            sortedQueue.clear();
            PriorityQueue colors = new PriorityQueue<>(maxColors);
            while (!queue.isEmpty()) {
                ColorQuantizer.ColorBox box = (ColorQuantizer.ColorBox) queue.poll();
                // Share is measured against the full box, so a box with 50 of 1,000 pixels gives
                // 0.05 and is kept, while 49 is dropped.
                double share = (double) box.pixelCount / fullBox.pixelCount;
                if (share < 0.05) {
                    continue;
                }
                colors.offer(new ColorQuantizer.QuantizedColor(share, box.averageColor()));
            }
            // Copying the queue into a list gives its internal array order, not a sorted one, so
            // the quantized colors are not guaranteed to be in share order.
            ArrayList list = new ArrayList<>(colors);
            int size = list.size();
            int index = 0;
            while (index < size) {
                Object o = list.get(index);
                index++;
                ColorQuantizer.QuantizedColor quantizedColor = (ColorQuantizer.QuantizedColor) o;
                info.colors.add(Integer.valueOf(quantizedColor.color));
            }
            // The six palette colors always follow the quantized ones in this fixed order, so
            // readers can find them by offset from the end.
            info.colors.add(Integer.valueOf(palette.colorFor(PaletteTarget.LIGHT_VIBRANT)));
            info.colors.add(Integer.valueOf(palette.colorFor(PaletteTarget.VIBRANT)));
            info.colors.add(Integer.valueOf(palette.colorFor(PaletteTarget.DARK_VIBRANT)));
            info.colors.add(Integer.valueOf(palette.colorFor(PaletteTarget.LIGHT_MUTED)));
            info.colors.add(Integer.valueOf(palette.colorFor(PaletteTarget.MUTED)));
            info.colors.add(Integer.valueOf(palette.colorFor(PaletteTarget.DARK_MUTED)));
        }
        emitter.onNext(info);
        emitter.onComplete();
    }

}

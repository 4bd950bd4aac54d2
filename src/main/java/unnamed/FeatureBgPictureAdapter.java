/*
 * Binds picture asset names to list rows. Each row loads the image from the app's assets with
 * Glide and shows a VIP badge depending on the static set shared through PickerDialog. The row's
 * binding is cast to the bottom-sheet item type, so it only suits that layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetItemBinding;

import java.util.HashSet;

public final class FeatureBgPictureAdapter extends BindingAdapter {

    public FeatureBgPictureAdapter(PickerDialog bottomSheetDialog, Context context, Context appContext) {
        super(context);
        this.appContext = appContext;
    }

    public final Context appContext;

    @Override
    public final void assign(int position, BindingRoot viewBinding, Object data) {
        CommViewFeatureBgPictureMoreBottomsheetItemBinding viewBinding2 = (CommViewFeatureBgPictureMoreBottomsheetItemBinding) viewBinding;
        String assetFileName = (String) data;
        {
            ImageView vipFlagImg = viewBinding2.vipFlagImg;
            // Static state owned by PickerDialog and read here on every bind, so changes to it
            // show up the next time a row is bound.
            HashSet registry = PickerDialog.registry;
            // The VIP badge is hidden when the set is empty or lists this picture
            vipFlagImg.setVisibility(registry.isEmpty() || registry.contains(assetFileName) ? View.GONE : View.VISIBLE);
        }
        Glide.with(appContext).load("file:///android_asset/" + ((String) data)).into(viewBinding2.img);
    }
}

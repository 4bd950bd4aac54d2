/*
 * Shows a horizontal strip of round colour swatches. Each constructor inflates the layout and
 * builds an adapter whose assign step turns a ColorItem's colour string into a circular drawable
 * with a contrasting foreground tint. loadColors must run after construction: it stores the
 * listener, fills the shared ColorPalette.colors list with defaults when that list is empty, and
 * hands the adapter one ColorItem per string.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalnezo.comm.widget.global.databinding.CommViewFeatureItemColorBinding;
import com.jalnezo.comm.widget.global.databinding.ViewColorListPickerBinding;

import java.util.ArrayList;

import unnamed.BindingAdapter;
import unnamed.BindingRoot;
import unnamed.CallbackRouter;
import unnamed.AppContextHolder;
import unnamed.ColorItem;
import unnamed.ColorPalette;
import unnamed.KeyboardUtils;
import unnamed.SpacingDecoration;
import unnamed.WidgetHelper;

public class ColorListPickerView extends LinearLayout {

    /**
     * Swatch edge length, computed once per view instance from the application context rather than
     * from the view's own context.
     */
    public final int itemSize = WidgetHelper.dpToPx(AppContextHolder.get(), 48.0F);
    public BindingAdapter adapter;
    public ColorListener listener;

    public ColorListPickerView(Context context) {
        super(context);
        initView();
    }

    public ColorListPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ColorListPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The binding inflates straight into this LinearLayout, so the recycler view sits directly
        // inside this view.
        ViewColorListPickerBinding v = ViewColorListPickerBinding.inflate(LayoutInflater.from(getContext()), this);

        v.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        v.recyclerView.addItemDecoration(new SpacingDecoration((int) KeyboardUtils.dpToPx(getContext(), 4.0F)));
        adapter = new BindingAdapter<Object, CommViewFeatureItemColorBinding>(getContext()) {
            @Override
            public void assign(int position, CommViewFeatureItemColorBinding root, Object obj) {
                CommViewFeatureItemColorBinding v = (CommViewFeatureItemColorBinding) root;
                ColorItem item = (ColorItem) obj;

                // 圆形背景
                GradientDrawable bgDrawable = new GradientDrawable();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so every palette entry must be a valid colour string such as "#616161".
                int parseColor = Color.parseColor(item.color);
                bgDrawable.setColor(parseColor);
                bgDrawable.setSize(itemSize, itemSize);
                // A corner radius equal to the full size is more than half of each side, so the
                // square is drawn as a circle.
                bgDrawable.setCornerRadius(itemSize);
                // Only a colour that parses to exactly 0xFFFFFFFF, such as "#ffffff", gets a
                // translucent black 1px outline; "#fffffe" is treated like any other colour and
                // gets an outline in its own fill colour.
                bgDrawable.setStroke(1, parseColor == Color.WHITE ? 0x33000000 : parseColor);
                v.bg.setImageDrawable(bgDrawable);

                // 前景图标
                if (parseColor == Color.WHITE) {
                    v.fg.setColorFilter(0x0D000000);
                } else {
                    v.fg.setColorFilter(Color.WHITE);
                }
            }
        };
        adapter.setOnBaseItemClickListener(new CallbackRouter(2, this));
        v.recyclerView.setAdapter(adapter);
    }

    public final void loadColors(ColorListener listener) {
        this.listener = listener;

        ArrayList<ColorItem> list = new ArrayList<>();
        ArrayList<String> colors = ColorPalette.colors;
        // The palette list is static and shared, so the defaults are appended only by a call that
        // finds it empty. Later calls and other readers reuse the same strings in this order:
        // white, dark grey, black, then each named group.
        if (colors.size() == 0) {
            colors.add("#ffffff");
            colors.add("#616161");
            colors.add("#000000");
            colors.addAll(ColorPalette.named("red"));
            colors.addAll(ColorPalette.named("orange"));
            colors.addAll(ColorPalette.named("teal"));
            colors.addAll(ColorPalette.named("blue"));
            colors.addAll(ColorPalette.named("purple"));
            colors.addAll(ColorPalette.named("brown"));
            colors.addAll(ColorPalette.named("blue_grey"));
            colors.addAll(ColorPalette.named("grey"));
        }
        // Each call builds a fresh list with one ColorItem wrapper per string and replaces the
        // adapter's contents with it.
        for (String color : colors) {
            ColorItem item = new ColorItem();
            item.color = color;
            list.add(item);
        }
        adapter.initList(list);
    }

    public void setCurrentColor(int color) {

    }

    /**
     * Callback type stored by loadColors; it receives a colour as an int.
     */
    public interface ColorListener {
        void onColorChanged(int color);
    }
}

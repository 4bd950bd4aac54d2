/*
 * Builds the wrappers for each view of one widget layout and exposes them as public final fields
 * tied to one RemoteContext. The constructor runs two chains of helper calls. The first begins at
 * a directly built parent_layout and ends at word_type_layout. The second begins at a directly
 * built word_type_tv and ends at wgt_top_layout. Within a chain every call gets the wrapper and id
 * from the line above plus the id of the view to create, so each line depends on the one before
 * it. The constructor puts the end of each chain into the local map itself.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class WordCardWidget implements ContextHolder {

    /**
     * Shared by every wrapper built below and returned by getContext for ContextHolder callers.
     */
    public final RemoteContext context;
    @Override
    public RemoteContext getContext() { return context; }

    public final RVRelativeLayout parentLayout; // parent_layout
    public final RVRelativeLayout wgtViewLayout; // wgt_view_layout
    public final RVImageView square; // square
    public final RVFrameLayout bgLayout; // bg_layout
    public final RVTextView pinyinTv; // pinyin_tv
    public final RVTextView wordTv; // word_tv
    public final RVImageView wordSexBgImg; // word_sex_bg_img
    public final RVTextView wordSexTv; // word_sex_tv
    public final RVImageView showNumBgImg; // show_num_bg_img
    public final RVTextView showNumTv; // show_num_tv
    public final RVRelativeLayout wordTypeLayout; // word_type_layout
    public final RVTextView wordTypeTv; // word_type_tv
    public final RVTextView explanation; // explanation
    public final RVImageView manageImg; // manage_img
    public final RVImageView showImg; // show_img
    public final RVImageView refreshImg; // refresh_img
    public final RVFrameLayout wgtTopLayout; // wgt_top_layout

    public WordCardWidget(RemoteContext context) {
        // No field keeps this map; the helper calls receive it, and the two chain ends are put
        // into it explicitly.
        HashMap parsed = new HashMap<>();
        this.context = context;

        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(parsed, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        square = ViewMapper.registerImageView(parsed, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square);
        bgLayout = ViewMapper.putFrameLayoutByView(parsed, R.id.square, square, context, R.id.bg_layout);
        // pinyin_tv is the first text view and is reached from the frame bg_layout through
        // registerTextView; a text view that follows another text view uses putTextViewByView
        // instead.
        pinyinTv = ViewMapper.registerTextView(parsed, R.id.bg_layout, bgLayout, context, R.id.pinyin_tv);
        wordTv = ViewMapper.putTextViewByView(parsed, R.id.pinyin_tv, pinyinTv, context, R.id.word_tv);
        // Image and text wrappers alternate from here: each background image is followed by the
        // text view built from it, once for word_sex and once for show_num.
        wordSexBgImg = ViewMapper.putAndCreateImageViewByKey(parsed, R.id.word_tv, wordTv, context, R.id.word_sex_bg_img);
        wordSexTv = ViewMapper.putAndCreateTextView(parsed, R.id.word_sex_bg_img, wordSexBgImg, context, R.id.word_sex_tv);
        showNumBgImg = ViewMapper.putAndCreateImageViewByKey(parsed, R.id.word_sex_tv, wordSexTv, context, R.id.show_num_bg_img);
        showNumTv = ViewMapper.putAndCreateTextView(parsed, R.id.show_num_bg_img, showNumBgImg, context, R.id.show_num_tv);
        wordTypeLayout = ViewMapper.putAndCreateRelativeLayout(parsed, R.id.show_num_tv, showNumTv, context, R.id.word_type_layout);
        // word_type_layout ends the first chain and is added to the map here, since the next
        // wrapper is constructed directly rather than derived from it.
        parsed.put(R.id.word_type_layout, wordTypeLayout);

        // word_type_tv is not put into the map on this line; the next call receives it as its
        // predecessor together with R.id.word_type_tv.
        wordTypeTv = new RVTextView(context, R.id.word_type_tv);
        explanation = ViewMapper.putTextViewByView(parsed, R.id.word_type_tv, wordTypeTv, context, R.id.explanation);
        manageImg = ViewMapper.putAndCreateImageViewByKey(parsed, R.id.explanation, explanation, context, R.id.manage_img);
        // show_img and refresh_img each follow another image view, so both use putImageViewByView.
        showImg = ViewMapper.putImageViewByView(parsed, R.id.manage_img, manageImg, context, R.id.show_img);
        refreshImg = ViewMapper.putImageViewByView(parsed, R.id.show_img, showImg, context, R.id.refresh_img);
        wgtTopLayout = ViewMapper.putFrameLayoutByView(parsed, R.id.refresh_img, refreshImg, context, R.id.wgt_top_layout);
        // wgt_top_layout, the end of the second chain, is stored by the constructor itself.
        parsed.put(R.id.wgt_top_layout, wgtTopLayout);

    }
}

/*
 * Builds one of two remote-view layouts, chosen by layoutType. The value 1 gives a layout with
 * album, artist, prev, play and next ids; any other value gives a quiz layout with title,
 * question, answer and next ids. Both branches fill the same fields, so each field name pairs one
 * role from each layout. Three fields are typed RVView because they hold image views in one branch
 * and text views in the other. Each branch walks its ids in sequence, passing ViewMapper the id
 * and view from the previous step plus a local map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class PlayerOrQuizWidgetLayout implements ContextHolder {

    public final RemoteContext    context;

    public final RVRelativeLayout parentLayout;
    public final RVRelativeLayout wgtViewLayout;
    public final RVImageView      squareImg;
    public final RVFrameLayout    bgLayout;
    public final RVRelativeLayout contentLayout;
    public final RVImageView      titleFlagOrAlbumImg;
    public final RVImageView      appIconOrNextBgImg;
    public final RVTextView       titleOrTipsTv;
    public final RVTextView       questionOrSongNameTv;
    public final RVTextView       equalOrArtistTv;
    public final RVFrameLayout    wgtTopLayout;
    /**
     * These three hold RVImageView instances when layoutType is 1 (prev_btn, play_btn, next_btn)
     * and RVTextView instances otherwise (answer_tv, answer_cover_tv, next_tv). Code that needs
     * the concrete type has to check layoutType before casting, as the constructor does.
     */
    public final RVView           prevOrAnswerView;
    public final RVView           playOrAnswerCoverView;
    public final RVView           nextButtonOrNextTextView;

    /**
     * Picks the constructor branch; only 1 is treated specially, so 0, 2 or a negative value all
     * give the quiz layout.
     */
    public final int              layoutType;

    public PlayerOrQuizWidgetLayout(RemoteContext context, int layoutType) {
        this.layoutType = layoutType;
        // Every final field must be assigned in both branches for the class to compile, so a new
        // field needs an assignment in each case.
        switch (layoutType) {
            case 1: {
                final HashMap map = new HashMap<>();

                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                // In this branch the square image uses R.id.shape and the content layout uses
                // R.id.parent_click.
                squareImg = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.shape);
                bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.shape, squareImg, context, R.id.bg_layout);
                contentLayout = ViewMapper.putRelativeLayoutByFrame(map, R.id.bg_layout, bgLayout, context, R.id.parent_click);
                titleFlagOrAlbumImg = ViewMapper.registerImageView(map, R.id.parent_click, this.contentLayout, context, R.id.album);
                // Here appIconOrNextBgImg is built right after the album image, before any text
                // view.
                appIconOrNextBgImg = ViewMapper.putImageViewByView(map, R.id.album, titleFlagOrAlbumImg, context, R.id.app_icon_img);
                titleOrTipsTv = ViewMapper.putAndCreateTextView(map, R.id.app_icon_img, appIconOrNextBgImg, context, R.id.tips);
                questionOrSongNameTv = ViewMapper.putTextViewByView(map, R.id.tips, titleOrTipsTv, context, R.id.song_name);
                equalOrArtistTv = ViewMapper.putTextViewByView(map, R.id.song_name, questionOrSongNameTv, context, R.id.artist);
                prevOrAnswerView = ViewMapper.putImageViewByView(map, R.id.artist, equalOrArtistTv, context, R.id.prev_btn);
                // The casts match what the previous line stored, since in this branch all three
                // RVView fields are created as image views.
                playOrAnswerCoverView = ViewMapper.putImageViewByView(map, R.id.prev_btn, (RVImageView) prevOrAnswerView, context, R.id.play_btn);
                nextButtonOrNextTextView = ViewMapper.putImageViewByView(map, R.id.play_btn, (RVImageView) playOrAnswerCoverView, context, R.id.next_btn);
                wgtTopLayout = ViewMapper.putFrameLayoutByView(map, R.id.next_btn, (RVImageView) nextButtonOrNextTextView, context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, wgtTopLayout);
                break;
            }
            default : {
                final HashMap map = new HashMap<>();

                this.context = context;
                this.parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
                wgtViewLayout = ViewMapper.putRelativeLayoutByLayout(map, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
                // The non-1 branch follows the same id chain as QuizWidgetLayout, starting from
                // R.id.square and R.id.title_layout.
                squareImg = ViewMapper.registerImageView(map, R.id.wgt_view_layout, this.wgtViewLayout, context, R.id.square);
                bgLayout = ViewMapper.putFrameLayoutByView(map, R.id.square, squareImg, context, R.id.bg_layout);
                contentLayout = ViewMapper.putRelativeLayoutByFrame(map, R.id.bg_layout, bgLayout, context, R.id.title_layout);
                titleFlagOrAlbumImg = ViewMapper.registerImageView(map, R.id.title_layout, this.contentLayout, context, R.id.title_flag_img);
                titleOrTipsTv = ViewMapper.putAndCreateTextView(map, R.id.title_flag_img, titleFlagOrAlbumImg, context, R.id.title_tv);
                questionOrSongNameTv = ViewMapper.putTextViewByView(map, R.id.title_tv, titleOrTipsTv, context, R.id.question_tv);
                equalOrArtistTv = ViewMapper.putTextViewByView(map, R.id.question_tv, questionOrSongNameTv, context, R.id.equal_tv);
                prevOrAnswerView = ViewMapper.putTextViewByView(map, R.id.equal_tv, equalOrArtistTv, context, R.id.answer_tv);
                playOrAnswerCoverView = ViewMapper.putTextViewByView(map, R.id.answer_tv, (RVTextView) prevOrAnswerView, context, R.id.answer_cover_tv);
                // Here appIconOrNextBgImg is built late, from the answer cover text, and the next
                // text is then created from it.
                appIconOrNextBgImg = ViewMapper.putImageViewByView(map, R.id.answer_cover_tv, (RVTextView) playOrAnswerCoverView, context, R.id.next_bg_img);
                nextButtonOrNextTextView = ViewMapper.putAndCreateTextView(map, R.id.next_bg_img, appIconOrNextBgImg, context, R.id.next_tv);
                wgtTopLayout = ViewMapper.putAndCreateFrameLayout(map, R.id.next_tv, (RVTextView) nextButtonOrNextTextView, context, R.id.wgt_top_layout);
                map.put(R.id.wgt_top_layout, wgtTopLayout);
                break;
            }
        }
    }

    @Override
    public final RemoteContext getContext() {
        // Both cases return the same field, so the result does not depend on layoutType.
        switch (layoutType) {

            case 0:
                return context;
        
            default :
                return context;
        }
    }
}

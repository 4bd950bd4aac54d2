/*
 * Gives typed access to the views of the world-cup news widget layout. inflate builds the layout
 * from R.layout.appwidget_news_world_cup, can add it to a parent, and passes the root to bind.
 * bind looks up each required child by id and calls the private constructor only after every
 * lookup has succeeded. The first lookup that returns null ends the search with a
 * NullPointerException naming that id, so a returned binding has no null view fields. The root
 * must be a RelativeLayout, because it is cast to that type twice.
 */
package com.jalnezo.widget.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingRoot;
import unnamed.PinyinHelper;

public final class AppwidgetNewsWorldCupBinding implements BindingRoot {
    /**
     * The inflated root, exposed only through getRoot so callers get the same object that bind
     * received.
     */
    private final RelativeLayout rootView;
    /**
     * Each public view field below is set once by the constructor from a non-null bind lookup, so
     * callers can use these fields without null checks.
     */
    public final FrameLayout bgLayout;
    public final TextView leftScoreTv;
    public final ImageView leftTeamImg;
    public final TextView leftTeamNameTv;
    public final TextView lineClampTv;
    public final TextView liveBtn;
    public final TextView matchBtn;
    public final TextView newsBtn;
    /**
     * This is not a looked-up child: bind stores the root itself here, so this field refers to the
     * same object as rootView.
     */
    public final RelativeLayout parentLayout;
    public final ImageView refreshBtn;
    public final TextView rightScoreTv;
    public final ImageView rightTeamImg;
    public final TextView rightTeamNameTv;
    public final ImageView square;
    public final TextView statusTv;
    public final TextView timeTv;
    public final FrameLayout wgtTopLayout;
    public final RelativeLayout wgtViewLayout;
    public final TextView worldCupNameTv;

    /**
     * Private so that instances come only from bind, which makes sure every argument was found
     * first.
     */
    private AppwidgetNewsWorldCupBinding(
        RelativeLayout rootView,
        FrameLayout bgLayout, TextView leftScoreTv,
        ImageView leftTeamImg, TextView leftTeamNameTv,
        TextView lineClampTv, TextView liveBtn, TextView matchBtn,
        TextView newsBtn, RelativeLayout parentLayout,
        ImageView refreshBtn, TextView rightScoreTv,
        ImageView rightTeamImg, TextView rightTeamNameTv,
        ImageView square, TextView statusTv, TextView timeTv,
        FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout,
        TextView worldCupNameTv) {
        this.rootView = rootView;
        this.bgLayout = bgLayout;
        this.leftScoreTv = leftScoreTv;
        this.leftTeamImg = leftTeamImg;
        this.leftTeamNameTv = leftTeamNameTv;
        this.lineClampTv = lineClampTv;
        this.liveBtn = liveBtn;
        this.matchBtn = matchBtn;
        this.newsBtn = newsBtn;
        this.parentLayout = parentLayout;
        this.refreshBtn = refreshBtn;
        this.rightScoreTv = rightScoreTv;
        this.rightTeamImg = rightTeamImg;
        this.rightTeamNameTv = rightTeamNameTv;
        this.square = square;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
        this.worldCupNameTv = worldCupNameTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the XML root's layout params are not resolved
     * against any container.
     */
    public static AppwidgetNewsWorldCupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetNewsWorldCupBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand afterwards, so root
        // is the layout's own top view rather than the parent, which is what bind needs. Passing
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.appwidget_news_world_cup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetNewsWorldCupBinding bind(View rootView) {
        int id;
        // In this labelled block, each step records its id before the lookup. Any null result
        // skips all the nested branches, so control falls through to the throw below with id
        // naming the view that was missing.
        missingId: {
            id = R.id.bg_layout;
            FrameLayout bgLayout = (FrameLayout) PinyinHelper.findView(R.id.bg_layout, rootView);
            if (bgLayout != null) {
                id = R.id.left_score_tv;
                TextView leftScoreTv = (TextView) PinyinHelper.findView(R.id.left_score_tv, rootView);
                if (leftScoreTv != null) {
                    id = R.id.left_team_img;
                    ImageView leftTeamImg = (ImageView) PinyinHelper.findView(R.id.left_team_img, rootView);
                    if (leftTeamImg != null) {
                        id = R.id.left_team_name_tv;
                        TextView leftTeamNameTv = (TextView) PinyinHelper.findView(R.id.left_team_name_tv, rootView);
                        if (leftTeamNameTv != null) {
                            id = R.id.line_clamp_tv;
                            TextView lineClampTv = (TextView) PinyinHelper.findView(R.id.line_clamp_tv, rootView);
                            if (lineClampTv != null) {
                                id = R.id.live_btn;
                                TextView liveBtn = (TextView) PinyinHelper.findView(R.id.live_btn, rootView);
                                if (liveBtn != null) {
                                    id = R.id.match_btn;
                                    TextView matchBtn = (TextView) PinyinHelper.findView(R.id.match_btn, rootView);
                                    if (matchBtn != null) {
                                        id = R.id.news_btn;
                                        TextView newsBtn = (TextView) PinyinHelper.findView(R.id.news_btn, rootView);
                                        if (newsBtn != null) {
                                            // Taken from the root by cast rather than by lookup,
                                            // so id is not updated here and this step cannot raise
                                            // the missing-view error. A root that is not a
                                            // RelativeLayout fails with ClassCastException
                                            // instead.
                                            RelativeLayout parentLayout = (RelativeLayout) rootView;
                                            id = R.id.refresh_btn;
                                            ImageView refreshBtn = (ImageView) PinyinHelper.findView(R.id.refresh_btn, rootView);
                                            if (refreshBtn != null) {
                                                id = R.id.right_score_tv;
                                                TextView rightScoreTv = (TextView) PinyinHelper.findView(R.id.right_score_tv, rootView);
                                                if (rightScoreTv != null) {
                                                    id = R.id.right_team_img;
                                                    ImageView rightTeamImg = (ImageView) PinyinHelper.findView(R.id.right_team_img, rootView);
                                                    if (rightTeamImg != null) {
                                                        id = R.id.right_team_name_tv;
                                                        TextView rightTeamNameTv = (TextView) PinyinHelper.findView(R.id.right_team_name_tv, rootView);
                                                        if (rightTeamNameTv != null) {
                                                            id = R.id.square;
                                                            ImageView square = (ImageView) PinyinHelper.findView(R.id.square, rootView);
                                                            if (square != null) {
                                                                id = R.id.status_tv;
                                                                TextView statusTv = (TextView) PinyinHelper.findView(R.id.status_tv, rootView);
                                                                if (statusTv != null) {
                                                                    id = R.id.time_tv;
                                                                    TextView timeTv = (TextView) PinyinHelper.findView(R.id.time_tv, rootView);
                                                                    if (timeTv != null) {
                                                                        id = R.id.wgt_top_layout;
                                                                        FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findView(R.id.wgt_top_layout, rootView);
                                                                        if (wgtTopLayout != null) {
                                                                            id = R.id.wgt_view_layout;
                                                                            RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findView(R.id.wgt_view_layout, rootView);
                                                                            if (wgtViewLayout != null) {
                                                                                id = R.id.world_cup_name_tv;
                                                                                TextView worldCupNameTv = (TextView) PinyinHelper.findView(R.id.world_cup_name_tv, rootView);
                                                                                if (worldCupNameTv != null) {
                                                                                    // Reached only when all lookups succeeded; the root
                                                                                    // is cast again for the private rootView field.
                                                                                    return new AppwidgetNewsWorldCupBinding((RelativeLayout) rootView,
                                                                                        bgLayout, leftScoreTv, leftTeamImg, leftTeamNameTv,
                                                                                        lineClampTv, liveBtn, matchBtn, newsBtn, parentLayout,
                                                                                        refreshBtn, rightScoreTv, rightTeamImg, rightTeamNameTv,
                                                                                        square, statusTv, timeTv, wgtTopLayout, wgtViewLayout,
                                                                                        worldCupNameTv);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if left_team_img comes back null, id still holds R.id.left_team_img from the
        // assignment just before that lookup, so the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

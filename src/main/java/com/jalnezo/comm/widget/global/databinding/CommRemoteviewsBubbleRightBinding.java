/*
 * Binds the comm_remoteviews_bubble_right layout to typed fields. Its RelativeLayout root holds a
 * bubble tail image, content text, an image, a rounded background image and two nested containers.
 * Its structure and binding steps match the left and bottom bubble bindings; only the layout
 * resource differs. bind looks up the six children by id in a fixed order, uses the root as
 * parentLayout, and throws naming the first child that is absent, so any instance has every field
 * set.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.PinyinHelper;
import unnamed.BindingRoot;

public final class CommRemoteviewsBubbleRightBinding implements BindingRoot {
    private final RelativeLayout rootView;

    public final ImageView chatBubbleTail;

    public final TextView chatContent;

    public final ImageView chatImg;

    /**
     * This is the same reference as rootView and getRoot, because bind passes the cast root for
     * both.
     */
    public final RelativeLayout parentLayout;

    public final ImageView roundBgImg;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    /**
     * Shortcut for inflating with no parent and no attachment.
     */
    public static CommRemoteviewsBubbleRightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommRemoteviewsBubbleRightBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the addView below is the only attach step. That step needs
        // a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.comm_remoteviews_bubble_right, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private CommRemoteviewsBubbleRightBinding(RelativeLayout rootView, ImageView chatBubbleTail,
            TextView chatContent, ImageView chatImg, RelativeLayout parentLayout,
            ImageView roundBgImg, FrameLayout wgtTopLayout, RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.chatBubbleTail = chatBubbleTail;
        this.chatContent = chatContent;
        this.chatImg = chatImg;
        this.parentLayout = parentLayout;
        this.roundBgImg = roundBgImg;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    public static CommRemoteviewsBubbleRightBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in the order chat_bubble_tail, chat_content, chat_img, round_bg_img,
            // wgt_top_layout, wgt_view_layout. If several views are absent, only the first in this
            // order is reported.
            id = R.id.chat_bubble_tail;
            ImageView chatBubbleTail = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (chatBubbleTail == null) {
                break missingId;
            }
            id = R.id.chat_content;
            TextView chatContent = (TextView) PinyinHelper.findChildViewById(id, rootView);
            if (chatContent == null) {
                break missingId;
            }
            id = R.id.chat_img;
            ImageView chatImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (chatImg == null) {
                break missingId;
            }
            // A root of another type throws ClassCastException here, after the first three lookups
            // have succeeded.
            RelativeLayout parentLayout = (RelativeLayout) rootView;
            id = R.id.round_bg_img;
            ImageView roundBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (roundBgImg == null) {
                break missingId;
            }
            id = R.id.wgt_top_layout;
            FrameLayout wgtTopLayout = (FrameLayout) PinyinHelper.findChildViewById(id, rootView);
            if (wgtTopLayout == null) {
                break missingId;
            }
            id = R.id.wgt_view_layout;
            RelativeLayout wgtViewLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
            if (wgtViewLayout == null) {
                break missingId;
            }
            return new CommRemoteviewsBubbleRightBinding(parentLayout, chatBubbleTail, chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
        }
        // For example, if chat_img is missing, the break leaves id at R.id.chat_img and the
        // message ends with id/chat_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

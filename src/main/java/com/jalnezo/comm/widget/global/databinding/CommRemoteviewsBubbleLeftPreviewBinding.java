/*
 * Binds the comm_remoteviews_bubble_left_preview layout to typed fields. It is a FrameLayout root
 * whose descendants include a RelativeLayout, a bubble tail image, content text, an image and a
 * rounded background image. Inflation goes through bind, which finds the five children by id in
 * order and throws naming the first one absent. Compared with the full left bubble layout, there
 * are no top or view containers, and parentLayout is looked up rather than taken from the root.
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

public final class CommRemoteviewsBubbleLeftPreviewBinding implements BindingRoot {
    private final FrameLayout rootView;

    public final ImageView chatBubbleTail;

    public final TextView chatContent;

    public final ImageView chatImg;

    /**
     * This view is found by id. It cannot be the root, since the root must be a FrameLayout and
     * this view is a RelativeLayout.
     */
    public final RelativeLayout parentLayout;

    public final ImageView roundBgImg;

    public static CommRemoteviewsBubbleLeftPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommRemoteviewsBubbleLeftPreviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand below, so a caller that passes a parent without attaching
        // still gets layout params from it.
        View view = inflater.inflate(R.layout.comm_remoteviews_bubble_left_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private CommRemoteviewsBubbleLeftPreviewBinding(FrameLayout rootView, ImageView chatBubbleTail,
            TextView chatContent, ImageView chatImg, RelativeLayout parentLayout,
            ImageView roundBgImg) {
        this.rootView = rootView;
        this.chatBubbleTail = chatBubbleTail;
        this.chatContent = chatContent;
        this.chatImg = chatImg;
        this.parentLayout = parentLayout;
        this.roundBgImg = roundBgImg;
    }

    public static CommRemoteviewsBubbleLeftPreviewBinding bind(View rootView) {
        int id;
        missingId: {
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
            // parentLayout is checked like every other child; if it is absent, the error names
            // parent_layout.
            id = R.id.parent_layout;
            RelativeLayout parentLayout = (RelativeLayout) PinyinHelper.findChildViewById(id, rootView);
            if (parentLayout == null) {
                break missingId;
            }
            id = R.id.round_bg_img;
            ImageView roundBgImg = (ImageView) PinyinHelper.findChildViewById(id, rootView);
            if (roundBgImg == null) {
                break missingId;
            }
            // The root cast runs only after all five lookups succeed, so a wrong root type shows
            // up as ClassCastException rather than the missing-view error.
            return new CommRemoteviewsBubbleLeftPreviewBinding((FrameLayout) rootView, chatBubbleTail, chatContent, chatImg, parentLayout, roundBgImg);
        }
        // Resolves the stored id to its name. For example, when only the last lookup failed, the
        // name ends in id/round_bg_img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

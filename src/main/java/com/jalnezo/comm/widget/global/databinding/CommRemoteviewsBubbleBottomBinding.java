/*
 * Binds the comm_remoteviews_bubble_bottom layout to typed fields. Its RelativeLayout root
 * contains a bubble tail image, content text, an image, a rounded background image and two nested
 * containers. Both inflate overloads end in bind, which finds the six children by id in a fixed
 * order and throws on the first one missing. The root serves as parentLayout. Instances come only
 * from bind, so all fields are non-null once an instance exists.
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

public final class CommRemoteviewsBubbleBottomBinding implements BindingRoot {
    private final RelativeLayout rootView;

    public final ImageView chatBubbleTail;

    public final TextView chatContent;

    public final ImageView chatImg;

    /**
     * This is the same object as rootView; it has no separate lookup.
     */
    public final RelativeLayout parentLayout;

    public final ImageView roundBgImg;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    /**
     * Inflates without a parent, so no parent layout params are applied and nothing is attached.
     */
    public static CommRemoteviewsBubbleBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommRemoteviewsBubbleBottomBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The addView below, not inflate, does the attaching. attachToParent set to true with a
        // null parent fails there.
        View view = inflater.inflate(R.layout.comm_remoteviews_bubble_bottom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private CommRemoteviewsBubbleBottomBinding(RelativeLayout rootView,
            ImageView chatBubbleTail, TextView chatContent, ImageView chatImg,
            RelativeLayout parentLayout, ImageView roundBgImg, FrameLayout wgtTopLayout,
            RelativeLayout wgtViewLayout) {
        this.rootView = rootView;
        this.chatBubbleTail = chatBubbleTail;
        this.chatContent = chatContent;
        this.chatImg = chatImg;
        this.parentLayout = parentLayout;
        this.roundBgImg = roundBgImg;
        this.wgtTopLayout = wgtTopLayout;
        this.wgtViewLayout = wgtViewLayout;
    }

    public static CommRemoteviewsBubbleBottomBinding bind(View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id pointing at the view
        // that was not found.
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
            // This cast sits between lookups. A root that is not a RelativeLayout throws
            // ClassCastException after the first three children have been found.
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
            return new CommRemoteviewsBubbleBottomBinding(parentLayout, chatBubbleTail, chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
        }
        // For example, if every view except wgt_view_layout is present, id still holds
        // R.id.wgt_view_layout and the exception message ends with its resource name,
        // id/wgt_view_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

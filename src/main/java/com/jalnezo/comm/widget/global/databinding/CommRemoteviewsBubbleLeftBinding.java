/*
 * Binds the comm_remoteviews_bubble_left layout to typed fields. Its RelativeLayout root holds a
 * bubble tail image, content text, an image, a rounded background image and two nested containers.
 * Callers either inflate through one of the overloads or pass an existing root to bind. bind
 * resolves the six children by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. The root doubles as parentLayout, so that view needs no lookup.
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

public final class CommRemoteviewsBubbleLeftBinding implements BindingRoot {
    private final RelativeLayout rootView;

    public final ImageView chatBubbleTail;

    public final TextView chatContent;

    public final ImageView chatImg;

    /**
     * Holds the root itself, the same reference that getRoot returns.
     */
    public final RelativeLayout parentLayout;

    public final ImageView roundBgImg;

    public final FrameLayout wgtTopLayout;

    public final RelativeLayout wgtViewLayout;

    public static CommRemoteviewsBubbleLeftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the returned binding's root has no parent, and the caller adds it
     * later if needed.
     */
    public static CommRemoteviewsBubbleLeftBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent supply layout params,
        // while the explicit addView decides attachment. A null parent works only when
        // attachToParent is false.
        View view = inflater.inflate(R.layout.comm_remoteviews_bubble_left, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private CommRemoteviewsBubbleLeftBinding(RelativeLayout rootView, ImageView chatBubbleTail,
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

    public static CommRemoteviewsBubbleLeftBinding bind(View rootView) {
        int id;
        // Labeled block: any failed lookup breaks out to the code that reports id and skips the
        // constructor.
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
            // This view needs no id. If the root is some other type, the cast throws
            // ClassCastException instead of the missing-view error.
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
            return new CommRemoteviewsBubbleLeftBinding(parentLayout, chatBubbleTail, chatContent, chatImg, parentLayout, roundBgImg, wgtTopLayout, wgtViewLayout);
        }
        // getResourceName turns the numeric id into a package:id/name string. For instance, a
        // missing chat_content gives a message ending in id/chat_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

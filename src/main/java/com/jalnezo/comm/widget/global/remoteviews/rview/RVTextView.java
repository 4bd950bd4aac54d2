package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.text.TextUtils;
import android.util.TypedValue;

import androidx.core.text.HtmlCompat;

import unnamed.TextConcat;
import unnamed.RVView;
import unnamed.RemoteContext;

/**
 * TextView
 *
 */
public class RVTextView extends RVView {


    public RVTextView(RemoteContext remoteContext, int resId) {
        super(remoteContext, resId);
    }

    /**
     * Equivalent to calling TextView.setText()
     *
     * @param text The text to set
     */
    public void setText(CharSequence text) {
        this.text = text;
        remoteViews.setTextViewText(getViewId(), text);
    }

    // the last text and colour set, so that Kotlin callers can use them as properties
    private CharSequence text;
    private int textColor;

    public CharSequence getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    // the last size set in sp, read as a property by the Kotlin widgets
    private float textSize;

    public float getTextSize() {
        return textSize;
    }


    /**
     * Empty or null text becomes "". Newlines and spaces are made HTML-safe before parsing, and
     * "<font " is put back so that font tags still work.
     */
    public void setTextViewTextWithType(String textContent, int type){
        String str = TextUtils.isEmpty(textContent) ? "" : textContent;
        str = str.replaceAll("\n", "<br>").replaceAll(" ", "&nbsp;").replaceAll("<font&nbsp;", "<font ");

        // 1 wraps the text in bold and 2 in italic; any other type leaves it plain.
        switch (type){
            case 1: // bold
                str = TextConcat.concatThreeStrings("<b>", str, "</b>");
                break;
            case 2: // italic
                str = TextConcat.concatThreeStrings("<i>", str, "</i>");
                break;
            default:
                break;
        }

        setText(HtmlCompat.fromHtml(str, 0));
    }

    /**
     * Equivalent to calling
     * android.util.TypedValue#applyDimension(int, float, android.util.DisplayMetrics),
     * followed by TextView#setTextSize(float).
     *
     * @param units The units to use for dimension, see
     * TypedValue#applyDimension(int, float, android.util.DisplayMetrics).
     * @param size The desired size in the given units.
     */
    public void setTextSize(int units, float size) {
        remoteViews.setTextViewTextSize(getViewId(), units, size);
    }

    public void setText(String text, boolean isBold) {
        remoteViews.setTextViewTextWithBold(getViewId(), text, isBold);
    }


    /**
     * Size is in dp, so it does not scale with the user's font size setting.
     */
    public void setTextSizeDp(float size){
        remoteViews.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setTextSizeDp(int size) {
        setTextSizeDp((float) size);
    }

    public void setTextColor(int color){
        textColor = color;
        remoteViews.setTextColor(getViewId(), color);
    }

    public void setMaxLines(int lines){
        remoteViews.setInt(viewId, "setMaxLines", lines);
    }

    /**
     * Despite the parameter name, the size is given in sp.
     */
    public void setTextSize(int dp){
        setTextSize((float) dp);
    }

    /**
     * The size in sp, as setTextSize(int).
     */
    public void setTextSize(float size){
        textSize = size;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

}

/*
 * Lays out a list of words as wrapping items, each inflated from itemLayoutRes with its text put
 * into the view textViewId. initAttributes reads the item layout, spacings, line limit and an
 * initial word list from XML. It measures one sample item to fix wordHeight, then builds the
 * children with bindWords. setWords rebuilds them while keeping the current selection. onMeasure
 * counts rows up to maxLines to size the height, and onLayout places children left to right,
 * wrapping with the same rules.
 */
package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Set;

import unnamed.WordClickTask;
import unnamed.WordPoolAttrs;

public class WordPoolLayout extends ViewGroup {
    public int textViewId;
    public int itemLayoutRes;
    public int maxLines = 3;
    public int horizontalSpacing;
    public int verticalSpacing;
    /**
     * Height of every row, taken from a single sample item. Each child is laid out at this height
     * regardless of its own measured height.
     */
    public int wordHeight;
    public String[] words = new String[0];
    /**
     * Words shown as selected. null means none are selected.
     */
    public Set<String> selectedWords = null;
    public WordClickListener wordClickListener;

    public WordPoolLayout(Context context) {
        super(context);

        initAttributes(null);
    }

    public WordPoolLayout(Context context, AttributeSet attributes) {
        super(context, attributes);

        initAttributes(attributes);
    }

    public WordPoolLayout(Context context, AttributeSet attributes, int defStyle) {
        super(context, attributes, defStyle);

        initAttributes(attributes);
    }

    public final void initAttributes(AttributeSet attributes) {
        if (attributes != null) {
            TypedArray array = getContext().obtainStyledAttributes(attributes, WordPoolAttrs.ATTRS);
            itemLayoutRes = array.getResourceId(2, 0);
            textViewId = array.getResourceId(5, 0);
            // Indexes refer to positions in WordPoolAttrs.ATTRS. maxLines defaults to 3 and the
            // spacings to 0, truncated to whole pixels.
            maxLines = array.getInt(6, 3);
            horizontalSpacing = (int) array.getDimension(3, 0);
            verticalSpacing = (int) array.getDimension(4, 0);

            String split = array.getString(1);
            String value = array.getString(0);
            if (value != null) {
                // Without a separator attribute the value is split on a fullwidth comma, so "a，b"
                // gives two words. String.split treats the separator as a regular expression.
                split = split != null ? split : "，";
                words = value.split(split);
            }

            array.recycle();
        }

        if (itemLayoutRes != 0) {
            View item = LayoutInflater.from(getContext()).inflate(itemLayoutRes, this, false);
            // A spec of 0 is UNSPECIFIED with size 0, so the sample reports its natural height.
            item.measure(0, 0);
            wordHeight = item.getMeasuredHeight();
        }

        // The initial build starts with no selection.
        bindWords(null, words);
    }

    public void setOnWordClickListener(WordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    public void setWords(String... words) {
        // Passes the current selection along, so words that remain selected stay highlighted in
        // the new list.
        bindWords(selectedWords, words);
    }

    public final void bindWords(Set<String> wordsSelected, String... words) {
        this.words = words;
        selectedWords = wordsSelected;

        // Old items are removed before the null check, so a null list leaves the view empty.
        removeAllViews();
        if (words == null) {
            return;
        }

        for (String word : words) {
            View item = LayoutInflater.from(getContext()).inflate(itemLayoutRes, this, false);
            TextView textView = item.findViewById(textViewId);
            // Selection is matched by string equality against the set and shown through the
            // TextView's selected state.
            textView.setSelected(selectedWords != null && selectedWords.contains(word));
            textView.setText(word);
            addView(item);

            // Each item gets its own WordClickTask carrying this layout and its word.
            item.setOnClickListener(new WordClickTask(3, this, word));
        }

        // requestLayout makes onMeasure recount the rows for the new children.
        requestLayout();
        postInvalidate();
    }

    public interface WordClickListener {
        void onWordClick(String word);
    }

    @Override
    public final void onMeasure(int layoutWidth, int hm) {
        // Uses the spec's size whatever its mode. The height spec is ignored and the height is
        // computed from the rows.
        layoutWidth = MeasureSpec.getSize(layoutWidth);
        int count = getChildCount();
        int paddingStart = getPaddingStart();
        int paddingEnd = getPaddingEnd();
        int allocate = paddingStart;
        int threshold = layoutWidth - paddingEnd;
        int allowWidth = layoutWidth - paddingStart - paddingEnd;
        int lines = 1;

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);

            // Children past words.length are not counted. bindWords creates exactly one child per
            // word.
            if (i >= words.length) {
                break;
            }

            // Each child may be at most the content width. The height spec 0 is UNSPECIFIED.
            child.measure(MeasureSpec.makeMeasureSpec(allowWidth, MeasureSpec.AT_MOST), 0);
            int width = child.getMeasuredWidth();
            // An over-wide word gets a row to itself and the next word starts a fresh row. An
            // empty current row adds one line; a partly filled one adds two, closing that row and
            // the wide one. So a single over-wide word alone gives lines = 2.
            if (width > allowWidth) {
                if (allocate == paddingStart) {
                    ++lines;
                } else {
                    lines += 2;
                }

                allocate = paddingStart;
            } else if (width + allocate > threshold) {
                allocate = width + paddingStart + horizontalSpacing;
                ++lines;
            } else {
                allocate += horizontalSpacing + width;
            }

            // Counting stops at the limit. onLayout still places the remaining children, below the
            // measured height.
            if (lines > maxLines) {
                lines = maxLines;
                break;
            }
        }

        // Example: wordHeight 40, verticalSpacing 8 and 3 rows give 40 × 3 + 8 × 2 = 136 px, plus
        // top and bottom padding.
        int height = wordHeight * lines + verticalSpacing * Math.max(0, lines - 1);

        setMeasuredDimension(layoutWidth, getPaddingTop() + height + getPaddingBottom());
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingStart = getPaddingStart();
        int paddingEnd = getPaddingEnd();
        // Here allowWidth is the right content edge and measuredWidth is the usable width. These
        // are the reverse of what the same names hold in onMeasure.
        int allowWidth = getMeasuredWidth() - paddingEnd;
        int measuredWidth = getMeasuredWidth() - paddingStart - paddingEnd;
        int count = getChildCount();
        int layoutTop = getPaddingTop();
        int allocate = paddingStart;
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            // A word that fits goes on the current row or wraps to the next one, the same test
            // onMeasure uses, so the rows match the counted lines.
            if (width <= measuredWidth) {
                if (width + allocate > allowWidth) {
                    layoutTop += wordHeight + verticalSpacing;
                    child.layout(paddingStart, layoutTop, paddingStart + width, layoutTop + wordHeight);

                    allocate = width + paddingStart + horizontalSpacing;
                } else {
                    child.layout(allocate, layoutTop, allocate + width, layoutTop + wordHeight);

                    allocate += horizontalSpacing + width;
                }

                continue;
            }

            // An over-wide word is stretched to the full content width on a row of its own, and
            // the word after it starts a new row.
            if (allocate == paddingStart) {
                child.layout(paddingStart, layoutTop, allowWidth, layoutTop + wordHeight);

                layoutTop += wordHeight + verticalSpacing;
            } else {
                // an over-wide word in the middle of a line goes on its own next line
                layoutTop += wordHeight + verticalSpacing;
                child.layout(paddingStart, layoutTop, allowWidth, layoutTop + wordHeight);

                layoutTop += wordHeight + verticalSpacing;
            }

            allocate = paddingStart;
        }
    }
}

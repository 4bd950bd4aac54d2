package com.dalsatec.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * The TextClock that the clock and calendar preview layouts use.
 */
public class FixTextClock extends TextClock {

    public FixTextClock(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls; the preview layouts cannot inflate without it.
     */
    public FixTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

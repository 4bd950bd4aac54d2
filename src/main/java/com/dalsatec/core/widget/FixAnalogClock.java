package com.dalsatec.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AnalogClock;

/**
 * The AnalogClock that the analog clock preview layouts use.
 */
public class FixAnalogClock extends AnalogClock {

    public FixAnalogClock(Context context) {
        super(context);
    }

    /**
     * The constructor layout inflation calls; the preview layouts cannot inflate without it.
     */
    public FixAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

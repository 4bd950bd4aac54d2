package com.dalsatec.core.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card with rounded corners, the root of the design export and default design layouts.
 */
public class RadiusCardView extends CardView {

    public RadiusCardView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; the other serves creation in code.
     */
    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

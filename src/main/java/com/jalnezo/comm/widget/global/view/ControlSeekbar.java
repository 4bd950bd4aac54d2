/*
 * Wraps an IndicatorSeekBar with an optional icon and two tap targets, configured from XML
 * attributes and reported through a SeekListener. Every constructor runs initAttrs, which inflates
 * the layout, reads range, progress and icon settings, and wires the seek bar's callbacks. Those
 * callbacks read the listener field when they fire, so setOnListener can be called at any point
 * after construction. Seek bar events that arrive before then are dropped.
 */
package com.jalnezo.comm.widget.global.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnezo.comm.widget.global.databinding.ViewControlSeekbarBinding;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import unnamed.FlipClockStyleable;
import unnamed.SwitchClickListener;
import unnamed.ValueCallback;
import unnamed.SwitchClickListener2;

public class ControlSeekbar extends LinearLayout {

    public ViewControlSeekbarBinding binding;
    public int max;
    public int min;
    public SeekListener listener;
    public ValueCallback<Integer> pendingTask;

    public ControlSeekbar(Context context) {
        super(context);
        initAttrs(null);
    }

    public ControlSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public ControlSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }


    public final void initAttrs(AttributeSet attrs) {
        binding = ViewControlSeekbarBinding.inflate(LayoutInflater.from(getContext()), this);
        // Attributes are read by index within FlipClockStyleable.ATTRS: 0 icon resource, 1 icon
        // rotation, 2 icon tint, 3 max, 4 min, 5 progress. When attrs is null, as for a view built
        // in code, every read falls back to its default.
        TypedArray t = getContext().getTheme().obtainStyledAttributes(attrs, FlipClockStyleable.ATTRS, 0, 0);
        // The defaults are progress 0, a range of 0 to 100, no icon and no rotation.
        int progress = t.getInt(5, 0);
        int max = t.getInt(3, 100);
        int min = t.getInt(4, 0);
        int icon = t.getResourceId(0, -1);
        float iconRotate = t.getFloat(1, 0);
        ColorStateList tintList = t.getColorStateList(2);
        // Every value is copied out before recycle, because a TypedArray must not be read after it
        // is recycled.
        t.recycle();

        // The range is applied before the progress, so the starting value is set against the
        // configured max and min rather than the seek bar's own defaults.
        setMax(max);
        setMin(min);
        setProgress(progress);
        // -1 is the default passed to getResourceId, so it means no icon attribute was given, and
        // the icon is hidden.
        if (icon == -1) {
            binding.iconImg.setVisibility(View.GONE);
        } else {
            binding.iconImg.setVisibility(View.VISIBLE);
            binding.iconImg.setImageResource(icon);
        }
        // Without a tint attribute, the image keeps whatever tint the layout gives it.
        if (tintList != null) {
            binding.iconImg.setImageTintList(tintList);
        }
        binding.iconImg.setRotation(iconRotate);

        binding.indicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Only user drags are forwarded; changes reported with fromUser false, such as
                // those made through setProgress, never reach onSeeking.
                if (listener != null && seekParams.fromUser) {
                    listener.onSeeking(seekParams.progress);
                }
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                if (listener != null) {
                    // Passes the final position, read from the seek bar itself at the moment
                    // tracking stops.
                    listener.onStopTrackingTouch(seekBar.getProgress());
                }
            }
        });
        binding.wrapSeekbarDown.setOnClickListener(new SwitchClickListener(10, this));
        binding.wrapSeekbarUp.setOnClickListener(new SwitchClickListener2(7, this));
    }

    /**
     * Makes the icon visible even when the XML attributes left it hidden.
     */
    public void setIcon(int res) {
        binding.iconImg.setVisibility(View.VISIBLE);
        binding.iconImg.setImageResource(res);
    }

    public void setMax(int max) {
        // The field keeps a copy of the value alongside the seek bar's own setting.
        this.max = max;
        binding.indicatorSeekBar.setMax(max);
    }

    public void setMin(int min) {
        this.min = min;
        binding.indicatorSeekBar.setMin(min);
    }

    public void setProgress(int progress) {
        binding.indicatorSeekBar.setProgress(progress);
    }

    public void setIndicatorTextFormat(String indicatorTextFormat) {
        binding.indicatorSeekBar.setIndicatorTextFormat(indicatorTextFormat);
    }

    public int getProgress() {
        return binding.indicatorSeekBar.getProgress();
    }

    public void setOnListener(SeekListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback has an empty body, so a listener overrides only the ones it needs. onDown and
     * onUp are invoked from ControlSeekbarClosure2 and ControlSeekbarClosure3 with the value those
     * closures receive.
     */
    public static abstract class SeekListener {
        public void onStartTrackingTouch() {
        }

        public void onStopTrackingTouch(int progress) {
        }

        public void onSeeking(int progress) {
        }

        public void onDown(int progress) {
        }

        public void onUp(int progress) {
        }
    }
}

/*
 * Wraps an AlertDialog whose whole content is one inflated DialogCommLayoutBinding, so callers set
 * up the title, message, an optional input field, a title button and two action buttons through
 * chained setters that each return this. The text, button and button-style setters also make their
 * target view visible, so a piece appears as a side effect of being set. Clicks go to a
 * ButtonClickListener along with the wrapper and the button. No click handler dismisses the
 * dialog, and it starts non-cancelable, so handlers must call dismiss() themselves.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLayoutBinding;

import unnamed.AppContextHolder;
import unnamed.WidgetHelper;

/**
 * 用于优雅封装DialogCommLayoutBinding的AlertDialog
 */
public class CommAlertDialog {

    /**
     * Created once in the constructor. show, dismiss and the cancel settings delegate to it, and
     * its context, which carries the chosen theme, resolves string resource ids.
     */
    private final AlertDialog alertDialog;
    private final DialogCommLayoutBinding binding;
    /**
     * 8 dp converted to pixels once from appContext. It is the only spacing unit used by
     * setBtnLayoutOrientation.
     */
    private final int dp8;

    /**
     * Passes the same context as both the application and the activity context.
     */
    public CommAlertDialog(Context context, boolean isDark) {
        this(context, context, isDark);
    }

    /**
     * The dialog is built on actContext with the chosen theme, and the layout is inflated from
     * actContext, which falls back to appContext when null.
     */
    public CommAlertDialog(Context appContext, Context actContext, boolean isDark) {
        if(null == actContext) {
            actContext = appContext;
        }

        dp8 = WidgetHelper.dpToPx(appContext, 8);

        // Dark mode uses the CommInputDialog style and light mode uses CommDialog. The builder
        // applies the style on top of actContext.
        int style = isDark ? R.style.CommInputDialog : R.style.CommDialog;
        LayoutInflater inflater = LayoutInflater.from(actContext);
        binding = DialogCommLayoutBinding.inflate(inflater);

        AlertDialog.Builder builder = new AlertDialog.Builder(actContext, style);
        builder.setView(binding.getRoot());
        alertDialog = builder.create();
        // Back press cannot close the dialog until setCancelable(true) is called.
        alertDialog.setCancelable(false);

        // The input field stays hidden until showEditText(true) is called.
        binding.txtEt.setVisibility(View.GONE);
    }

    /**
     * Passes the resource id straight to the TextView. setMsgText(int) instead resolves the string
     * through the dialog's context first and then shows the same view.
     */
    public CommAlertDialog setMessage(int msgResId) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(msgResId);
        return this;
    }

    public CommAlertDialog setMessage(CharSequence msg) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(msg);
        return this;
    }

    public CommAlertDialog setMsgText(int msgResId) {
        return setMsgText(alertDialog.getContext().getResources().getString(msgResId));
    }

    public CommAlertDialog setMsgText(CharSequence msg) {
        binding.msg.setVisibility(View.VISIBLE);
        binding.msg.setText(msg);
        return this;
    }

    /**
     * Every title variant ends in setTitleText(CharSequence). Resource ids are resolved through
     * the dialog's themed context.
     */
    public CommAlertDialog setTitle(int titleResId) {
        return setTitleText(alertDialog.getContext().getResources().getString(titleResId));
    }

    public CommAlertDialog setTitle(CharSequence title) {
        return setTitleText(title);
    }

    public CommAlertDialog setTitleText(int titleResId) {
        return setTitleText(alertDialog.getContext().getResources().getString(titleResId));
    }

    public CommAlertDialog setTitleText(CharSequence title) {
        binding.title.setText(title);
        binding.title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * A null listener is allowed and makes the click do nothing. The click never dismisses the
     * dialog.
     */
    public CommAlertDialog setFirstBtn(int resId, ButtonClickListener listener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(resId);
        binding.firstBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommAlertDialog.this.onFirstBtnClick2(listener, view);
            }
        });
        return this;
    }

    public CommAlertDialog setFirstBtn(CharSequence text, ButtonClickListener listener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(text);
        binding.firstBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CommAlertDialog.this.onFirstBtnClick1(listener, view);
            }
        });
        return this;
    }

    /**
     * Text-only setters leave any click listener that was set earlier in place.
     */
    public CommAlertDialog setFirstBtnText(int resId) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(resId);
        return this;
    }

    public CommAlertDialog setFirstBtnText(CharSequence text) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setText(text);
        return this;
    }

    public CommAlertDialog setSecondlyBtnText(int resId) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(resId);
        return this;
    }

    public CommAlertDialog setSecondlyBtnText(CharSequence text) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(text);
        return this;
    }

    public CommAlertDialog setSecondlyBtn(int resId, ButtonClickListener listener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(resId);
        binding.secondlyBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onSecondlyBtnClick2(listener, view);
            }
        });
        return this;
    }

    public CommAlertDialog setSecondlyBtn(CharSequence text, ButtonClickListener listener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setText(text);
        binding.secondlyBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onSecondlyBtnClick1(listener, view);
            }
        });
        return this;
    }

    public CommAlertDialog setTitleBtnText(String text) {
        binding.titleBtn.setVisibility(View.VISIBLE);
        binding.titleBtn.setText(text);
        return this;
    }

    public CommAlertDialog setTitleBtnText(int resId) {
        binding.titleBtn.setVisibility(View.VISIBLE);
        binding.titleBtn.setText(resId);
        return this;
    }

    /**
     * Both first-button handlers behave the same. The listener receives binding.firstBtn rather
     * than the clicked view, which is the same view because the handler is only attached there.
     */
    private void onFirstBtnClick1(ButtonClickListener listener, View v) {
        if(null != listener) {
            listener.onClick(this, binding.firstBtn);
        }
    }

    private void onFirstBtnClick2(ButtonClickListener listener, View v) {
        if(null != listener) {
            listener.onClick(this, binding.firstBtn);
        }
    }

    private void onSecondlyBtnClick1(ButtonClickListener listener, View v) {
        if(null != listener) {
            listener.onClick(this, binding.secondlyBtn);
        }
    }

    private void onSecondlyBtnClick2(ButtonClickListener listener, View v) {
        if(null != listener) {
            listener.onClick(this, binding.secondlyBtn);
        }
    }

    /**
     * Returns the field even while it is hidden, so reading its text does not depend on
     * showEditText.
     */
    public EditText getEditText() {
        return binding.txtEt;
    }

    public CommAlertDialog setEditTextHint(CharSequence hint) {
        binding.txtEt.setHint(hint);
        return this;
    }

    public CommAlertDialog showEditText(boolean show) {
        binding.txtEt.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public TextView getMsgTextView() {
        return binding.msg;
    }

    public enum BtnStyle {
        STROKE, SOLID, TRANSPARENT, DELETE
    }

    /**
     * Unlike setFirstBtn, this does not change the text. The listener must be non-null because
     * onFirstBtnOnClickEvent calls it without a check, and a null listener throws
     * NullPointerException on click.
     */
    public CommAlertDialog setFirstBtnOnClickEvent(ButtonClickListener listener) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFirstBtnOnClickEvent(listener, v);
            }
        });
        return this;
    }

    public CommAlertDialog setSecondlyBtnOnClickEvent(ButtonClickListener listener) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSecondlyBtnOnClickEvent(listener, v);
            }
        });
        return this;
    }

    /**
     * The same non-null rule applies here. The listener receives the title button.
     */
    public CommAlertDialog setTitleBtnOnClickEvent(ButtonClickListener listener) {
        binding.titleBtn.setVisibility(View.VISIBLE);
        binding.titleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBtnOnClickEvent(listener, v);
            }
        });
        return this;
    }

    private void onFirstBtnOnClickEvent(ButtonClickListener listener, View v) {
        listener.onClick(this, binding.firstBtn);
    }

    private void onSecondlyBtnOnClickEvent(ButtonClickListener listener, View v) {
        listener.onClick(this, binding.secondlyBtn);
    }

    private void onTitleBtnOnClickEvent(ButtonClickListener listener, View v) {
        listener.onClick(this, binding.titleBtn);
    }

    /**
     * The value goes straight to setTextColor, so it is read as an ARGB color int, not a resource
     * id.
     */
    public CommAlertDialog setFirstBtnTextColor(int colorId) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setTextColor(colorId);
        return this;
    }

    public CommAlertDialog setFirstBtnStyle(BtnStyle style) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        setBtnStyle(binding.firstBtn, style);
        return this;
    }

    /**
     * Size is in dp, so 16 renders as 16dp, which does not follow the user's font-scale setting
     * the way sp would.
     */
    public CommAlertDialog setFirstBtnTextSize(int size) {
        binding.firstBtn.setVisibility(View.VISIBLE);
        binding.firstBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public CommAlertDialog setSecondlyBtnColor(int colorId) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setTextColor(colorId);
        return this;
    }

    public CommAlertDialog setSecondlyBtnStyle(BtnStyle style) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        setBtnStyle(binding.secondlyBtn, style);
        return this;
    }

    public CommAlertDialog setSecondlyBtnTextSize(int size) {
        binding.secondlyBtn.setVisibility(View.VISIBLE);
        binding.secondlyBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    /**
     * Sets both the background and the text color, which overrides any earlier
     * setFirstBtnTextColor or setSecondlyBtnColor. STROKE and DELETE read their colors through
     * AppContextHolder's instance. A null style throws NullPointerException at the switch.
     */
    private void setBtnStyle(Button target, BtnStyle style) {
        switch (style) {
            case STROKE:
                target.setBackgroundResource(R.drawable.selector_comm_dialog_stroke_btn_bg);
                target.setTextColor(AppContextHolder.getInstance().getColor(R.color.colorAccent));
                break;
            case SOLID:
                target.setBackgroundResource(R.drawable.selector_comm_dialog_solid_btn_bg);
                target.setTextColor(Color.WHITE);
                break;
            case TRANSPARENT:
                target.setBackgroundColor(Color.TRANSPARENT);
                target.setTextColor(Color.BLACK);
                break;
            case DELETE:
                target.setBackgroundResource(R.drawable.selector_comm_dialog_delete_btn_bg);
                target.setTextColor(AppContextHolder.getInstance().getColor(R.color.colorDanger));
                break;
            default:
        }
    }

    /**
     * Exposes the binding for changes no setter covers.
     */
    public DialogCommLayoutBinding getVb() {
        return this.binding;
    }

    /**
     * Clears the container first so only one custom view remains, and setView does the same. The
     * view must not already have a parent, or addView throws IllegalStateException.
     */
    public CommAlertDialog setContentView(View view) {
        binding.contentLayout.removeAllViews();
        binding.contentLayout.addView(view);
        return this;
    }

    public CommAlertDialog setView(View view) {
        binding.contentLayout.removeAllViews();
        binding.contentLayout.addView(view);
        return this;
    }

    public CommAlertDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        alertDialog.setOnDismissListener(listener);
        return this;
    }

    public CommAlertDialog show() {
        alertDialog.show();
        return this;
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public CommAlertDialog dismiss() {
        alertDialog.dismiss();
        return this;
    }

    public CommAlertDialog setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
        return this;
    }

    public CommAlertDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Uses dp units, as the button text-size setters do.
     */
    public CommAlertDialog setMsgSize(int size) {
        binding.msg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return this;
    }

    public CommAlertDialog setMsgTextColor(int color) {
        binding.msg.setTextColor(color);
        return this;
    }

    public CommAlertDialog setMsgTextGravity(int gravity) {
        binding.msg.setGravity(gravity);
        return this;
    }

    public CommAlertDialog setTitleColor(int color) {
        binding.title.setTextColor(color);
        return this;
    }

    /**
     * The casts require both buttons to have LinearLayout.LayoutParams. In horizontal mode each
     * button gets one dp8 inner margin, giving a gap of 2×dp8 (16dp) between them. In vertical
     * mode both stretch to full width with dp8 side margins, and the second gets a dp8 top margin
     * as a gap. Switching back to horizontal does not reset the MATCH_PARENT widths.
     */
    public CommAlertDialog setBtnLayoutOrientation(int orientation) {
        binding.btnLayout.setOrientation(orientation);
        LinearLayout.LayoutParams firstBtnLp = (LinearLayout.LayoutParams) binding.firstBtn.getLayoutParams();
        LinearLayout.LayoutParams secondlyBtnLp = (LinearLayout.LayoutParams) binding.secondlyBtn.getLayoutParams();
        if(orientation == LinearLayout.HORIZONTAL) {
            firstBtnLp.setMargins(0, 0, dp8, 0);
            secondlyBtnLp.setMargins(dp8, 0, 0, 0);
        } else {
            firstBtnLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            secondlyBtnLp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            firstBtnLp.setMargins(dp8, 0, dp8, 0);
            secondlyBtnLp.setMargins(dp8, dp8, dp8, 0);
        }
        return this;
    }

    /**
     * The callback receives the wrapper so it can call dismiss() or read getEditText(), plus the
     * button that triggered it.
     */
    public interface ButtonClickListener {
        void onClick(CommAlertDialog customDialog, View button);
    }

}

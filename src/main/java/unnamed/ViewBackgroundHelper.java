/*
 * Keeps a view's background tint in step with three sources: a tint list the TintManager finds for
 * the background resource, a tint list and mode set on this helper, and the support background
 * tint that ViewCompat.TintCompat reports for the view. Every setter stores its part and then
 * calls applySupportBackgroundTint, which picks one source and tints the current background
 * drawable with it. loadFromAttributes seeds the sources from XML, and setBackgroundResource and
 * reset replace or drop the resource-based tint.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class ViewBackgroundHelper {
    /**
     * -1 means no background resource; set by loadFromAttributes and setBackgroundResource, and
     * put back to -1 by reset.
     */
    public int backgroundResId = -1;
    /**
     * Tint list and mode set through this helper's setters; null until one runs, and kept by
     * reset.
     */
    public TintInfo backgroundTint;
    /**
     * Tint list the TintManager gives for the background resource; null when there is none or it
     * has been cleared.
     */
    public TintInfo internalBackgroundTint;
    public final TintManager tintManager;
    /**
     * Scratch TintInfo reused by applySupportBackgroundTint, so it is allocated at most once.
     */
    public TintInfo tempTint;
    public final View view;

    public ViewBackgroundHelper(View view) {
        this.view = view;
        this.tintManager = TintManager.get();
    }

    /**
     * Picks one tint in order: the view's support tint from ViewCompat, checked only while an
     * internal tint exists; then backgroundTint; then the internal tint. E.g. with a resource tint
     * T and a helper tint U but no ViewCompat tint, U is applied; without U, T is.
     */
    public final void applySupportBackgroundTint() {
        View view = this.view;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.internalBackgroundTint != null) {
                if (this.tempTint == null) {
                    this.tempTint = new TintInfo();
                }
                TintInfo tintInfo = this.tempTint;
                // Cleared each call so a list or mode from an earlier call is not reapplied.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                WeakHashMap<View, ViewMetadata> weakHashMap = ViewCompat.viewMetadataMap;
                ColorStateList supportBackgroundTintList = ViewCompat.TintCompat.getSupportBackgroundTintList(view);
                if (supportBackgroundTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = supportBackgroundTintList;
                }
                PorterDuff.Mode supportBackgroundTintMode = ViewCompat.TintCompat.getSupportBackgroundTintMode(view);
                if (supportBackgroundTintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = supportBackgroundTintMode;
                }
                // If ViewCompat reports neither a list nor a mode, fall through to the other
                // sources.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    TintManager.applyTint(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            TintInfo backgroundTintInfo = this.backgroundTint;
            if (backgroundTintInfo != null) {
                TintManager.applyTint(background, backgroundTintInfo, view.getDrawableState());
                return;
            }
            TintInfo internalTintInfo = this.internalBackgroundTint;
            if (internalTintInfo != null) {
                TintManager.applyTint(background, internalTintInfo, view.getDrawableState());
            }
        }
    }

    /**
     * Returns only the list set on this helper, never the resource or ViewCompat tint; null if
     * only a mode was set.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintList;
        }
        return null;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo tintInfo = this.backgroundTint;
        if (tintInfo != null) {
            return tintInfo.tintMode;
        }
        return null;
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        PorterDuff.Mode parseTintMode;
        View view = this.view;
        Context context = view.getContext();
        int[] attrs = StyleableAttrs2.BACKGROUND_ATTRS;
        TypedArrayWrapper attributes = TypedArrayWrapper.obtain(context, attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = attributes.typedArray;
        View targetView = this.view;
        ViewCompat.saveAttributeDataForStyleable(targetView, targetView.getContext(), attrs, attributeSet, attributes.typedArray, defStyleAttr);
        try {
            if (typedArray.hasValue(0)) {
                this.backgroundResId = typedArray.getResourceId(0, -1);
                TintManager tintManager = this.tintManager;
                Context viewContext = view.getContext();
                int resId = this.backgroundResId;
                ColorStateList tintList;
                // The lookup locks the TintManager, the same lock setBackgroundResource takes.
                synchronized (tintManager) {
                    tintList = tintManager.resourceManager.getTintList(viewContext, resId);
                }
                // A resource with no tint leaves any earlier internal tint in place, unlike
                // setBackgroundResource, which clears it.
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                // The XML tint list and mode are handed to ViewCompat.TintCompat, not stored in
                // backgroundTint by this method.
                ViewCompat.TintCompat.setSupportBackgroundTintList(view, attributes.getColorStateList(1));
            }
            if (typedArray.hasValue(2)) {
                parseTintMode = TintModeUtil.parseTintMode(null, typedArray.getInt(2, -1));
                ViewCompat.TintCompat.setSupportBackgroundTintMode(view, parseTintMode);
            }
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Drops the resource and its tint but keeps backgroundTint; setInternalBackgroundTint already
     * re-applies, so applySupportBackgroundTint runs twice.
     */
    public final void reset() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public final void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        TintManager tintManager = this.tintManager;
        ColorStateList tintList;
        // Without a TintManager the internal tint is cleared.
        if (tintManager != null) {
            Context context = this.view.getContext();
            synchronized (tintManager) {
                tintList = tintManager.resourceManager.getTintList(context, resId);
            }
        } else {
            tintList = null;
        }
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    /**
     * Sets only the list, leaving the mode in the reused TintInfo untouched; null discards the
     * whole TintInfo.
     */
    public final void setInternalBackgroundTint(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            TintInfo tintInfo = this.internalBackgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    public final void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintList = colorStateList;
        // Marks only the list as set, so an earlier mode stays in effect; the new tint is applied
        // at once.
        tintInfo.hasTintList = true;
        applySupportBackgroundTint();
    }

    public final void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applySupportBackgroundTint();
    }
}

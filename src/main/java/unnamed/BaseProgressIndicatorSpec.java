package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.example.raccoon.dialogwidget.R;

public abstract class BaseProgressIndicatorSpec {

  /** The thickness of the progress tracks in pixels. */
  public int trackThickness;

  /** The color of the background track. */
  public int trackColor;

  /** The colors of the progress indicators. */
  public int[] indicatorColors = new int[0];

  /** The corner radius of the progress tracks in pixels, at most half the thickness. */
  public int trackCornerRadius;

  /** The show animation behavior. */
  public int showAnimationBehavior;

  /** The hide animation behavior. */
  public int hideAnimationBehavior;

  public BaseProgressIndicatorSpec(
      Context context,
      AttributeSet attrs,
      int defStyleAttr,
      int defStyleRes) {
    Resources res = context.getResources();
    int defaultTrackThickness = res.getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
    int[] defaultIndicatorColor = new int[]{};

    AttrsHelper.validate(context, attrs, defStyleAttr, defStyleRes);
    int[] attrsStyleable = StyleableAttrs.baseProgressIndicator;
    AttrsHelper.obtain(
        context, attrs, attrsStyleable, defStyleAttr, defStyleRes, defaultIndicatorColor);

    // Loads style parameters; the numbers are indices into the styleable array.
    TypedArray a = context.obtainStyledAttributes(attrs, attrsStyleable, defStyleAttr, defStyleRes);
    // Index 8 is the thickness; with no value the dimension resource is used.
    trackThickness =
        DimensionUtils.getDimension(
            context,
            a,
            8,
            defaultTrackThickness);
    // The radius is capped at half the thickness, so a 4 px track allows at most 2 px.
    trackCornerRadius =
        Math.min(
            DimensionUtils.getDimension(
                context,
                a,
                7,
                0),
            trackThickness / 2);
    showAnimationBehavior =
        a.getInt(4, 0);
    hideAnimationBehavior =
        a.getInt(1, 0);

    // Loads indicator color and composites trackColor with indicator color(s) if trackColor is
    // not specified.
    if (!a.hasValue(2)) {
      TypedValue colorPrimaryValue =
          ThemeAttrResolver.resolve(context, R.attr.colorPrimary);
      int colorPrimary = colorPrimaryValue != null ? colorPrimaryValue.data : Color.WHITE;
      indicatorColors = new int[]{colorPrimary};
    } else if (a.peekValue(2).type
        != TypedValue.TYPE_REFERENCE) {
      // A direct color value becomes a single-item array.
      indicatorColors = new int[]{a.getColor(2,
          Color.WHITE)};
    } else {
      // A reference points to an integer array, and an empty one is rejected below.
      indicatorColors =
          res.getIntArray(a.getResourceId(2, -1));

      if (indicatorColors.length == 0) {
        throw new IllegalArgumentException("indicatorColors cannot be empty when indicatorColor "
            + "is not used.");
      }
    }

    if (a.hasValue(6)) {
      trackColor = a.getColor(6, Color.WHITE);
    } else {
      // With no track color set, the first indicator color is reused with the theme's disabled
      // alpha; 0.2 gives (int)(0.2 * 255) = 51.
      trackColor = indicatorColors[0];
      TypedArray androidA =
          context
              .getTheme()
              .obtainStyledAttributes(new int[]{android.R.attr.disabledAlpha});
      float trackFloatAlpha = androidA.getFloat(0, 0.2f);
      androidA.recycle();
      int trackAlpha = (int) (trackFloatAlpha * 255);
      trackColor = ColorUtils.withAlpha(trackColor, trackAlpha);
    }

    // Recycled only after every index has been read.
    a.recycle();
  }

  public abstract void applySpec();
}

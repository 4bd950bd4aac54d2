package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;
import com.jalnezo.comm.widget.global.feature.CommSquareFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;

public class RemoteContext extends WidgetView {

    public static final String DEF_BG_TEAL_50_COLOR = "#e0f2f1";

    private static final String TAG = "StyleRemoteViews";

    /**
     * Holds one wrapper per view id, filled lazily by findView. It is keyed by id only, so the
     * class first requested for an id decides the type of the cached wrapper.
     */
    private final SparseArray<RVView> mCacheRVView;

    private final int UI_MODE = 32;

    public RemoteContext(WidgetResources resource, int layoutId) {
        super(resource, layoutId);
        mCacheRVView = new SparseArray<>();
    }

    public RemoteContext(WidgetResources resource, int layoutId, int viewId) {
        super(resource, layoutId, viewId);
        mCacheRVView = new SparseArray<>();
    }

    /**
     * The view with this id, for a Kotlin property delegated to it ({@code val title: RVTextView by c[R.id.title]});
     * the property's type picks the wrapper class.
     */
    public RemoteViewRef get(int viewId) {
        // Returns a new ref on every call, unlike findView, whose wrappers are cached.
        return new RemoteViewRef(this, viewId);
    }

    /**
     * Returns the cached wrapper for viewId, or builds one reflectively through a (RemoteContext,
     * int) constructor that viewCls must declare. The cast to T is unchecked, so asking for
     * another class for an id already cached returns the earlier object and can fail with
     * ClassCastException at the caller.
     */
    public <T extends RVView> T findView(Class<T> viewCls, int viewId) {
        RVView v = mCacheRVView.get(viewId);
        if (v == null) {
            try {
                v = viewCls.getConstructor(RemoteContext.class, int.class).newInstance(this, viewId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When construction fails, v is null and that null is stored. Since get then still
            // yields null, this call returns null and the next call for the id tries the
            // constructor again.
            mCacheRVView.put(viewId, v);
        }
        return (T) v;
    }

    /**
     * Uses the resource's color and its alpha as defaults, with no forced square unless the
     * style's square flag sets one.
     */
    public void setBackground(int id, WidgetResources resource) {
        setBackground(id, resource, false);
    }

    public void setColorBackground(int id, WidgetResources resource, int radiusInDp) {
        WidgetStyle style = resource.style;
        String bg = (String) style.getValueOr("color://" + resource.getColor(), String.class, "bg");

        // Style overrides for opacity and corner radius, with the color's own alpha and the
        // caller's radius as fallbacks. Opacity is applied at the end through setImageAlpha, not
        // through the tint.
        int opacity = CommBgAlphaFeature.readAlpha(style, Color.alpha(resource.getColor()));
        int radius = CommBgRadiusFeature.readRadius(style, radiusInDp);

        if (bg.startsWith("color://#")) {
            bg = bg.substring(8);
            int color;
            try {
                color = Color.parseColor(bg);
            } catch (Exception e) {
                // A hex string that cannot be parsed falls back to white, which the OR below turns
                // into opaque 0xFFFFFFFF.
                color = 0xFFFFFF;
            }
            setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
            // ORing with 0xFF000000 forces full alpha so the tint is solid; transparency comes
            // only from setImageAlpha.
            setColorFilter(id, color | 0xFF000000);
        } else if (bg.startsWith("color://")) {
            // This is the decimal form that the default key above produces. Integer.parseInt
            // accepts the sign, so "-16777216" yields 0xFF000000.
            int color = Integer.parseInt(bg.substring(8));
            setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
            setColorFilter(id, color | 0xFF000000);
        }

        setImageAlpha(id, opacity);
    }

    public void setHeadImg(int id, String key, int defImg) {
        if (key == null) {
            setHeadImg(id, defImg);
            return;
        }

        if (key.startsWith("file://")) {
            String fileName = key.substring(7);
            if (TextUtils.isEmpty(fileName)) {
                setHeadImg(id, defImg);
                return;
            }
            String path = resource.getCacheDir().getAbsolutePath() + "/" + fileName;
            // A design preview, drawn on the main thread, shows the picture as it is.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Decodes at full size with no crop. A null result from a missing or undecodable
                // file falls back to the default.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    setHeadImg(id, defImg);
                } else {
                    setImageViewBitmap(id, bitmap);
                }
                return;
            }
            try {
                // Blocks until Glide delivers the bitmap. override fixes the decoded size at 250
                // by 250, while the Integer.MIN_VALUE arguments to submit are Glide's
                // original-size marker.
                Bitmap bitmap = Glide.with(getContext()).asBitmap()
                        .load(path)
                        .placeholder(defImg)
                        .circleCrop()
                        .override(250, 250)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                setImageViewBitmap(id, bitmap);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                // Only execution and interruption failures are caught; the fallback then goes
                // through setHeadImg(id, defImg).
                setHeadImg(id, defImg);
            }
        } else if (key.startsWith("color://#")) {
        } else if (key.startsWith("color://")) {
        } else if (key.startsWith("assets://")) {
        } else if (key.startsWith("res://")) {
        } else {
            setHeadImg(id, defImg);
            return;
        }
    }

    /**
     * Follows the same flow as setHeadImg but with no main-thread branch, crop or resize, so the
     * file loads at its original size. Glide's blocking get() requires this to run off the main
     * thread.
     */
    public void setImg(int id, String key, int defImg) {
        if (key == null) {
            setImg(id, defImg);
            return;
        }

        if (key.startsWith("file://")) {
            String fileName = key.substring(7);
            if (TextUtils.isEmpty(fileName)) {
                setImg(id, defImg);
                return;
            }
            String path = resource.getCacheDir().getAbsolutePath() + "/" + fileName;
            try {
                Bitmap bitmap = Glide.with(getContext()).asBitmap()
                        .load(path)
                        .placeholder(defImg)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                setImageViewBitmap(id, bitmap);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                setImg(id, defImg);
            }
        } else if (key.startsWith("color://#")) {
        } else if (key.startsWith("color://")) {
        } else if (key.startsWith("assets://")) {
        } else if (key.startsWith("res://")) {
        } else {
            setImg(id, defImg);
            return;
        }
    }

    /**
     * Forwards isScale false and ratio -1, so the box is neither fitted to an aspect ratio nor
     * squared unless the style's square flag turns squaring on.
     */
    public void setBackground(int id, WidgetResources resource, int defColor, int defOpacity, int defRadius) {
        setBackground(id, resource, defColor, defOpacity, defRadius, false, -1);
    }

    public void setBackground(int id, WidgetResources resource, int defColor, int defOpacity, int defRadius, boolean isScale) {
        setBackground(id, resource, defColor, defOpacity, defRadius, isScale, -1);
    }

    /**
     * Adds defImg 0, meaning there is no default drawable, so an empty bg falls back to defColor.
     */
    public void setBackground(int id, WidgetResources resource, int defColor, int defOpacity, int defRadius, boolean isScale, float ratio) {
        setBackground(id, resource, defColor, defOpacity, defRadius, isScale, ratio, 0);
    }

    public void setBackground(int id, WidgetResources resource, boolean isScale) {
        // isScale is turned into a ratio: 1 forces a square, -1 disables it. The isScale argument
        // passed on is always false. The default radius comes from
        // BackgroundDefaults.defaultRadius.
        setBackground(id, resource,
                      resource.getColor(), Color.alpha(resource.getColor()), BackgroundDefaults.defaultRadius, false,
                      isScale ? 1 : -1
        );
    }

    /**
     * Returns whatever wrapper is already cached for id, which may be a subclass; only a fresh
     * entry is built as a plain RVView.
     */
    public <T> RVView findView(int id) {
        return findView(RVView.class, id);
    }

    /**
     * Unpacks the context, style and pixel size from the resource; isCircle is false on this path.
     */
    public void setBackground(int id, WidgetResources resource, int defColor, int defOpacity, int defRadius, boolean isScale, float ratio, int defImg) {
        setBackground(id, resource.context, resource.style,
                      resource.getSize().x, resource.getSize().y,
                      defColor, defOpacity, defRadius,
                      isScale, ratio, defImg, false
        );
    }

    public void setBackground(int id, WidgetResources resource, int defColor, int defOpacity, int defRadius, boolean isScale, float ratio, int defImg, boolean isCircle) {
        setBackground(id, resource.context, resource.style,
                      resource.getSize().x, resource.getSize().y,
                      defColor, defOpacity, defRadius,
                      isScale, ratio, defImg, isCircle
        );
    }

    /**
     * Sizes the target box, resolves the style's "bg" key, and sets the view to a Glide-loaded
     * file, a tinted bubble, a gradient resource or the defaults; it then applies the style's
     * opacity. radius is passed unchanged to the bubble and gradient lookups. It is converted to
     * pixels (imgRadius) only for Glide's RoundedCorners.
     */
    public void setBackground(int id, Context context, WidgetStyle style, int w, int h, int defColor, int defOpacity, int defRadius, boolean isSquare, float ratio, int defImg, boolean isCircle) {
        String bg = (String) style.getValueOr(null, String.class, "bg");
        int opacity = CommBgAlphaFeature.readAlpha(style, defOpacity);
        int radius = CommBgRadiusFeature.readRadius(style, defRadius);
        int imgRadius = WidgetHelper.dpToPx(context, radius);

        // A square flag in the style overrides the caller's isSquare. The result drives the
        // squaring of the box below and, from Android S on, whether a file picture gets rounded
        // corners.
        isSquare = CommSquareFeature.isSquareWithDefault(style, isSquare);

        boolean isScale = isSquare;

        int pictureBlurRadius = (int) style.getValueOr(0, int.class, "bg_picture_blur");

        // A positive ratio (width over height) shrinks one side to fit inside w by h. For 400 by
        // 200 with ratio 1, the box is wider than 1, so w becomes 200*1 = 200. For 200 by 400 with
        // ratio 1.5, it is narrower, so h becomes (int)(200/1.5) = 133.
        if (ratio > 0) {
            if ((float) w / h < ratio) {
                h = (int) (w / ratio);
            } else {
                w = (int) (h * ratio);
            }
        } else {
            // Without a ratio, a square box takes the shorter side: 300 by 200 becomes 200 by 200.
            if (isScale) {
                w = Math.min(w, h);
                h = w;
            }
        }
        if (TextUtils.isEmpty(bg)) {
            if (defImg != 0) {
                setDefDrawableRes(id, context, defImg, w, h, radius, isCircle);
                setImageAlpha(id, opacity);
                return;
            }
            bg = IntText.formatIntWithText(defColor, "color://");
        }

        double screen = (int) ((float) Resources.getSystem().getDisplayMetrics().widthPixels * Resources.getSystem().getDisplayMetrics().heightPixels);
        double curSize = w * h;

        // Enlarge the target size by the largest factor that keeps it below the screen area
        if (curSize * 1.3 * 1.3 < screen) {
            // For 500 by 300, the area is 150000, and 150000*1.69 = 253500 is below 2592000, so
            // the box becomes 650 by 390. A box too close to screen size stays as it is.
            w = (int) (w * 1.3);
            h = (int) (h * 1.3);
        } else if (curSize * 1.2 * 1.2 < screen) {
            w = (int) (w * 1.2);
            h = (int) (h * 1.2);
        } else if (curSize * 1.1 * 1.1 < screen) {
            w = (int) (w * 1.1);
            h = (int) (h * 1.1);
        }

        if (bg.startsWith("file://")) {
            String fileName = bg.substring(7);
            try {
                if (!TextUtils.isEmpty(fileName)) {
                    String path = resource.getCacheDir().getAbsolutePath() + "/" + fileName;
                    // Order matters: the blur runs on the source before cropping and rounding.
                    List<Transformation<Bitmap>> transformList = new ArrayList<>();
                    if (pictureBlurRadius > 0) {
                        transformList.add(new BlurTransformation(pictureBlurRadius, 0));
                    }
                    // Before Android S every file picture is center-cropped and rounded; from S
                    // on, rounding is added only for square boxes. RoundedCorners needs a radius
                    // above zero, hence 1 when imgRadius is 0.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        transformList.add(new CenterCrop());
                        transformList.add(new RoundedCorners(imgRadius == 0 ? 1 : imgRadius));
                    } else {
                        if (isSquare) {
                            transformList.add(new CenterCrop());
                            transformList.add(new RoundedCorners(imgRadius == 0 ? 1 : imgRadius));
                        } else {
                            transformList.add(new CenterCrop());
                        }
                    }
                    Transformation<Bitmap>[] transform = transformList.toArray(new Transformation[0]);

                    // Blocking load at the box size. skipMemoryCache keeps these large bitmaps out
                    // of Glide's memory cache, while DiskCacheStrategy.ALL stores both the source
                    // and the transformed result on disk.
                    Bitmap bitmap = Glide.with(getContext())
                            .asBitmap()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(transform)
                            .override(w, h)
                            .load(path)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                    // A color filter of 0 is fully transparent, so a tint left by an earlier color
                    // background does not cover the picture.
                    setColorFilter(id, 0);
                    setImageViewBitmap(id, bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (defImg != 0) {
                    setDefDrawableRes(id, context, defImg, w, h, radius, isCircle);
                } else {
                    setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
                    setColorFilter(id, defColor | 0xFF000000);
                }
            }
        } else if (bg.startsWith("assets://")) {
        } else if (bg.startsWith("res://")) {
        } else if (bg.startsWith("color://#")) {
            // Parsed as in setColorBackground: the '#' is kept, and bad hex falls back to white.
            bg = bg.substring(8);
            int color;
            try {
                color = Color.parseColor(bg);
            } catch (Exception e) {
                color = 0xFFFFFF;
            }
            setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
            setColorFilter(id, color | 0xFF000000);
        } else if (bg.startsWith("color://")) {
            int color = Integer.parseInt(bg.substring(8));
            setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
            setColorFilter(id, color | 0xFF000000);
        } else if (bg.startsWith("linearGradient://")) {
            // Gradients come from prebuilt drawables. With the scheme removed, bg reads like
            // "colors=...&angle=...". Keys and values are URL-decoded as UTF-8, and a later
            // duplicate key replaces an earlier one.
            HashMap<String, Integer> gradientNames = GradientDrawableKeys.gradientNames;
            // radius is used directly as the index into bgResIds, so it must lie within that
            // array.
            int defaultGradientImgRes = AssetReader.bgResIds[radius];
            bg = bg.replace("linearGradient://", "");

            MihoyoApi apiDataModel = MihoyoApiHolder.api;
            HashMap<String, String> keyValues = new HashMap<>();
            if (bg != null) {
                String[] keyValuePairs = bg.split("&");
                for (String keyValuePair : keyValuePairs) {
                    // A pair without '=' gives idx -1, so substring(0, -1) throws and the catch
                    // skips just that pair.
                    int idx = keyValuePair.indexOf("=");
                    try {
                        keyValues.put(
                                URLDecoder.decode(keyValuePair.substring(0, idx), "UTF-8"),
                                URLDecoder.decode(keyValuePair.substring(idx + 1), "UTF-8")
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            String colors = keyValues.get("colors");
            String angle = keyValues.get("angle");

            if (colors != null && angle != null) {
                // The key joins colors, angle and radius with underscores and is lower-cased:
                // colors "ABC", angle "45" and radius 12 give "abc_45_12". An unknown key, or a
                // missing colors or angle, uses the default gradient for this radius.
                String key = String.format(Locale.US, "%s_%s_%d", colors, angle, radius);
                Integer imgRes = gradientNames.get(key.toLowerCase());
                if (imgRes == null) {
                    imgRes = defaultGradientImgRes;
                }
                setImageViewResource(id, imgRes);
            } else {
                setImageViewResource(id, defaultGradientImgRes);
            }
        } else {
            // An unrecognized scheme gets the same fallback as a failed file load.
            if (defImg != 0) {
                setDefDrawableRes(id, context, defImg, w, h, radius, isCircle);
            } else {
                setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
                setColorFilter(id, defColor | 0xFF000000);
            }
        }

        // Every branch that reaches this line gets the style's opacity; the early defImg return
        // applies the opacity itself.
        setImageAlpha(id, opacity);
    }

    /**
     * Handles color keys like setColorBackground(int, WidgetResources, int), but with explicit
     * defaults. defColor in decimal is the fallback key, and defOpacity and defRadius are the
     * style fallbacks.
     */
    public void setColorBackground(int id, WidgetStyle style, int defColor, int defOpacity, int defRadius) {
        String bg = (String) style.getValueOr("color://" + defColor, String.class, "bg");

        int opacity = CommBgAlphaFeature.readAlpha(style, defOpacity);
        int radius = CommBgRadiusFeature.readRadius(style, defRadius);

        if (bg.startsWith("color://#")) {
            bg = bg.substring(8);
            int color;
            try {
                color = Color.parseColor(bg);
            } catch (Exception e) {
                color = 0xFFFFFF;
            }
            setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
            setColorFilter(id, color | 0xFF000000);
        } else if (bg.startsWith("color://")) {
            int color = Integer.parseInt(bg.substring(8));
            setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
            setColorFilter(id, color | 0xFF000000);
        }

        setImageAlpha(id, opacity);
    }

    /**
     * Loads the drawable resource into a bitmap at its original size; if Glide fails, the resource
     * id is set on the view instead. The blocking get() needs a background thread.
     */
    public void setImg(int id, int defImg) {
        try {
            Bitmap bitmap = Glide.with(getContext()).asBitmap()
                    .load(defImg)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            setImageViewBitmap(id, bitmap);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            setImageViewResource(id, defImg);
        }
    }

    public void setHeadImg(int id, int defImg) {
        // Glide waits for a bitmap only off the main thread; a design preview, drawn on it, shows
        // the image as it is.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setImageViewResource(id, defImg);
            return;
        }
        try {
            Bitmap bitmap = Glide.with(getContext()).asBitmap()
                    .load(defImg)
                    .circleCrop()
                    .override(250, 250)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();
            setImageViewBitmap(id, bitmap);
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            setImageViewResource(id, defImg);
        }
    }

    /**
     * Draws defImg into the box according to its drawable type. Bitmaps are center-cropped and
     * rounded at w by h, and a plain color becomes a tinted bubble. Any other drawable is rendered
     * like a bitmap only when isCircle is set; otherwise it is set as a resource, unscaled. A null
     * drawable or a failed load leaves the view unchanged.
     */
    private void setDefDrawableRes(int id, Context context, int defImg, int w, int h, int radius, boolean isCircle) {
        Drawable drawable = DrawableLoader.getDrawable(context, defImg);
        if (drawable == null) {
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            try {
                Bitmap bitmap = Glide.with(context)
                        .asBitmap()
                        .transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) ByteFormatter.toBytes(context, radius))))
                        .override(w, h)
                        .load(defImg)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();

                setColorFilter(id, 0);
                setImageViewBitmap(id, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            setImageViewResource(id, WidgetHelper.getBubbleBackground(radius));
            // Uses the drawable's color made opaque; transparency is left to setImageAlpha.
            setColorFilter(id, colorDrawable.getColor() | 0xFF000000);
        } else {
            if (isCircle) {
                try {
                    Bitmap bitmap = Glide.with(context)
                            .asBitmap()
                            .transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) ByteFormatter.toBytes(context, radius))))
                            .override(w, h)
                            .load(defImg)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                    setColorFilter(id, 0);
                    setImageViewBitmap(id, bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setColorFilter(id, 0);
                setImageViewResource(id, defImg);
            }
        }
    }

    /**
     * Typed shortcuts that share findView's per-id cache.
     */
    public RVImageView findImageView(int id) {
        return findView(RVImageView.class, id);
    }

    public RVTextView findTextView(int id) {
        return findView(RVTextView.class, id);
    }

    public void setBackgroundColor(int viewId, int color) {
        setInt(viewId, "setBackgroundColor", color);
    }

    public void setColorFilter(int viewId, int color) {
        // The converted HSV values are written into a throwaway array and never used
        Color.colorToHSV(color, new float[]{
                Float.parseFloat("218"),
                Float.parseFloat("0.59"),
                Float.parseFloat("0.7")
        });
        setInt(viewId, "setColorFilter", color);
    }

    public void setGravity(int viewId, int gravity) {
        setInt(viewId, "setGravity", gravity);
    }

    public void setGridViewNumColumns(int viewId, int numColumns) {
        setInt(viewId, "setNumColumns", numColumns);
    }

    public void setImageAlpha(int viewId, int alpha) {
        setInt(viewId, "setImageAlpha", alpha);
    }

    public void setTextClockFormat(int viewId, String format) {
        // Both TextClock formats are set so the text shows in either clock mode. The 12-hour form
        // swaps every 'H' for 'h', so "HH:mm" becomes "hh:mm". Both strings are parsed as HTML, so
        // any markup in them is styled.
        setCharSequence(viewId, "setFormat24Hour", HtmlCompat.fromHtml(format, 0));
        setCharSequence(viewId, "setFormat12Hour", HtmlCompat.fromHtml(format.replaceAll("H", "h"), 0));
    }

    public void setTextClockTimeZone(int viewId, String tz) {
        // A null or empty zone falls back to the device's default zone ID.
        if (TextUtils.isEmpty(tz)) {
            tz = TimeZone.getDefault().getID();
        }
        setString(viewId, "setTimeZone", tz);
    }

    public void setTextViewTextWithBold(int viewId, String text, boolean bold) {
        text = TextUtils.isEmpty(text) ? "" : text;
        // Newlines and spaces are kept through HTML parsing by converting them to <br> and &nbsp;.
        // The space inside "<font " is then restored so font tags still parse.
        text = text.replaceAll("\n", "<br>").replaceAll(" ", "&nbsp;").replaceAll("<font&nbsp;", "<font ");
        // For example, "a b\nc" becomes "a&nbsp;b<br>c". It is wrapped in <b> tags when bold is
        // set, then parsed with HtmlCompat mode 0, the legacy mode.
        super.setTextViewText(viewId, HtmlCompat.fromHtml(bold ? TextConcat.concatThreeStrings("<b>", text, "</b>") : text, 0));
    }

    public void setTextViewTextWithType(int viewId, String text, int type) {
        text = TextUtils.isEmpty(text) ? "" : text;
        text = text.replaceAll("\n", "<br>").replaceAll(" ", "&nbsp;").replaceAll("<font&nbsp;", "<font ");
        // Type 1 is bold and 2 is italic; any other value leaves the text unstyled.
        switch (type) {
            case 1:
                text = TextConcat.concatThreeStrings("<b>", text, "</b>");
                break;
            case 2:
                text = TextConcat.concatThreeStrings("<i>", text, "</i>");
                break;
        }
        super.setTextViewText(viewId, HtmlCompat.fromHtml(text, 0));
    }

    /**
     * Applies the same value to all four sides through the five-argument overload.
     */
    public void setViewPadding(int viewId, int paddingInDp) {
        setViewPadding(viewId, paddingInDp, paddingInDp, paddingInDp, paddingInDp);
    }

}

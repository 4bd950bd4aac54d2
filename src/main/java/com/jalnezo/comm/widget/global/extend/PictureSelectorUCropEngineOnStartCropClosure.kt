/*
 * Supplies the image loading that a crop screen asks for, using Glide. One overload fills an
 * ImageView with a small thumbnail. The other decodes a Uri into a Bitmap no larger than the
 * requested bounds and passes it to a callback, or passes null when loading fails or the target is
 * cleared. Both first ask ActivityCompatHelper whether the context is still usable for a request.
 */
package com.jalnezo.comm.widget.global.extend

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.yalantis.ucrop.UCropImageEngine
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PictureSelectorUCropEngineOnStartCropClosure : UCropImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Returns without starting Glide when the context fails the validity check.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Fixed 180 by 180 size keeps the decoded thumbnail small whatever the source resolution.
        Glide.with(context).load(url).override(180, 180).into(imageView)
    }

    override fun loadImage(
        context: Context, url: Uri, maxWidth: Int, maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap?>?,
    ) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // CustomTarget receives the Bitmap directly instead of binding it to a view, so the caller
        // decides what to show.
        Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?,
            ) {
                call?.onCall(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // Cleared and failed loads both report null, so the callback must handle a missing
                // bitmap.
                call?.onCall(null)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                call?.onCall(null)
            }
        })
    }
}

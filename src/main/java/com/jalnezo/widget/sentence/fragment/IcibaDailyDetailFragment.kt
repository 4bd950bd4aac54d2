/*
 * Shows a stored daily entry as a poster image and lets the user close, share or copy it. onInit
 * wires the three buttons to onClick. It also parses the JSON stored under "data" in widgetStore
 * into dailyResp and loads fenxiangImg into the poster view when parsing yields an object. onClick
 * branches on the clicked view's id; share and copy do nothing while dailyResp is null. Sharing
 * loads the image as a bitmap through Glide, writes it as a PNG into the external cache and passes
 * a FileProvider URI to a chooser.
 */
package com.jalnezo.widget.sentence.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.raccoon.dialogwidget.R
import com.google.gson.Gson
import com.jalnezo.comm.widget.global.app.bean.IcibaResp
import com.jalnezo.widget.sentence.databinding.AppwidgetSentenceIcibaDetailBinding
import java.io.File
import java.io.FileOutputStream
import unnamed.AlphaConverter
import unnamed.BaseBindingFragment2

class IcibaDailyDetailFragment : BaseBindingFragment2<AppwidgetSentenceIcibaDetailBinding>(),
    View.OnClickListener {

    /**
     * Set once in onInit; stays null when nothing is stored under "data".
     */
    private var dailyResp: IcibaResp? = null

    private fun shareImage(imageUrl: String) {
        val target = Glide.with(this)
            .asBitmap()
            .load(imageUrl)
        // The CustomTarget receives the decoded bitmap; all of the share work happens only after
        // the load succeeds.
        target.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                try {
                    val context: Context = requireContext()
                    // The file name is fixed, so each share overwrites the previous image.
                    val file = File(context.externalCacheDir, "shared_iciba_image.png")
                    val outputStream = FileOutputStream(file)
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.close()
                    // The authority is the package name plus ".fileprovider", and it has to match
                    // a FileProvider authority the app declares for getUriForFile to succeed.
                    val uri = FileProvider.getUriForFile(
                        context, context.packageName + ".fileprovider", file
                    )
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND
                    shareIntent.type = "image/*"
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    // Gives the app that receives the share read access to the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(shareIntent, null))
                } catch (e: Exception) {
                    e.printStackTrace()
                    toast(e.localizedMessage)
                }
            }

            // Nothing to release, because the bitmap is only used inside onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            vb.closeImg.id -> {
                activity?.finishAndRemoveTask()
            }

            vb.shareImg.id -> {

                dailyResp?.apply {
                    shareImage(fenxiangImg)
                }
            }

            vb.copyImg.id -> {

                dailyResp?.apply {
                    // content and note go on separate lines; trimIndent strips the indentation the
                    // raw string picks up from the source.
                    val data = """
                    $content
                    $note
                """.trimIndent()
                    AlphaConverter.copyToClipboard(requireContext(), data)
                    toast(R.string.copied)
                }
            }
        }
    }

    override fun onInit() {
        vb.closeImg.setOnClickListener(this)
        vb.shareImg.setOnClickListener(this)
        vb.copyImg.setOnClickListener(this)

        // Gson returns null for a null input string, so a missing "data" entry leaves dailyResp
        // null and no poster is loaded.
        val dailyResp =
            Gson().fromJson(widgetStore.getString("data", null), IcibaResp::class.java)
        this.dailyResp = dailyResp
        if (dailyResp != null) {
            Glide.with(this)
                .load(dailyResp.fenxiangImg)
                .into(vb.posterImg)
        }
    }
}

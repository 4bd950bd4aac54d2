package com.jalnezo.comm.widget.global.extend

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * PictureSelector's crop step: the picked picture goes to uCrop with the feature's options, its
 * picture loaded through Glide.
 */
class PictureSelectorUCropEngine @JvmOverloads constructor(
    private val options: UCrop.Options = UCrop.Options(),
) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri,
        dataSource: ArrayList<String>, requestCode: Int,
    ) {
        // Starting from the fragment returns the crop result to that fragment's onActivityResult
        // under requestCode; dataSource lists the picked pictures for a multiple crop.
        UCrop.of(srcUri, destinationUri, dataSource)
            .withOptions(options)
            .setImageEngine(PictureSelectorUCropEngineOnStartCropClosure())
            .start(fragment.requireActivity(), fragment, requestCode)
    }
}

package com.jalnezo.comm.widget.global.extend

import android.content.Context
import android.graphics.Typeface
import java.util.concurrent.ConcurrentHashMap

/**
 * Typefaces read from the app's assets, each created once and kept by file name.
 */
class FontManager {
    companion object {
        private val fonts = ConcurrentHashMap<String, Typeface>()

        /**
         * The application context keeps cached typefaces from holding an activity; under a race
         * getOrPut may create a font twice but stores one.
         */
        fun getFont(context: Context, assetName: String): Typeface =
            fonts.getOrPut(assetName) { Typeface.createFromAsset(context.applicationContext.assets, assetName) }
    }
}

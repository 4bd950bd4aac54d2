/*
 * Adds Int extensions that resolve a resource id to a color, string or drawable. The properties
 * call these functions with the context from AppContextHolder.
 */
package com.jalnezo.comm.widget.global

import android.content.Context
import android.graphics.drawable.Drawable
import unnamed.AppContextHolder
import unnamed.DrawableLoader

val Int.resDrawable: Drawable
    get() = resDrawable()

val Int.resColor: Int
    get() = resColor()

val Int.resString: String
    get() = resString()

fun Int.resColor(context: Context = AppContextHolder.get()): Int {
    return context.resources.getColor(this)
}

fun Int.resDrawable(context: Context = AppContextHolder.get()): Drawable {
    // The !! turns a null from DrawableLoader into a NullPointerException.
    return DrawableLoader.getDrawable(context, this)!!
}

fun Int.resString(context: Context = AppContextHolder.get()): String {
    return context.resources.getString(this)
}

/*
 * Design class named by SinglePictureWidget's annotation; creating its fragment does nothing.
 */
package com.jalnezo.widget.picture

import unnamed.WidgetDesign

class SinglePictureWidgetDesign : WidgetDesign() {

    override fun onCreateFragment() {

    }

}

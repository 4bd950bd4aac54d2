/*
 * Wraps an AlertDialog that keeps a colour picker and a hex code field in step. A picker change
 * runs showColor, which paints the preview and rewrites the code. Typing a code runs the watcher,
 * which parses it and moves the picker. The tips text records whether the last code could be read:
 * it is empty when parsing succeeds and holds an error otherwise. show() attaches the done
 * handler, which reports the opaque picker colour only while tips is empty.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.example.raccoon.dialogwidget.R
import com.dalsatec.core.utils.ToastUtils
import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding

/**
 * The palette: a picker and a colour code; done hands the opaque colour to the listener unless the
 * code could not be read.
 */
class ColorPickerDialog @JvmOverloads constructor(
    context: Context,
    color: Int = 0xFFFFFF,
    @JvmField val onColorListener: ColorPickedListener
) {
    fun interface ColorPickedListener {
        fun onColorPicked(color: Int)
    }

    @JvmField
    val listener: ColorPickedListener = onColorListener

    @JvmField
    val binding: CommDialogColorPickerBinding = CommDialogColorPickerBinding.inflate(LayoutInflater.from(context))

    /**
     * Both buttons are given null listeners here. show() then replaces the done button's listener,
     * so a tap with an unreadable code leaves the dialog open, where the builder's listener would
     * have closed it.
     */
    @JvmField
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.done, null)
        .create()

    init {
        binding.colorPicker.setOnColorChangedListener { showColor(it) }
        binding.colorPicker.setColor(color, true)
        binding.colorCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
                    // IllegalArgumentException for text it cannot read, which the catch below
                    // turns into a tip.
                    val parsed = Color.parseColor(s.toString())
                    // An empty tip marks the code as readable; show() checks exactly this.
                    binding.tips.text = ""
                    // Skipping an equal colour stops the text that showColor just wrote from being
                    // pushed back into the picker.
                    if (parsed != binding.colorPicker.color) {
                        binding.colorPicker.setColor(parsed)
                        // OR with 0xFF000000 makes the preview opaque; for example, 0x336699
                        // becomes 0xFF336699.
                        binding.colorShowView.setBackgroundColor(-0x1000000 or parsed)
                    }
                } catch (e: IllegalArgumentException) {
                    // A non-empty tip blocks the done button until a readable code is typed.
                    binding.tips.setText(R.string.color_code_fail)
                }
            }
        })
    }

    private fun showColor(color: Int) {
        binding.colorShowView.setBackgroundColor(-0x1000000 or color)
        // Setting this text runs the watcher above, which parses the formatted code and clears any
        // old tip.
        binding.colorCodeEt.setText(formatColor(color))
    }

    fun show(): ColorPickerDialog {
        dialog.show()
        // getButton returns the button only after show(), which is why the handler is attached
        // here and not in init.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (binding.tips.text.isNullOrEmpty()) {
                // The reported colour always has full alpha, even when the picker's colour does
                // not, for example the default 0xFFFFFF.
                listener.onColorPicked(-0x1000000 or binding.colorPicker.color)
                dialog.dismiss()
            } else {
                ToastUtils.show(R.string.color_code_fail)
            }
        }
        return this
    }

    companion object {
        /**
         * Masks off alpha and prints six uppercase hex digits: 0xFF336699 gives "#336699", and
         * 0xABC gives "#000ABC".
         */
        @JvmStatic
        fun formatColor(color: Int): String = String.format("#%06X", color and 0xFFFFFF)
    }
}

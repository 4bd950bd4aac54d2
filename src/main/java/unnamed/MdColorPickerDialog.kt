/*
 * Builds a colour dialog from a fixed table of Material colours, where each row is one group of
 * ten hex shades that shadesOf turns into opaque ARGB ints. A horizontal RecyclerView shows one
 * swatch per group; tapping a swatch calls showGroup, which replaces the shared shades list that
 * the ListView's adapter reads and refreshes it. Tapping a list row passes that shade to the
 * listener and dismisses the dialog. Because init calls showGroup(0), the dialog always opens on
 * the first group.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.databinding.CommDialogMdColorBinding

/**
 * The Material palette: a row of colour groups above the shades (50 to 900) of the chosen group; a
 * tap on a shade hands that opaque colour to the listener and closes the dialog.
 */
class MdColorPickerDialog(context: Context, private val listener: ColorPickerDialog.ColorPickedListener) {

    @JvmField
    val binding: CommDialogMdColorBinding = CommDialogMdColorBinding.inflate(LayoutInflater.from(context))

    @JvmField
    val dialog: AlertDialog = AlertDialog.Builder(context).setView(binding.root).create()

    /**
     * Holds the chosen group's ten colours. getCount, getItem, getView and the item-click handler
     * all index this list, so it is replaced only through showGroup, which also notifies the
     * adapter.
     */
    private var shades: List<Int> = emptyList()

    private val shadeAdapter = object : BaseAdapter() {
        override fun getCount() = shades.size
        override fun getItem(position: Int) = shades[position]
        override fun getItemId(position: Int) = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when the ListView passes one. A new row is at least 48dp
            // tall, with a left padding of a third of that (16dp) and its text centred vertically.
            val row = convertView as TextView? ?: TextView(parent.context).apply {
                minHeight = (48 * resources.displayMetrics.density).toInt()
                setPadding(minHeight / 3, 0, 0, 0)
                gravity = android.view.Gravity.CENTER_VERTICAL
            }
            val color = shades[position]
            row.setBackgroundColor(color)
            // SHADE_NAMES is indexed by the same position, so each group needs exactly ten shades.
            // Positions 0 to 4 (50 to 400) get black text, and 500 and darker get white.
            row.text = "${SHADE_NAMES[position]}  ${ColorPickerDialog.formatColor(color)}"
            // Dark text on the light shades, white on the dark ones.
            row.setTextColor(if (position < 5) Color.BLACK else Color.WHITE)
            return row
        }
    }

    init {
        binding.toolbar.setTitle(R.string.md_color_title)
        binding.colorGroupRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.colorGroupRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = PALETTE.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // Each swatch is a 40dp square with a margin of an eighth of its size (5dp) on
                // every side.
                val size = (40 * parent.resources.displayMetrics.density).toInt()
                val swatch = View(parent.context)
                swatch.layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(size / 8, size / 8, size / 8, size / 8) }
                return object : RecyclerView.ViewHolder(swatch) {}
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // Index 5 is the 500 shade, which serves as the group's swatch colour.
                holder.itemView.setBackgroundColor(shadesOf(position)[5])
                // The position is read when the swatch is tapped, not when it is bound, so it
                // matches the item actually tapped.
                holder.itemView.setOnClickListener { showGroup(holder.bindingAdapterPosition) }
            }
        }
        binding.colorItemListView.adapter = shadeAdapter
        binding.colorItemListView.setOnItemClickListener { _, _, position, _ ->
            listener.onColorPicked(shades[position])
            dialog.dismiss()
        }
        // Fills the list before the first show, so the dialog never opens empty.
        showGroup(0)
    }

    private fun showGroup(group: Int) {
        shades = shadesOf(group)
        shadeAdapter.notifyDataSetChanged()
    }

    /**
     * Returns this, so show can be chained onto the constructor.
     */
    fun show(): MdColorPickerDialog {
        dialog.show()
        return this
    }

    companion object {
        private val SHADE_NAMES = arrayOf("50", "100", "200", "300", "400", "500", "600", "700", "800", "900")

        // red, pink, purple, deep purple, indigo, blue, light blue, cyan, teal, green, light green,
        // lime, yellow, amber, orange, deep orange, brown, grey, blue grey
        private val PALETTE = arrayOf(
            "FFEBEE FFCDD2 EF9A9A E57373 EF5350 F44336 E53935 D32F2F C62828 B71C1C",
            "FCE4EC F8BBD0 F48FB1 F06292 EC407A E91E63 D81B60 C2185B AD1457 880E4F",
            "F3E5F5 E1BEE7 CE93D8 BA68C8 AB47BC 9C27B0 8E24AA 7B1FA2 6A1B9A 4A148C",
            "EDE7F6 D1C4E9 B39DDB 9575CD 7E57C2 673AB7 5E35B1 512DA8 4527A0 311B92",
            "E8EAF6 C5CAE9 9FA8DA 7986CB 5C6BC0 3F51B5 3949AB 303F9F 283593 1A237E",
            "E3F2FD BBDEFB 90CAF9 64B5F6 42A5F5 2196F3 1E88E5 1976D2 1565C0 0D47A1",
            "E1F5FE B3E5FC 81D4FA 4FC3F7 29B6F6 03A9F4 039BE5 0288D1 0277BD 01579B",
            "E0F7FA B2EBF2 80DEEA 4DD0E1 26C6DA 00BCD4 00ACC1 0097A7 00838F 006064",
            "E0F2F1 B2DFDB 80CBC4 4DB6AC 26A69A 009688 00897B 00796B 00695C 004D40",
            "E8F5E9 C8E6C9 A5D6A7 81C784 66BB6A 4CAF50 43A047 388E3C 2E7D32 1B5E20",
            "F1F8E9 DCEDC8 C5E1A5 AED581 9CCC65 8BC34A 7CB342 689F38 558B2F 33691E",
            "F9FBE7 F0F4C3 E6EE9C DCE775 D4E157 CDDC39 C0CA33 AFB42B 9E9D24 827717",
            "FFFDE7 FFF9C4 FFF59D FFF176 FFEE58 FFEB3B FDD835 FBC02D F9A825 F57F17",
            "FFF8E1 FFECB3 FFE082 FFD54F FFCA28 FFC107 FFB300 FFA000 FF8F00 FF6F00",
            "FFF3E0 FFE0B2 FFCC80 FFB74D FFA726 FF9800 FB8C00 F57C00 EF6C00 E65100",
            "FBE9E7 FFCCBC FFAB91 FF8A65 FF7043 FF5722 F4511E E64A19 D84315 BF360C",
            "EFEBE9 D7CCC8 BCAAA4 A1887F 8D6E63 795548 6D4C41 5D4037 4E342E 3E2723",
            "FAFAFA F5F5F5 EEEEEE E0E0E0 BDBDBD 9E9E9E 757575 616161 424242 212121",
            "ECEFF1 CFD8DC B0BEC5 90A4AE 78909C 607D8B 546E7A 455A64 37474F 263238"
        )

        /**
         * Splits a group's row on spaces and parses each hex shade as a Long, since 0xFF000000 is
         * a Long literal in Kotlin; OR-ing sets full alpha and toInt keeps the low 32 bits. For
         * example, "F44336" parses to 0xF44336, becomes 0xFFF44336, and toInt gives the negative
         * Int that Android uses for that opaque colour. A group outside 0 to 18 throws.
         */
        private fun shadesOf(group: Int): List<Int> =
            PALETTE[group].split(" ").map { (0xFF000000 or it.toLong(16)).toInt() }
    }
}

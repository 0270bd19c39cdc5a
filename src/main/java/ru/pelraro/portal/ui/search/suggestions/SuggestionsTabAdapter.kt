/*
 * Shows a horizontal row of SuggestionTab titles and sizes each tab to its measured title width
 * plus padding. When isSuggest is set, it also spreads the leftover row width across the tabs.
 * setVerticals and setAvailableWidth both rebuild tabWidths and then rebind everything. bindTab
 * gives each view a TabWidthProvider that looks up its width at the holder's current position. A
 * tap only reports the tab to the listener, and the highlight moves only when selectVertical is
 * called.
 */
package ru.pelraro.portal.ui.search.suggestions

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelraro.portal.R
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab

/**
 * isSuggest picks between the suggest and ntp dimension resources and decides whether leftover
 * width is distributed.
 */
class SuggestionsTabAdapter(
        private val context: Context,
        private val isSuggest: Boolean,
        private val onVerticalSelectedListener: OnVerticalSelectedListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnVerticalSelectedListener {
        fun onVerticalSelected(tab: SuggestionTab)
    }

    inner class TabViewHolder(
            itemView: View
    ): RecyclerView.ViewHolder(itemView) {
        /**
         * The inflated suggestions_tab root must be a VerticesTabItemView, or this cast throws
         * ClassCastException.
         */
        val itemView: VerticesTabItemView = itemView as VerticesTabItemView
    }

    private inner class TabWidthProvider(private val holder: TabViewHolder): VerticesTabItemView.WidthProvider {
        override fun getWidth(): Int {
            // The lookup happens at call time, so it uses the holder's current position and the
            // latest tabWidths rather than the values present at bind.
            return tabWidths[holder.adapterPosition]
        }

    }

    private val selectedColor: Int = ContextCompat.getColor(context, R.color.white)
    private val unselectedColor: Int = ContextCompat.getColor(context, R.color.white_alpha_60)

    /**
     * Stays 0 until setAvailableWidth is called, and only the isSuggest branch of updateTabWidths
     * reads it.
     */
    private var availableWidth = 0
    private var horizontalPadding = 0
    private var verticals: List<SuggestionTab> = emptyList()
    /**
     * Holds one entry per vertical, in the same order, and is rebuilt by each updateTabWidths
     * call.
     */
    private val tabWidths: ArrayList<Int> = arrayListOf()
    /**
     * -1 means no tab is highlighted, so selectPosition has no old row to refresh.
     */
    private var selectedPosition: Int = -1

    /**
     * Measures a throwaway TextView under unspecified specs, giving its natural one-line width,
     * with the padding on both sides when paddingRes is not 0.
     */
    private fun measureTextWidth(text: String, @DimenRes textSizeRes: Int, @DimenRes paddingRes: Int): Int {
        val textSizePx = context.resources.getDimensionPixelSize(textSizeRes)
        return TextView(context).apply {
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
            if(paddingRes != 0) {
                val paddingPx = getDimenPixels(paddingRes)
                setPadding(paddingPx, 0, paddingPx, 0)
            }
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        }.let {
            it.measuredWidth
        }
    }

    private fun updateTabWidths() {
        val horizontalPaddingRes = if(isSuggest) {
            R.dimen.suggest_verticals_tab_horizontal_padding
        } else {
            R.dimen.ntp_verticals_tab_horizontal_padding
        }
        horizontalPadding = getDimenPixels(horizontalPaddingRes)
        val textSizeRes = if(isSuggest) {
            R.dimen.suggest_verticals_tab_text_size
        } else {
            R.dimen.ntp_verticals_tab_text_size
        }
        var totalWidth = 0
        // Clearing first keeps exactly one width per vertical after repeated calls.
        tabWidths.clear()
        for(v in verticals) {
            val titleText = context.resources.getString(v.title)
            val w = measureTextWidth(titleText, textSizeRes, horizontalPaddingRes)
            tabWidths.add(w)
            totalWidth += w
        }
        if(isSuggest) {
            // Spread the remaining width: edge tabs get one share, inner tabs get two.
            val spaceLeft = (availableWidth -
                    getDimenPixels(R.dimen.suggest_verticals_horizontal_margin) * 2 -
                    totalWidth)
            // Each edge tab gets one share and each inner tab gets two. Example: availableWidth
            // 1000, margins 2×20 and measured total 600 give spaceLeft 360. Four tabs give 6
            // shares, so padding is 60, and the widths grow by 60, 120, 120 and 60, which adds up
            // to 360.
            val padding = spaceLeft / ((verticals.size - 1) * 2)
            for(i in 0 until verticals.size) {
                var newWidth = tabWidths[i] + if(i == 0 || i == verticals.size - 1) {
                    padding
                } else {
                    padding * 2
                }
                tabWidths[i] = newWidth
            }
        }
    }

    /**
     * Only the old and new rows are refreshed, and reselecting the same position does nothing.
     */
    private fun selectPosition(position: Int) {
        if(selectedPosition != position) {
            val oldSelection = selectedPosition
            if(oldSelection != -1) {
                notifyItemChanged(oldSelection)
            }
            selectedPosition = position
            notifyItemChanged(selectedPosition)
        }
    }

    private fun getDimenPixels(@DimenRes dimenRes: Int): Int {
        return context.resources.getDimensionPixelSize(dimenRes)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    fun createTabViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.suggestions_tab, parent, false)
        return TabViewHolder(view)
    }

    fun setAvailableWidth(width: Int) {
        availableWidth = width
        updateTabWidths()
        // Every width can change here, so all rows are rebound instead of single items.
        notifyDataSetChanged()
    }

    fun setVerticals(verticals: List<SuggestionTab>) {
        this.verticals = verticals
        updateTabWidths()
        notifyDataSetChanged()
    }

    fun bindTab(holder: TabViewHolder, position: Int) {
        val vertical = verticals[position]
        holder.itemView.setText(vertical.title)
        // Both choices are created with the BOLD style, so the selected tab differs only by the
        // medium family.
        val fontFamily = if(selectedPosition == position) {
            "sans-serif-medium"
        } else {
            "sans-serif"
        }
        holder.itemView.setTypeface(Typeface.create(fontFamily, Typeface.BOLD))
        holder.itemView.setOnClickListener {
            // The position is read at click time because the holder may have moved since binding.
            // Clicks are ignored while the holder has no adapter position.
            val position = holder.adapterPosition
            if(position == RecyclerView.NO_POSITION) return@setOnClickListener
            val vertical = verticals[position]
            onVerticalSelectedListener.onVerticalSelected(vertical)
        }
        holder.itemView.setTextColor(selectedColor)
        holder.itemView.setTextColor(if(selectedPosition == position) {
            selectedColor
        } else {
            unselectedColor
        })

        val lp = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
        holder.itemView.setVerticesWidthProvider(TabWidthProvider(holder))
        // The first tab hugs the start with padding on its left, and the last tab hugs the end
        // with padding on its right. A single tab takes the first branch.
        if(position == 0) {
            holder.itemView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            holder.itemView.setPadding(horizontalPadding, 0, 0, 0)
        } else if(position == itemCount - 1) {
            holder.itemView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            holder.itemView.setPadding(0, 0, horizontalPadding, 0)
        } else {
            holder.itemView.gravity = Gravity.CENTER
            holder.itemView.setPadding(0, 0, 0, 0)
        }
        holder.itemView.layoutParams = lp
    }

    fun selectVertical(vertical: SuggestionTab): Boolean {
        // Matches by equals, and the first equal entry wins.
        val index = verticals.indexOf(vertical)
        return if(index >= 0) {
            selectPosition(index)
            true
        } else {
            false
        }
    }

    override fun getItemCount(): Int {
        return verticals.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTabViewHolder(parent, viewType)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindTab(holder as TabViewHolder, position)
    }
}

/*
 * Shows one fixed view as the sole item of a RecyclerView. The primary constructor takes the view,
 * while the secondary one inflates a layout without attaching it. The framework callbacks are
 * final, so subclasses customize through createItemViewHolder and bindItemViewHolder.
 */
package ru.pelraro.portal.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter that shows exactly one item: the given view.
 */
open class SingleViewAdapter<VIEW_TYPE : View>(
        val view: VIEW_TYPE
) : RecyclerView.Adapter<SingleViewAdapter.SingleViewHolder>() {

    /**
     * The cast to VIEW_TYPE is unchecked, so a mismatched layout root fails only where view is
     * used as that type.
     */
    constructor(parent: RecyclerView, layoutRes: Int) : this(
            LayoutInflater
                    .from(parent.context)
                    .inflate(layoutRes, parent, false) as VIEW_TYPE
    )

    /**
     * Every call wraps the same view instance.
     */
    open fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): SingleViewHolder =
            SingleViewHolder(view)

    open fun bindItemViewHolder(viewHolder: SingleViewHolder, position: Int) {}

    override fun getItemCount(): Int = 1

    final override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SingleViewHolder =
            createItemViewHolder(viewGroup, viewType)

    final override fun onBindViewHolder(viewHolder: SingleViewHolder, position: Int) =
            bindItemViewHolder(viewHolder, position)

    class SingleViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView)
}

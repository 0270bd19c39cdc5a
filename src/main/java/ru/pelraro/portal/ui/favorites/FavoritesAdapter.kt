/*
 * Shows a favorites list in a RecyclerView with three row kinds: saved pages, date headers and a
 * no-internet footer. setFavorites diffs the current list against the new one through
 * FavoritesDiffCallback, swaps the backing list, then dispatches the changes; getItemViewType
 * picks the holder kind and each holder's bind reads its item from the same list by position.
 * Taps, the popup menu's share and remove entries and left swipes handled by SwipeCallback are all
 * passed to Listener with the FavoritePage involved. SwipeCallback is an inner class, so it reads
 * the adapter's items and listener directly and paints a colored strip and delete icon behind a
 * swiping row.
 */
package ru.pelraro.portal.ui.favorites

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.util.AvatarGenerator
import ru.pelraro.portal.util.UrlUtils
import java.io.File

class FavoritesAdapter(
    private val listener: Listener,
    private val urlUtilities: UrlUtils
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The one backing list shared by every holder and by SwipeCallback; it changes only inside
     * setFavorites.
     */
    private val items = mutableListOf<FavoriteListItem>()

    fun setFavorites(favorites: List<FavoriteListItem>) {
        // The callback receives this same mutable list, not a copy, so the diff must be computed
        // before items is cleared, or the old list would look empty and every row would count as
        // inserted. With detectMoves false a moved entry is reported as a removal plus an
        // insertion.
        val diffResult = DiffUtil.calculateDiff(FavoritesDiffCallback(items, favorites), false)
        items.clear()
        items.addAll(favorites)
        // Dispatched after the swap so the notified RecyclerView binds against the new contents.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.count()

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is FavoritePage -> ViewType.FAVORITE
            is FavoritesDateHeader -> ViewType.DIVIDER
            // The footer is matched as a single instance, not by type check.
            FavoritesFooter -> ViewType.NO_INTERNET
        }.code

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The no-internet row needs no per-position binding because its label is built once in the
        // holder's init.
        when (holder) {
            is FavoriteViewHolder -> holder.bind(position)
            is DividerViewHolder -> holder.bind(position)
            is NoInternetViewHolder -> Unit
            else -> throw IllegalArgumentException("Unknown viewHolder type $holder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.FAVORITE.code -> FavoriteViewHolder(inflater.inflate(R.layout.favorite_item, parent, false))
            ViewType.DIVIDER.code -> DividerViewHolder(inflater.inflate(R.layout.favorite_header_item, parent, false))
            ViewType.NO_INTERNET.code -> NoInternetViewHolder(inflater.inflate(R.layout.favorites_no_internet, parent, false))
            else -> throw IllegalArgumentException("Unknown itemView type $viewType")
        }
    }

    /**
     * The codes are the ints RecyclerView passes from getItemViewType to onCreateViewHolder, so
     * each must stay distinct.
     */
    private enum class ViewType(val code: Int) {
        FAVORITE(0), DIVIDER(1), NO_INTERNET(2)
    }

    interface Listener {
        fun onFavoriteOpened(page: FavoritePage)
        fun onFavoriteRemoved(page: FavoritePage)
        fun onFavoriteSwiped(page: FavoritePage)
        fun onFavoriteShared(page: FavoritePage)
    }

    /**
     * Drag directions are 0 and swipe is LEFT only, so rows can be swiped away but never dragged.
     */
    inner class SwipeCallback(
        context: Context,
        private val resourceManager: ResourceProvider
    ) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
        private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_delete)
        /**
         * If the drawable is missing, both sizes fall back to 0 and the safe calls below skip
         * drawing the icon.
         */
        private val iconWidth = deleteIcon?.intrinsicWidth ?: 0
        private val iconHeight = deleteIcon?.intrinsicHeight ?: 0
        private val background = ColorDrawable()
        private val backgroundColor = resourceManager.getColor2(R.color.favorites_delete_background)
        private val clearPaint = Paint().apply {
            // CLEAR mode writes transparent pixels, erasing what was painted under the rect.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        override fun onChildDraw(
            c: Canvas,
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            dX: Float,
            dY: Float,
            actionState: Int,
            isCurrentlyActive: Boolean
        ) {
            val itemView: View = viewHolder.itemView
            val itemHeight: Int = itemView.bottom - itemView.top
            // Item is back at rest: erase whatever swipe background is left behind it
            if (dX == 0F && !isCurrentlyActive) {
                c.drawClearRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                return
            }

            background.color = backgroundColor
            // dX is negative during a left swipe, so right + dX marks where the uncovered strip
            // starts; with right = 1080 and dX = -300 the background spans 780 to 1080.
            background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
            background.draw(c)

            // Centers the icon vertically: a 200 px row and a 48 px icon give a top offset of 76.
            val deleteIconTop = itemView.top + (itemHeight - iconHeight) / 2
            val deleteIconMargin = resourceManager.getDimensionPixelSize2(R.dimen.favorites_delete_icon_margin_right)
            // The icon sits at a fixed distance from the row's right edge whatever dX is; only the
            // background width follows the swipe.
            val deleteIconLeft = itemView.right - deleteIconMargin - iconWidth
            val deleteIconRight = itemView.right - deleteIconMargin
            val deleteIconBottom = deleteIconTop + iconHeight
            deleteIcon?.setBounds(deleteIconLeft, deleteIconTop, deleteIconRight, deleteIconBottom)
            deleteIcon?.draw(c)

            // The superclass applies the dX translation to the row itself.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

        /**
         * Only page rows can be swiped; headers and the footer report no directions.
         */
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) = when (viewHolder) {
            is FavoriteViewHolder -> super.getSwipeDirs(recyclerView, viewHolder)
            else -> 0
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.adapterPosition
            // The adapter does not remove the row itself; the listener is expected to produce a
            // new list that arrives through setFavorites.
            val favorite = items[position] as? FavoritePage ?: return
            listener.onFavoriteSwiped(favorite)
        }

        private fun Canvas.drawClearRect(
            left: Float, top: Float, right: Float, bottom: Float
        ) {
            drawRect(left, top, right, bottom, clearPaint)
        }
    }

    inner class FavoriteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.favorite_title)
        private val imageView: ImageView = itemView.findViewById(R.id.favorite_image)
        private val sourceView: TextView = itemView.findViewById(R.id.favorite_source)
        private val menuView: View = itemView.findViewById(R.id.favorite_menu)
        private val dividerTop: View = itemView.findViewById(R.id.favorite_divider_top)
        private val dividerBottom: View = itemView.findViewById(R.id.favorite_divider_bottom)
        private val unavailableLayer: FrameLayout = itemView.findViewById(R.id.favorites_unavailable_layer)
        private val readPercentView: TextView = itemView.findViewById(R.id.favorite_read_percent)
        private val readCheckMark: View = itemView.findViewById(R.id.favorite_read_check_mark)
        private val readProgress: ProgressBar = itemView.findViewById(R.id.favorite_read_progressbar)

        /**
         * Every view property is set on each bind, because recycled holders would otherwise keep
         * state from the previous item.
         */
        fun bind(position: Int) {
            val favorite = items[position] as FavoritePage
            titleView.text = favorite.title
            sourceView.text = favorite.source
            readPercentView.text = favorite.readPercentText
            // INVISIBLE rather than GONE keeps the percent label's space in the layout when its
            // text is blank.
            readPercentView.visibility = if (favorite.readPercentText.isBlank()) View.INVISIBLE else View.VISIBLE
            readCheckMark.visibility = if (favorite.showReadCheckMark) View.VISIBLE else View.GONE
            readProgress.progress = favorite.readPercent
            // Check mark and progress bar are exclusive: a read page shows the mark and hides the
            // bar.
            readProgress.visibility = if (favorite.showReadCheckMark) View.INVISIBLE else View.VISIBLE
            val cornerRadius =
                itemView.context.resources.getDimensionPixelSize(R.dimen.favorite_image_corner_radius)
            val transformation = RoundedCorners(cornerRadius)
            // Without a stored image, a generated placeholder bitmap is shown
            if (favorite.imagePath.isNotBlank()) {
                GlideApp.with(itemView.context).load(File(favorite.imagePath)).transform(transformation)
            } else {
                // The placeholder bitmap is generated again on every bind of a page without an
                // image.
                val letterImage = loadBitmap(itemView.context, favorite)
                GlideApp.with(itemView.context).load(letterImage).transform(transformation)
            }.into(imageView)
            // Both click listeners are reassigned here so they capture the page now bound, not one
            // from an earlier position.
            menuView.setOnClickListener { showFavoriteMenu(menuView, favorite) }
            itemView.setOnClickListener { listener.onFavoriteOpened(favorite) }

            // The margin is reset to 0 when not wanted, so a recycled row does not keep a margin
            // set for another item.
            val dividerMargin = if (favorite.topDividerHasMargin)
                itemView.resources.getDimensionPixelSize(R.dimen.favorites_divider_margin_start)
            else
                0
            val layoutParams = RelativeLayout.LayoutParams(dividerTop.layoutParams)
            layoutParams.marginStart = dividerMargin
            dividerTop.layoutParams = layoutParams

            dividerBottom.visibility = if (favorite.showBottomDivider) View.VISIBLE else View.GONE

            unavailableLayer.visibility = if (favorite.showOfflineWarning) View.VISIBLE else View.GONE
        }
    }

    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateView: TextView = itemView.findViewById(R.id.favorite_divider_date)
        /**
         * Top margin depends on hasMarginTop; the bottom margin is the same for every header.
         */
        fun bind(position: Int) {
            val dateHeader = items[position] as FavoritesDateHeader
            dateView.text = dateHeader.formattedDate
            val layoutParams = FrameLayout.LayoutParams(dateView.layoutParams)
            val topMarginRes = if (dateHeader.hasMarginTop)
                R.dimen.favorites_top_header_margin_top
            else
                R.dimen.favorites_header_margin_top
            layoutParams.topMargin = itemView.resources.getDimensionPixelSize(topMarginRes)
            layoutParams.bottomMargin = itemView.resources.getDimensionPixelSize(R.dimen.favorites_header_margin_bottom)
            dateView.layoutParams = layoutParams
        }
    }

    inner class NoInternetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val label: TextView = itemView.findViewById(R.id.favorites_no_internet_label)
        /**
         * Joins the two strings with a space and colors them separately: for a first string of
         * length 10, 0 to 10 gets the highlight color and 10 to the end, including the space, gets
         * the regular color.
         */
        init {
            val internetString = itemView.context.getString(R.string.favorites_no_internet)
            val unavailableString = itemView.context.getString(R.string.favorites_unavailable)
            val highLightStringColor = ContextCompat.getColor(itemView.context, R.color.black_alpha_87)
            val regularStringColor = ContextCompat.getColor(itemView.context, R.color.black_alpha_38)
            val string = "$internetString $unavailableString"
            val spannableString = SpannableString(string)
            spannableString.setSpan(
                ForegroundColorSpan(highLightStringColor),
                0,
                internetString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(regularStringColor),
                internetString.length,
                string.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            label.text = spannableString
        }
    }

    /**
     * Rows are the same item when pages share an id, headers share formattedDate, or both are the
     * footer; items of different kinds never match. Same-identity rows whose equals differs are
     * then reported as changes instead of removal and insertion.
     */
    class FavoritesDiffCallback(
        private val oldItems: List<FavoriteListItem>,
        private val newItems: List<FavoriteListItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when (oldItem) {
                is FavoritePage -> {
                    newItem is FavoritePage && oldItem.id == newItem.id
                }
                is FavoritesDateHeader -> {
                    newItem is FavoritesDateHeader &&
                        oldItem.formattedDate == newItem.formattedDate
                }
                FavoritesFooter -> {
                    newItem is FavoritesFooter
                }
            }
        }

        /**
         * Compares whole items with equals, so any change it detects triggers a rebind of that
         * row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    /**
     * Builds a square avatar whose side is the favorite_image_size dimension, with the page url
     * given as its text.
     */
    private fun loadBitmap(context: Context, page: FavoritePage): Bitmap {
        val size = context.resources.getDimensionPixelSize(R.dimen.favorite_image_size)
        val avatarBuilder = AvatarGenerator.AvatarBuilder(context, urlUtilities)
        return avatarBuilder.setText(page.url).setWidth(size).setHeight(size).build()
    }

    /**
     * A new popup is inflated on each menu tap; handled items return true and anything else
     * returns false so the event is not consumed.
     */
    private fun showFavoriteMenu(view: View, page: FavoritePage) {
        val popupMenu = PopupMenu(view.context, view)
        popupMenu.menuInflater.inflate(R.menu.favorite_item, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.action_favorite_share -> {
                    listener.onFavoriteShared(page)
                    true
                }
                R.id.action_favorite_remove -> {
                    listener.onFavoriteRemoved(page)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }
}

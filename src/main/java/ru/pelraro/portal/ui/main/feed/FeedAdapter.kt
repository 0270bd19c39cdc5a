/*
 * Displays a feed that mixes recommendation cards with ad cards in a RecyclerView. submitItems
 * diffs the current list against the new one, replaces the backing list, rebuilds the map of
 * native ads keyed by ad slot index, and then dispatches the changes. Ad holders show either a
 * placeholder stub, which plays a Lottie animation loaded at construction, or a native ad whose
 * views are registered for clicks, with clicks logged through AdClickListener. onViewRecycled
 * unregisters ad views, and release clears every known ad along with both collections.
 */
package ru.pelraro.portal.ui.main.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.my.target.nativeads.NativeAd

import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R
import ru.pelraro.portal.model.FeedItem as AdItem
import ru.pelraro.portal.model.FeedItem2
import ru.pelraro.portal.model.RecommendationFeedItem
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.FeedStats
import ru.pelraro.portal.services.log.Logger

class FeedAdapter constructor(
    context: Context,
    private val listener: FeedItemListener,
    private val logger: Logger,
    private val analyticsLogger: EventLogger,
    private val mainScreenEventFactory: FeedStats
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Codes returned by getItemViewType and matched again in onCreateViewHolder, so the two codes
     * must stay distinct.
     */
    private enum class ViewType(private val code: Int) {
        RECOMMENDATION(0), AD(1);

        fun getCode(): Int {
            return code
        }
    }

    /**
     * The backing list, replaced as a whole in submitItems and read by position in every bind and
     * recycle callback.
     */
    private val feedItems = ArrayList<FeedItem2>()
    /**
     * Stays null until the asynchronous Lottie load finishes, so stubs bound before then show the
     * animation view without playing anything.
     */
    private var animation: LottieComposition? = null
    /**
     * Holds only the AdFeedItems of the current list, keyed by their index; bindNativeAd looks it
     * up with the index stored in a recycled view's tag.
     */
    private val nativeAds = hashMapOf<Int, AdItem.AdFeedItem>()

    init {
        // The load runs asynchronously, and the listener stores the composition once it is ready.
        LottieCompositionFactory.fromRawRes(context, R.raw.ad_stub).addListener(LottieListener { animation = it })
    }

    /**
     * Clears each native ad in the map before both collections are emptied.
     */
    fun release() {
        nativeAds.forEach { it.value.clearAd() }
        feedItems.clear()
        nativeAds.clear()
    }

    /**
     * Shows the given feed, see [submitItems].
     */
    fun setItems(items: List<FeedItem2>) {
        submitItems(items)
    }

    /**
     * The callback receives the same feedItems instance, so calculateDiff must run before the
     * clear below; otherwise it would compare an empty list with newItems. Move detection is off,
     * so reordering old [R1, A0] to new [A0, R1] is reported as removals and insertions, not
     * moves.
     */
    fun submitItems(newItems: List<FeedItem2>) {
        val diff = DiffUtil.calculateDiff(FeedDiffCallback(feedItems, newItems), false)

        feedItems.clear()
        feedItems.addAll(newItems)
        nativeAds.clear()
        // If two ad items share an index, the later one in the list wins.
        newItems.forEach { if (it is AdItem.AdFeedItem) nativeAds[it.index] = it }
        // Dispatch only after feedItems holds the new items, because the rebinds it triggers read
        // from feedItems.
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return feedItems.size
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so FeedItem2 is closed to these two kinds.
        val viewType = when (feedItems[position]) {
            is RecommendationFeedItem -> ViewType.RECOMMENDATION
            is AdItem -> ViewType.AD
        }
        return viewType.getCode()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on the holder type having been chosen from the same position's item in
        // getItemViewType.
        when (viewHolder) {
            is FeedItemViewHolder -> viewHolder.bindDocument(feedItems[position] as RecommendationFeedItem)
            is AdViewHolder -> viewHolder.bind(feedItems[position] as AdItem)
            else -> throw IllegalArgumentException("Unknown viewHolder type: $viewHolder for position $position")
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            ViewType.RECOMMENDATION.getCode() -> {
                val root = inflater.inflate(R.layout.new_tab_page_feed_item, viewGroup, false)
                FeedItemViewHolder(root, listener)
            }
            ViewType.AD.getCode() -> {
                val root = inflater.inflate(R.layout.item_feed_ad, viewGroup, false)
                AdViewHolder(root)
            }
            else -> throw IllegalArgumentException("Can't create holder for type: $viewType")
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AdViewHolder) {
            // The adapter position is -1 when the item has already left the adapter, and then
            // nothing is unbound.
            val position = holder.getAdapterPosition()
            if (position != -1 && position < feedItems.size) {
                val item = feedItems[position]
                if (item is AdItem) {
                    holder.unbind(item)
                }
            } else if (position >= feedItems.size) {
                logger.logError("FeedAdapter", "onViewRecycled: ", IndexOutOfBoundsException("position: $position, size: ${feedItems.size}"))
            }

        }
    }

    /**
     * Identity is decided per kind: recommendations by id and ads by slot index, and items of
     * different kinds never match.
     */
    private inner class FeedDiffCallback(private val oldItems: List<FeedItem2>, private val newItems: List<FeedItem2>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return when (oldItem) {
                is RecommendationFeedItem -> {
                    when (newItem) {
                        is RecommendationFeedItem -> oldItem.id == newItem.id
                        is AdItem -> false
                    }
                }
                is AdItem -> {
                    when (newItem) {
                        is RecommendationFeedItem -> false
                        is AdItem -> oldItem.index == newItem.index
                    }
                }
            }
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        /**
         * Contents are compared with equals, so an unequal item with the same identity is rebound
         * in place.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return oldItem == newItem
        }

    }


    private inner class AdViewHolder constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.ad_feed_title)
        private val descriptionView: TextView = itemView.findViewById(R.id.ad_feed_description)
        private val ageRestrictionView: TextView = itemView.findViewById(R.id.ad_feed_age_restriction)
        private val imageView: ImageView = itemView.findViewById(R.id.ad_feed_image)
        private val cardView: CardView = itemView.findViewById(R.id.ad_feed_item)
        private val legalExpandView: LinearLayout = itemView.findViewById(R.id.ad_feed_legal_expand)
        private val legalExpandIconView: ImageView = itemView.findViewById(R.id.ad_feed_legal_expand_icon)
        private val expandedView: LinearLayout = itemView.findViewById(R.id.ad_feed_expanded)
        private val expandedTextView: TextView = itemView.findViewById(R.id.ad_feed_expanded_text)
        private val infoContainer: LinearLayout = itemView.findViewById(R.id.ad_feed_info_container)
        private val stubAnimationView: LottieAnimationView = itemView.findViewById(R.id.ad_feed_stub_animation_view)

        /**
         * Resets everything bindNativeAd may have set and drops click listeners, so a recycled
         * holder shows no leftover ad data.
         */
        private fun showStub() {
            titleView.text = ""
            descriptionView.text = ""
            ageRestrictionView.text = ""
            legalExpandView.visibility = View.GONE
            stubAnimationView.visibility = View.VISIBLE
            GlideApp.with(itemView.context).load(R.drawable.ad_stub_image).into(imageView)
            animation?.let {
                stubAnimationView.setComposition(it)
                stubAnimationView.playAnimation()
            }
            infoContainer.setOnClickListener(null)
            imageView.setOnClickListener(null)
        }

        /**
         * Fills the text and image from the ad's banner when one exists, then hands the card and
         * its clickable children to the native ad.
         */
        private fun bindNativeAd(ad: AdItem.AdFeedItem) {
            stubAnimationView.visibility = View.GONE
            val nativeAdBanner = ad.nativeAd.banner
            val clickableViews = arrayListOf<View>(infoContainer, imageView)
            nativeAdBanner?.let {
                titleView.text = it.title
                descriptionView.text = it.description

                // For example, advertisingLabel "Ad" with ageRestrictions "18+" gives "Ad. 18+"; a
                // null or blank restriction gives just "Ad".
                val ageAddition = if (it.ageRestrictions.isNullOrBlank()) {
                    ""
                } else {
                    ". ${it.ageRestrictions}"
                }

                ageRestrictionView.text = nativeAdBanner.advertisingLabel + ageAddition

                // The expand toggle appears only when a disclaimer exists, and its text goes into
                // the collapsed section.
                if (it.disclaimer != null) {
                    expandedTextView.text = it.disclaimer
                    legalExpandView.visibility = View.VISIBLE
                    legalExpandView.setOnClickListener { toggleExpanded() }
                } else {
                    legalExpandView.visibility = View.GONE
                }

                // The stub request serves as the thumbnail while the banner image loads and as the
                // fallback on error; no load starts when the banner has no image.
                val stubImage = GlideApp.with(itemView.context).load(R.drawable.ad_stub_image).fitCenter()

                it.image?.let {
                    GlideApp.with(itemView.context)
                        .load(it.url)
                        .thumbnail(stubImage)
                        .error(stubImage)
                        .into(imageView)
                }
            }

            // Release the ad previously shown in this recycled view
            nativeAds[itemView.tag]?.clearAd()
            // The listener carries the slot index so that click analytics can identify the ad.
            ad.nativeAd.setListener(AdClickListener(ad.index))

            // registerView receives the whole card together with the list of clickable views (info
            // container and image).
            ad.nativeAd.registerView(cardView, clickableViews)
            // The next bind of this holder reads this tag to find the ad to clear; the boxed Int
            // tag matches the map's Int keys.
            itemView.tag = ad.index
        }

        /**
         * State belongs to each holder and is reset by bind through collapse, because holders are
         * reused across items.
         */
        private var expanded = false

        private fun toggleExpanded() {
            // Logs the state being switched to, which is the negation of the current one, before
            // toggling.
            analyticsLogger.log(mainScreenEventFactory.adLegalActionEvent(!expanded))
            if (expanded) collapse() else expand()
        }

        /**
         * Both the icon and the section visibility follow from expanded alone, so expand and
         * collapse only flip the flag.
         */
        private fun updateExpandState() {
            val iconDrawable = if (expanded) {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_shrink)
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_expand)
            }

            val expandedVisibility = if (expanded) View.VISIBLE else View.GONE

            legalExpandIconView.setImageDrawable(iconDrawable)
            expandedView.visibility = expandedVisibility
        }

        private fun expand() {
            expanded = true
            updateExpandState()
        }

        private fun collapse() {
            expanded = false
            updateExpandState()
        }

        fun bind(ad: AdItem) {
            // Collapsing first keeps a recycled holder from showing an earlier item's expanded
            // disclaimer.
            collapse()
            when (ad) {
                is AdItem.AdFeedItem -> bindNativeAd(ad)
                is AdItem.AdStubItem -> showStub()
            }
        }

        /**
         * Only native ads registered views, so stub items need no cleanup.
         */
        fun unbind(ad: AdItem) {
            when (ad) {
                is AdItem.AdFeedItem -> ad.nativeAd.unregisterView()
            }
        }

    }

    /**
     * Only onClick does work; each other callback is empty.
     */
    private inner class AdClickListener(private val adSlot: Int) : NativeAd.NativeAdListener {

        override fun onLoad(nativeAd: NativeAd) {

        }

        override fun onClick(nativeAd: NativeAd) {
            analyticsLogger.log(mainScreenEventFactory.adActionEvent(adSlot))
        }

        override fun onNoAd(reason: String, nativeAd: NativeAd) {
        }

        override fun onShow(nativeAd: NativeAd) {
        }

        override fun onVideoPlay(nativeAd: NativeAd) {
        }

        override fun onVideoPause(nativeAd: NativeAd) {
        }

        override fun onVideoComplete(nativeAd: NativeAd) {
        }
    }

    companion object

}

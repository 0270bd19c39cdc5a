/*
 * Fills one recommendation feed row from a RecommendationFeedItem and reports taps on it to the
 * listener. bindDocument sets the click handler, then passes the title, the content and the domain
 * taken from the item URL through bindText, which hides any view whose text is empty. bindImage
 * runs last: it first moves the title and source margins to suit the image case, then picks one of
 * three image requests depending on whether there is a URL and on the orientation.
 */
package ru.pelraro.portal.ui.main.feed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R
import ru.pelraro.portal.model.RecommendationFeedItem
import ru.pelraro.portal.util.UrlUtilities
import java.io.IOException

class FeedItemViewHolder(itemView: View, private val listener: FeedItemListener)
    : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Lazily injected through Koin; used only to turn the item URL into the domain shown on the
     * source line.
     */
    private val urlUtilities by inject<UrlUtilities>()

    private val feedItem: ViewGroup = itemView.findViewById(R.id.feed_item)
    private val image: ImageView = itemView.findViewById(R.id.feed_img)
    private val title: TextView = itemView.findViewById(R.id.feed_title)
    private val contentText: TextView = itemView.findViewById(R.id.feed_item_content_text)
    private val sourceTitle: TextView = itemView.findViewById(R.id.source_title)
    /**
     * Read once when the holder is built, so this holder never sees a later orientation change.
     */
    private val portrait: Boolean = itemView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    @DrawableRes
    private val stubImageResource: Int = R.drawable.ad_stub_image

    private fun bindImage(context: Context, document: RecommendationFeedItem) {
        val imageUrl = document.imageUrl

        updateMargins(imageUrl)

        // There are three cases. With a URL, that URL loads with the stub image as both thumbnail
        // and error fallback. With no URL in portrait, the image is hidden. With no URL in
        // landscape, the stub itself is shown.
        val glide = when {
            !TextUtils.isEmpty(imageUrl) -> {
                // request for the stub image, reused by the image request
                val stubRequest = GlideApp.with(context)
                        .load(stubImageResource)
                image.visibility = View.VISIBLE
                GlideApp.with(context)
                        .load(imageUrl)
                        .thumbnail(stubRequest)
                        .error(stubRequest)
                        .centerCrop()
            }

            portrait -> {
                image.visibility = View.GONE
                // Returning here skips glide.into, so no request is started for a hidden image.
                return
            }

            else -> {
                image.visibility = View.VISIBLE
                GlideApp.with(context)
                        .load(stubImageResource)
            }
        }
        glide.into(image)
    }

    private fun bindText(view: TextView, string: String) {
        // An empty string collapses the view (GONE), so for example an item without content takes
        // no space.
        view.visibility = if (TextUtils.isEmpty(string)) View.GONE else View.VISIBLE
        view.text = string
    }

    @SuppressLint("NewApi")
    private fun updateMargins(imageUrl: String) {

        var titleMarginTopRes = R.dimen.feed_item_title_margin_top_no_image
        var sourceMarginBottomRes = R.dimen.feed_item_source_margin_bottom_no_image

        // The with-image margins apply only in portrait with a non-empty URL. In landscape the
        // no-image values are used even when an image is shown.
        if (portrait && !TextUtils.isEmpty(imageUrl)) {
            sourceMarginBottomRes = R.dimen.feed_item_source_margin_bottom_with_image
            titleMarginTopRes = R.dimen.feed_item_title_margin_top_with_image
        }

        val sourceMarginBottom = itemView.resources.getDimensionPixelSize(sourceMarginBottomRes)
        val titleMarginTop = itemView.resources.getDimensionPixelSize(titleMarginTopRes)

        // Only this bottom margin and the title's top margin change; the start, end and other
        // vertical margins are read back from the current params.
        sourceTitle.layoutParams = (sourceTitle.layoutParams as MarginLayoutParams).apply {
            setMargins(marginStart, topMargin, marginEnd, sourceMarginBottom)
        }
        title.layoutParams = (title.layoutParams as MarginLayoutParams).apply {
            setMargins(marginStart, titleMarginTop, marginEnd, bottomMargin)
        }
    }


    @Throws(IOException::class)
    fun bindDocument(document: RecommendationFeedItem) {
        // The listener is replaced on every bind, so a recycled holder reports the document it was
        // last bound to.
        feedItem.setOnClickListener { listener.onFeedItemClick(document) }
        feedItem.visibility = View.VISIBLE
        val context: Context = itemView.context

        val content = document.content
        val titleText = document.title

        bindText(title, titleText)
        bindText(contentText, content)
        bindText(sourceTitle, urlUtilities.extractDomain(document.url))

        bindImage(context, document)
    }
}

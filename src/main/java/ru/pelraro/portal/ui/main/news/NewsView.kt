/*
 * Shows the news block: either a column of news rows built from a NewsState, or a placeholder with
 * progress or an error and a retry button. setState routes each state. Error shows the
 * placeholder, loading shows progress, and content rebuilds the container as a header, then each
 * item followed by a divider, then a "show all" button. A push item may carry a highlight view
 * that revealHighlight slides down into place. All taps go through the nullable listener, and
 * OnNewsClickListener is adapted into NewsListener.
 */
package ru.pelraro.portal.ui.main.news

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R
import ru.pelraro.portal.model.NewsInfo
import ru.pelraro.portal.model.NewsItem
import ru.pelraro.portal.model.PushNewsInfo
import ru.pelraro.portal.ui.main.feed.widgets.LoadWithPlaceholderView

class NewsView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    interface NewsListener {

        fun onItemClick(item: NewsItem)
        fun onRetryClick()

        fun onViewAllClick()
    }

    /**
     * Null after clearListener. Each click lambda reads this field at tap time, so taps made after
     * clearing do nothing.
     */
    private var listener: NewsListener? = null
    private lateinit var container: LinearLayout
    private lateinit var loadWithPlaceholderView: LoadWithPlaceholderView

    /**
     * Set from the push items built by showContent and reset to null on each rebuild; when there
     * are several push items, the last one built is kept.
     */
    private var highlightView: View? = null

    /**
     * Looked up from the context on every access rather than stored.
     */
    private val layoutInflater: LayoutInflater
        get() = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Last list drawn, used by showContent to skip identical rebuilds. The error and loading
     * states clear it, so the same list arriving afterwards is drawn again.
     */
    private var items: List<NewsItem> = emptyList()

    init {
        setupViews()
    }

    fun revealHighlight() {
        // After 500 ms the highlight is moved up by its own height and made visible, then slides
        // to 0 over 1000 ms; for a 40 px view it starts at -40. The height is read when the
        // delayed action runs, and a view not yet laid out has height 0 and gets no visible slide.
        postDelayed({
            positionHighlight()
            highlightView?.animate()
                    ?.translationY(0f)
                    ?.setDuration(1000)
                    ?.start()
        }, 500)
    }

    fun setVisibleAnimated(shouldAnimate: Boolean) {
        if (shouldAnimate) {
            animateIn()
        } else {
            visibility = View.VISIBLE
        }
    }

    fun clearListener() {
        listener = null
    }

    fun setOnNewsClickListener(listener: NewsListener) {
        this.listener = listener
    }

    /**
     * The main screen's listener: a tap on a news item, on "all news", and a retry after an
     * error.
     */
    interface OnNewsClickListener {
        fun onMoreNewsClick()

        fun onNewsClick(element: NewsItem)

        fun onNewsSwiped()

        fun onRetryClick() {}
    }

    fun setOnNewsClickListener(listener: OnNewsClickListener) {
        setOnNewsClickListener(object : NewsListener {
            override fun onItemClick(item: NewsItem) = listener.onNewsClick(item)

            override fun onRetryClick() = listener.onRetryClick()

            override fun onViewAllClick() = listener.onMoreNewsClick()
        })
    }

    /**
     * The block lays all its items out in one column, so the only tab is the first one: selecting
     * it brings the first item (and a push news highlight, if any) into place.
     */
    fun selectTab(tab: Int) {
        if (tab == 0) {
            resetScroll()
        }
    }

    /**
     * Puts the block back into its resting place: any slide-in still running ends, and the
     * highlight of a push news item is shown again from its start.
     */
    fun resetScroll() {
        animate().cancel()
        translationY = 0f
        visibility = View.VISIBLE
        // Only a VISIBLE highlight is replayed; one left INVISIBLE because showHighlight was false
        // stays hidden.
        if (highlightView?.visibility == View.VISIBLE) {
            revealHighlight()
        }
    }

    /**
     * Stops the running animations of the block.
     */
    fun stop() {
        animate().cancel()
        highlightView?.animate()?.cancel()
    }

    fun setState(newsState: NewsState) {
        when (newsState) {
            is NewsState.ErrorState -> showPlaceholder(newsState.title, newsState.message)
            is NewsState.LoadingState -> showEmpty()
            is NewsState.ContentState -> showContent(newsState)
        }
    }

    private fun showPlaceholder(title: String, message: String) {
        // Clearing items makes the next content state rebuild even if its list equals the one
        // shown before the error.
        items = emptyList()
        container.visibility = View.GONE
        loadWithPlaceholderView.setTitle(title, message)
    }

    private fun showContent(state: NewsState.ContentState) {
        // An empty list returns early, so whatever was showing (progress or placeholder) stays in
        // place and the placeholder is not hidden.
        if (state.items.isEmpty()) {
            return
        }

        // Structural list equality: the same content keeps the existing views and the highlight as
        // they are.
        if (items == state.items) {
            return
        }

        items = state.items
        highlightView = null

        with(container) {
            visibility = View.VISIBLE
            // The rebuild adds one header, two views per item and one button; 3 items give 1 + 6 +
            // 1 = 8 children. The last item is also followed by a divider.
            removeAllViews()
            addView(createHeader())

            for (i in state.items.indices) {
                val item = state.items[i]
                val itemView: View = when (item) {
                    is NewsInfo -> createNewsItem(item)
                    is PushNewsInfo -> createPushItem(item, state.showHighlight)
                    else -> throw NoWhenBranchMatchedException()
                }
                addView(itemView)
                addView(createDivider())
            }

            addView(createShowAllButton())
        }
        loadWithPlaceholderView.hide()
    }

    private fun positionHighlight() {
        // A negative offset equal to the height puts the highlight just above its resting place;
        // with no highlight the offset falls back to 0.
        highlightView?.translationY = (-1f) * (highlightView?.height ?: 0)
        highlightView?.visibility = View.VISIBLE
    }

    private fun animateIn() {
        // Starts shifted down by the default visible height. After a post, it slides to 0 over
        // 1000 ms following an 800 ms delay, and the visibility is set to VISIBLE when the
        // animation starts.
        translationY = resources.getDimensionPixelSize(R.dimen.ntp_news_default_visible_height).toFloat()

        post {
            animate()
                    .translationY(0f)
                    .setDuration(1000)
                    .setStartDelay(800)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            visibility = View.VISIBLE
                        }
                    })
                    .start()
        }
    }

    private fun showEmpty() {
        items = emptyList()
        container.visibility = View.GONE
        loadWithPlaceholderView.showProgress()
    }

    private fun setupViews() {
        minimumHeight = resources.getDimensionPixelSize(R.dimen.ntp_news_min_height)
        visibility = View.VISIBLE

        container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        addView(container)

        // The placeholder's button forwards to listener.onRetryClick, so it does nothing after
        // clearListener.
        loadWithPlaceholderView = LoadWithPlaceholderView(context).setErrorMessage(R.string.ntp_all_dismissed_refresh)

        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT)

        // Centres the placeholder vertically within the block's minimum height set above.
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        resources.getDimensionPixelSize(R.dimen.ntp_news_progress_padding).let {
            loadWithPlaceholderView.setPadding(it, it, it, it)
        }
        loadWithPlaceholderView.setOnBtnClickListener { listener?.onRetryClick() }
        addView(loadWithPlaceholderView, layoutParams)
    }

    private fun setHtmlText(itemView: TextView, item: NewsItem) {
        // The title is parsed as HTML, so markup in titleInHtml is rendered as styled text, not
        // shown as tags.
        @Suppress("DEPRECATION")
        itemView.text = Html.fromHtml(item.titleInHtml)
    }

    private fun createNewsItem(item: NewsInfo): View {
        // Inflated with no parent, so the layout root gets no parent layout params; the row height
        // is then set in code.
        val itemView = (layoutInflater.inflate(R.layout.item_news, null, false) as TextView).apply {
            setOnClickListener { listener?.onItemClick(item) }
        }

        setHtmlText(itemView, item)
        itemView.height = resources.getDimensionPixelSize(R.dimen.ntp_news_items_height)
        return itemView
    }

    private fun createPushItem(item: PushNewsInfo, showHighlight: Boolean): View {
        val itemView = layoutInflater.inflate(R.layout.item_push_news, null, false).apply {
            findViewById<TextView>(R.id.news_item_text).also { textView ->
                setOnClickListener { listener?.onItemClick(item) }
                setHtmlText(textView, item)
            }

            findViewById<ImageView>(R.id.push_news_image).apply {
                // With an image URL, the image is centre-cropped and then given rounded corners;
                // with an empty URL the image view is removed from layout (GONE).
                if (item.image.isNotEmpty()) {
                    val circleCrop = RoundedCorners(this@NewsView.resources.getDimensionPixelSize(R.dimen.ntp_news_image_corners_radius))
                    GlideApp.with(this@NewsView.context)
                            .load(item.image)
                            .transform(MultiTransformation(CenterCrop(), circleCrop))
                            .into(this)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            highlightView = findViewById(R.id.push_news_highlight)
            // INVISIBLE keeps the highlight's space in the row so it can later be slid in by
            // revealHighlight without the row changing size.
            val visibility = if (showHighlight) View.VISIBLE else View.INVISIBLE
            highlightView?.visibility = visibility
        }

        return itemView
    }

    /**
     * Same height as the news rows; its tap goes to onViewAllClick.
     */
    private fun createShowAllButton() = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.ntp_news_bottom_btn))
        height = resources.getDimensionPixelSize(R.dimen.ntp_news_items_height)
        gravity = Gravity.CENTER
        setTextSize(COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ntp_news_items_text_size))
        resources.getDimensionPixelSize(R.dimen.ntp_news_view_all_padding).let {
            setPadding(it, 0, it, 0)
        }
        setOnClickListener { listener?.onViewAllClick() }
        text = resources.getString(R.string.ntp_news_bottom_btn)
        setBackgroundResource(R.drawable.bg_ntp_news_item)
    }

    private fun createHeader(): View {
        val view = layoutInflater.inflate(R.layout.news_header_view, null, false)
        return view
    }

    private fun createDivider() = View(context).apply {
        // The divider spans the full width at a fixed height, with horizontal padding taken from
        // the items' start padding.
        val height = resources.getDimensionPixelSize(R.dimen.ntp_news_divider_height)
        layoutParams = LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        val padding = resources.getDimensionPixelSize(R.dimen.ntp_news_items_padding_start)
        setPadding(padding, 0, padding, 0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.ntp_news_divider_color))
    }
}

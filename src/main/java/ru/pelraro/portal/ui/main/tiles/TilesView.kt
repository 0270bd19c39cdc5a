/*
 * A RecyclerView grid of tiles that forwards taps, deletions and edit requests to a TilesPresenter
 * and carries out the display commands it sends back. Tiles can slide vertically to a target
 * offset. A three-state machine decides whether a new offset is applied at once, delays a pending
 * slide again, or restarts a slide that is already running. Scroll progress fades the tiles beyond
 * the first few. The presenter is created during construction, and a height provider must be set
 * before the view is attached to a window.
 */
package ru.pelraro.portal.ui.main.tiles

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import ru.pelraro.portal.R
import ru.pelraro.portal.data.flags.TileAnimationFlags as SplashConfigRepository
import ru.pelraro.portal.interactor.tiles.TilesInteractor
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.FeedStats as NtpEventFactory
import ru.pelraro.portal.services.subjects.LocationEvents as TilesNotifier
import ru.pelraro.portal.ui.main.AnimationState
import ru.pelraro.portal.ui.main.MainScreenLayout
import ru.pelraro.portal.ui.main.tiles.item.Tile
import ru.pelraro.portal.util.UrlUtils
import ru.pelraro.portal.resources.ResourceProvider
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Receives tile updates and edit-mode changes from the presenter through
 * TilesView2.UpdateCallback.
 */
class TilesView(
    context: Context,
    attributes: AttributeSet?
) : RecyclerView(context, attributes), KoinComponent, TilesView2.UpdateCallback {

    companion object {
        /**
         * Lower bound for a slide's duration after it has been restarted.
         */
        private const val MOVE_DURATION = 200L
    }

    // A single Runnable instance, so that removeCallbacks() can cancel an already scheduled run
    private val pendingAnimation = Runnable {
        animate()
            .translationY(tilesTranslation)
            .setDuration(animationDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    animationState = AnimationState.ANIMATING
                    presenter.showProgress()
                }

                // The restarted animation only runs for the time that was left, but not shorter than MOVE_DURATION
                override fun onAnimationCancel(animation: Animator) {
                    val newDuration = animationDuration - (animation as ValueAnimator).currentPlayTime
                    animationDuration = max(MOVE_DURATION, newDuration)
                }
            })
            .withEndAction {
                animationState = AnimationState.NO_ANIMATION
            }
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()
    }
    private lateinit var heightProvider: MainScreenLayout

    /**
     * Target translationY for the tiles; the slide animation reads it when the slide starts, so
     * later changes reach an already posted run.
     */
    private var tilesTranslation: Float = 0f

    private var animationState = AnimationState.NO_ANIMATION
    /**
     * Not reset after a slide finishes, so a duration shortened by a cancel also applies to later
     * slides.
     */
    private var animationDuration = 1000L

    private var spanCount = 0
    private var alwaysVisibleTilesCount = 0
    private val itemAnimator = DefaultItemAnimator()

    private lateinit var adapter: TilesAdapter
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var presenter: TilesView2

    private var dialogListener: DialogListener? = null

    init {
        initialize()
    }

    /**
     * Landscape scales the portrait span count by the screen's width-to-height ratio; for example,
     * 4 spans on a 1920×1080 screen gives floor(4 × 1.78) = 7.
     */
    private fun spanCountForOrientation(orientation: Int): Int {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return spanCount
        }
        val metrics = resources.displayMetrics
        val ratio = metrics.widthPixels.toFloat() / metrics.heightPixels

        return floor(spanCount * ratio).toInt()
    }

    /**
     * The span count comes from the current configuration, not from either argument; both
     * arguments are only passed on to the presenter.
     */
    private fun updateLayout(oldOrientation: Int, newOrientation: Int) {
        layoutManager.spanCount = spanCountForOrientation(resources.configuration.orientation)
        presenter.animateTileMove(newOrientation, oldOrientation, layoutManager.spanCount)
    }

    private fun applyAlphaToVisibleTiles(value: Float) {
        (0..childCount).forEach {
            if (it >= alwaysVisibleTilesCount) {
                getChildAt(it)?.let { view ->
                    (getChildViewHolder(view) as? TilesAdapter.TileViewHolder)?.setCardAlpha(value)
                }
            }
        }
    }

    /**
     * Each call moves the start 300 ms later, so repeated offset changes while waiting start only
     * one slide.
     */
    private fun scheduleAnimation() {
        animationState = AnimationState.WAITING_FOR_ANIMATION
        removeCallbacks(pendingAnimation)
        postDelayed(pendingAnimation, 300)
    }

    /**
     * Cancelling the running slide calls onAnimationCancel, which shortens the duration; the slide
     * is then re-posted to run towards the new tilesTranslation.
     */
    private fun runAnimationNow() {
        animate().cancel()
        post(pendingAnimation)
    }

    fun initialize() {
        spanCount = resources.getInteger(R.integer.portrait_tiles_span_count)
        alwaysVisibleTilesCount = resources.getInteger(R.integer.always_fully_visible_tiles_count)

        // The trailing true reverses the layout, so the grid fills from the bottom.
        layoutManager = GridLayoutManager(context,
            spanCountForOrientation(resources.configuration.orientation), RecyclerView.VERTICAL, true)
        val urlUtilities: UrlUtils by inject()
        adapter = TilesAdapter(object : TilesAdapter.TilesListener {
            override fun onEditRequested() {
                presenter.notifyTilesChanged()
            }

            override fun onTileClick(uiTile: Tile) {
                presenter.openTile(uiTile)
            }

            override fun onTileDelete(tile: Tile) {
                presenter.deleteTile(tile)
            }
        }, urlUtilities)

        setAdapter(adapter)
        setLayoutManager(layoutManager)
        setNestedScrollingEnabled(false)
        // Lets the pool keep up to max_tiles_count view-type-0 holders, so tiles can be reused
        // instead of inflated again.
        recycledViewPool.setMaxRecycledViews(0, resources.getInteger(R.integer.max_tiles_count))

        val resourceManager: ResourceProvider by inject()
        val tilesInteractor: TilesInteractor by inject()
        val tilesNotifier: TilesNotifier by inject()
        val analyticsLogger: EventLogger by inject()
        val ntpEventFactory: NtpEventFactory by inject()
        val splashConfigRepository: SplashConfigRepository by inject()
        presenter = TilesPresenter(this, tilesInteractor, tilesNotifier, analyticsLogger,
            ntpEventFactory, resourceManager, splashConfigRepository)
        // A tap on the empty space between tiles is consumed and passed to the presenter
        addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Only an ACTION_UP that lands on no child is intercepted; taps on tiles still
                // reach the tiles.
                if (e.action == MotionEvent.ACTION_UP && findChildViewUnder(e.x, e.y) == null) {
                    presenter.hideProgress()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Alpha starts at 0.3 and reaches 1 at progress 0.7; for example, progress 0.5 gives 0.8.
     */
    fun applyScrollProgress(progress: Float) {
        val alpha = min(1f, .3f + progress)
        adapter.setAlpha(alpha)
        // The item animator is removed so the alpha changes do not trigger item animations.
        setItemAnimator(null)
        // Between the ends, only bound views are updated in place; at either end (for example,
        // progress 0 or 1) every item is rebound with the adapter's alpha.
        if (progress >= 1e-3 && progress <= .999) {
            applyAlphaToVisibleTiles(alpha)
        } else {
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
            // Restored on a later frame, after the rebind above has been handled without
            // animation.
            post {
                setItemAnimator(itemAnimator)
            }
        }
    }

    /**
     * Tiles to be animated are posted so that height is already measured.
     */
    override fun updateTiles(ntpTiles: List<Tile>, shouldAnimate: Boolean) {
        if (shouldAnimate) {
            post {
                // The grid starts one full height above its place and slides to tilesTranslation
                // after the scheduled delay.
                translationY = -height.toFloat()
                adapter.setTiles(ntpTiles)
                scheduleAnimation()
            }
        } else {
            adapter.setTiles(ntpTiles)
        }
    }

    override fun setEditing(isEditing: Boolean) {
        adapter.setEditMode(isEditing)
    }

    /**
     * Forwards to whatever listener setDialogListener or setListener last installed, and does
     * nothing after clearDialogListener.
     */
    override fun onUpdateFinished() {
        dialogListener?.onAction()
    }

    fun clearDialogListener() {
        dialogListener = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onCreate()
        // heightProvider is lateinit, so attaching the view before setHeightProvider is called
        // throws.
        updateLayout(heightProvider.provideHeights().oldHeight(), heightProvider.provideHeights().newHeight())
    }

    /**
     * The presenter is stopped before the superclass detaches the view.
     */
    override fun onDetachedFromWindow() {
        presenter.onDestroy()
        super.onDetachedFromWindow()
    }

    fun setDialogListener(listener: DialogListener) {
        dialogListener = listener
    }

    fun setHeightProvider(heightProvider: MainScreenLayout) {
        this.heightProvider = heightProvider
    }

    fun setTiles(tiles: List<Tile>) {
        presenter.showTiles(tiles)
    }

    fun setTilesTranslationY(translation: Float) {
        tilesTranslation = translation
        when {
            // ANIMATING restarts the slide at once; WAITING_FOR_ANIMATION delays the start again;
            // NO_ANIMATION sets the offset directly with no animation.
            animationState == AnimationState.ANIMATING -> runAnimationNow()
            animationState == AnimationState.WAITING_FOR_ANIMATION -> scheduleAnimation()
            animationState == AnimationState.NO_ANIMATION -> translationY = tilesTranslation
        }
    }

    interface DialogListener {
        fun onAction()
    }

    /**
     * Told when the user taps the "+" tile.
     */
    interface Listener {
        fun onAddTileClick()
    }

    /**
     * Replaces any existing dialog listener; afterwards, each onUpdateFinished calls
     * onAddTileClick.
     */
    fun setListener(listener: Listener) {
        setDialogListener(object : DialogListener {
            override fun onAction() = listener.onAddTileClick()
        })
    }
}

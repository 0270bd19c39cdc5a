/*
 * Shows one item in the background selector and tracks how it is loading, using one of six shared
 * state objects. Preview states come from the Glide target's load results, and background states
 * are pushed in from outside through setOverrideState. A non-null override hides the preview
 * state, and updateViews draws whichever state wins by setting clickability and the error and
 * progress overlays. The same resolved state decides what a tap does, so views and clicks always
 * agree. The Glide target is built once in init and handed out again on every loadPreview call.
 */
package ru.pelraro.portal.ui.main.background

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

import ru.pelraro.portal.R
import ru.pelraro.portal.services.analytics.EventLogger as AnalyticsLogger
import ru.pelraro.portal.services.analytics2.WidgetEvents as SettingsEventFactory
import ru.pelraro.portal.ui.main.background.BackgroundSelector.BackgroundAdapter
import ru.pelraro.portal.view.ErrorIconView

class PreviewViewHolder(itemView: View, private val preview: ImageView, private val adapter: BackgroundAdapter) : RecyclerView.ViewHolder(itemView), View.OnClickListener, KoinComponent {

    private val progressContainer: View = itemView.findViewById(R.id.progress_container)
    private val errorContainer: View = itemView.findViewById(R.id.error_container)
    /**
     * The cast throws ClassCastException if the layout's error_icon_view is not an ErrorIconView.
     */
    private val errorIconView: ErrorIconView = errorContainer.findViewById<View>(R.id.error_icon_view) as ErrorIconView

    private val analyticsLogger: AnalyticsLogger by inject()
    private val ntpSettingsEventFactory: SettingsEventFactory by inject()

    /**
     * Holds only background states or null; null lets the preview state show through.
     */
    private var overrideState: ViewState? = null
    private var state: ViewState? = null

    /**
     * Reset to this value when a preview load fails, so getPreviewUrl stops reporting the failed
     * URL.
     */
    private var previewUrl = "UNSET_PREVIEW"
    private val previewTarget: ImageViewTarget<Drawable>

    fun getPreviewUrl(): String {
        return previewUrl
    }

    /**
     * Only records the URL and returns the shared target for a Glide request to load into; no
     * request starts here.
     */
    fun loadPreview(previewUrl: String): Target<Drawable> {
        this.previewUrl = previewUrl
        return previewTarget
    }

    fun setSelected(selected: Boolean) {
        preview.isSelected = selected
    }

    /**
     * Preview states are rejected with IllegalArgumentException. Passing the current override
     * again skips the redraw, so calling it twice with backgroundLoadingState updates the views
     * once.
     */
    fun setOverrideState(state: ViewState?) {
        if (state == previewLoaded || state == previewLoadingError || state == previewLoading) {
            throw IllegalArgumentException("Illegal state=$state")
        }
        if (overrideState != state) {
            overrideState = state
            updateViews()
        }
    }

    /**
     * Mirrors setOverrideState: only preview states are accepted, and they come from the Glide
     * target callbacks.
     */
    private fun setState(state: ViewState) {
        if (state == backgroundLoaded || state == backgroundLoadingError || state == backgroundLoading) {
            throw IllegalArgumentException("Illegal state=$state")
        }
        if (this.state != state) {
            if (state == previewLoadingError) {
                previewUrl = "UNSET_PREVIEW"
            }
            this.state = state
            updateViews()
        }
    }

    // The override state takes precedence over the preview loading state
    private fun resolveState(): ViewState? {
        return overrideState ?: state
    }

    private fun updateViews() {
        // Both states are null before the first load result or override, and then the views are
        // left as init set them.
        val state = resolveState() ?: return

        // Taps are ignored while either kind of image is loading.
        itemView.isClickable = state != previewLoading && state != backgroundLoading

        if (state == backgroundLoadingError || state == previewLoadingError) {
            showErrorIcon()
        }

        errorContainer.visibility = if (state.isError) View.VISIBLE else View.GONE
        // Preview states give the light overlay and background states give the dark one, so the
        // same container changes tint by state kind.
        errorContainer.setBackgroundResource(state.getOverlayResource())

        progressContainer.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        progressContainer.setBackgroundResource(state.getOverlayResource())
    }

    private fun showErrorIcon() {
    }

    /**
     * Remember that all states must be immutable
     */
    abstract class ViewState(private val stateTag: String, private val error: Boolean, private val loading: Boolean) {
        /**
         * States are compared by reference, since equals is not overridden, so each state must be
         * one of the companion instances.
         */
        abstract fun getOverlayResource(): Int

        val isError: Boolean
            get() = error

        val isLoading: Boolean
            get() = loading

        override fun toString(): String {
            return stateTag
        }
    }

    private class PreviewState(stateTag: String, error: Boolean, loading: Boolean) : ViewState(stateTag, error, loading) {
        override fun getOverlayResource(): Int {
            return getLightOverlay()
        }

        fun getLightOverlay(): Int {
            return R.drawable.bg_background_selector_item_overlay_light
        }
    }

    private class BackgroundState(stateTag: String, error: Boolean, loading: Boolean) : ViewState(stateTag, error, loading) {
        override fun getOverlayResource(): Int {
            return R.drawable.bg_background_selector_item_overlay_dark
        }
    }

    override fun onClick(view: View) {
        when (resolveState()) {
            // A loaded preview, a loaded background or a failed background logs the preview event
            // and asks the adapter to select this position.
            previewLoaded, backgroundLoadingError, backgroundLoaded -> {
                analyticsLogger.log(ntpSettingsEventFactory.preview())
                adapter.selectAt(adapterPosition)
            }
            // A failed preview asks the adapter to rebind this position instead of selecting it;
            // loading and null states do nothing.
            previewLoadingError -> adapter.notifyItemChanged(adapterPosition)
        }
    }

    init {
        // The progress overlay stays hidden until a loading state is resolved.
        progressContainer.visibility = View.GONE
        itemView.setOnClickListener(this)

        previewTarget = object : ImageViewTarget<Drawable>(preview) {
            @SuppressLint("MissingSuperCall")
            override fun onLoadStarted(placeholder: Drawable?) {
                // empty
            }

            // Moves to previewLoadingError, which shows the error overlay and clears previewUrl.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                setState(previewLoadingError)
            }

            // The drawable is shown even if an override is set, but the overlays keep following
            // the override until it is cleared.
            override fun setResource(drawable: Drawable?) {
                view.setImageDrawable(drawable)
                setState(previewLoaded)
            }
        }
    }

    companion object {
        /**
         * The flags are (error, loading), so each group of three has one loaded, one error and one
         * loading state.
         */
        private val backgroundLoaded: ViewState = BackgroundState("BACKGROUND_LOADED", false, false)
        private val backgroundLoadingError: ViewState = BackgroundState("BACKGROUND_LOADING_ERROR", true, false)
        private val backgroundLoading: ViewState = BackgroundState("BACKGROUND_LOADING", false, true)

        private val previewLoaded: PreviewState = PreviewState("PREVIEW_LOADED", false, false)
        private val previewLoadingError: PreviewState = PreviewState("PREVIEW_LOADING_ERROR", true, false)
        private val previewLoading: PreviewState = PreviewState("PREVIEW_LOADING", false, true)

        /**
         * Only background states are exposed publicly, which keeps callers of setOverrideState
         * from passing states it would reject.
         */
        val backgroundLoadedState: ViewState
            get() = backgroundLoaded

        val backgroundLoadingErrorState: ViewState
            get() = backgroundLoadingError

        val backgroundLoadingState: ViewState
            get() = backgroundLoading

        /**
         * The state of the chosen background once its image has loaded.
         */
        fun loadedState(): ViewState = backgroundLoaded

        /**
         * The state of a background just chosen, while its image loads.
         */
        fun activeState(): ViewState = backgroundLoading

        /**
         * The state BackgroundSelector marks a background with after its image failed to load; a
         * tap on it tries again.
         */
        fun progressState(): ViewState = backgroundLoadingError
    }
}

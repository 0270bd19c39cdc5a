/*
 * Hosts a WebView screen whose navigation, loading, error and favorites logic live in
 * WebViewModel, while the fragment only forwards WebView callbacks and button clicks to it and
 * renders what it sends back. Page events flow from WebClient, WebViewChromeClient and JsBridge
 * into the ViewModel; the ViewModel answers through LiveData streams of one-off commands (events),
 * a combined screen state and separate progress, navigation, toolbar, popup and dialog streams,
 * all observed in observeViewModel. onActivityCreated must run its setup in order: it creates the
 * ViewModel, binds views and then starts observing. If inflation failed, view is null, and every
 * lifecycle callback then skips its WebView work.
 */
package ru.pelraro.portal.ui.web

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.TooltipCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ext.android.bindScope
import org.koin.androidx.scope.ext.android.getOrCreateScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import ru.pelraro.portal.R
import ru.pelraro.portal.remote.UserAgentProvider
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.ui.web.WebViewModel.DialogEvent
import ru.pelraro.portal.ui.web.WebViewModel.NavigationEvent
import ru.pelraro.portal.ui.web.WebViewModel.NavigationEvent.CloseScreen
import ru.pelraro.portal.ui.web.WebViewModel.NavigationEvent.Dismiss
import ru.pelraro.portal.ui.web.WebViewModel.ToolbarEvent
import ru.pelraro.portal.ui.web.WebViewState.BackButtonState
import ru.pelraro.portal.ui.web.WebViewState.BackButtonState.BackButtonDisabled
import ru.pelraro.portal.ui.web.WebViewState.BackButtonState.BackButtonEnabled
import ru.pelraro.portal.ui.web.WebViewState.FavoritesButtonState
import ru.pelraro.portal.ui.web.WebViewState.FavoritesButtonState.FavoritesButtonDisabled
import ru.pelraro.portal.ui.web.WebViewState.FavoritesButtonState.FavoritesButtonEnabled
import ru.pelraro.portal.ui.web.WebViewState.ForwardButtonState
import ru.pelraro.portal.ui.web.WebViewState.ForwardButtonState.ForwardButtonDisabled
import ru.pelraro.portal.ui.web.WebViewState.ForwardButtonState.ForwardButtonEnabled
import ru.pelraro.portal.ui.web.WebViewState.ProgressState
import ru.pelraro.portal.ui.web.WebViewState.ProgressState.ProgressHidden
import ru.pelraro.portal.ui.web.WebViewState.ProgressState.ProgressShown
import ru.pelraro.portal.ui.web.WebViewState.RefreshButtonState
import ru.pelraro.portal.ui.web.WebViewState.RefreshButtonState.RefreshButtonDisabled
import ru.pelraro.portal.ui.web.WebViewState.RefreshButtonState.RefreshButtonEnabled
import ru.pelraro.portal.ui.web.WebViewState.WebContentState
import ru.pelraro.portal.ui.web.WebViewState.WebContentState.WebContentError
import ru.pelraro.portal.ui.web.WebViewState.WebContentState.WebContentPage
import ru.pelraro.portal.util.StatusBarInsets
import ru.pelraro.portal.util.UrlHandler

class WebViewFragment : Fragment() {
    companion object {
        private const val ARG_URL = "arg_url"
        private const val ARG_FROM_MAIN = "arg_from_main"
        private const val ARG_FROM_FAVORITES = "arg_from_favorites"
        private const val ARG_CLOSE_WEB_TRIGGER_URL = "arg_close_web_trigger_url"

        /**
         * Arguments go into the fragment's Bundle rather than constructor fields because the
         * framework keeps arguments across recreation; onActivityCreated reads them back with the
         * same keys.
         */
        fun newInstance(url: String, isFromMain: Boolean, isFromFavorites: Boolean, closeWebTriggerUrl: String): WebViewFragment {
            return WebViewFragment()
                    .apply {
                        arguments = Bundle()
                                .apply {
                                    putString(ARG_URL, url)
                                    putBoolean(ARG_FROM_MAIN, isFromMain)
                                    putBoolean(ARG_FROM_FAVORITES, isFromFavorites)
                                    putString(ARG_CLOSE_WEB_TRIGGER_URL, closeWebTriggerUrl)
                                }
                    }

        }
    }

    private val webViewErrorHandler by inject<WebErrorFactory>()
    private val urlHandler by inject<UrlHandler>()
    private val userAgentProvider by inject<UserAgentProvider>()
    private val logger by inject<Logger>()
    private val lottieCompositionProvider by inject<LottieCompositionProvider>()

    private lateinit var webViewModel: WebViewModel
    /**
     * Both clients are created once and reused: onStart attaches them and onStop detaches them, so
     * WebView callbacks reach the ViewModel only while the fragment is started.
     */
    private val chromeClient = WebViewChromeClient()
    private val webClient = WebClient()


    private lateinit var webView: NestedWebView
    private lateinit var progressBar: ProgressBar
    private lateinit var backButton: ImageButton
    private lateinit var forwardButton: ImageButton
    private lateinit var favoritesButton: LottieAnimationView
    private lateinit var shareButton: ImageButton
    private lateinit var homeButton: ImageButton
    private var backIcon: Drawable? = null
    private var forwardIcon: Drawable? = null
    private var disabledIconTint: Int = 0
    private var refreshMenuItem: MenuItem? = null

    /**
     * Wraps the Lottie favorites button; bindViews attaches it, the favorites state switches it
     * between add and remove, and dialog events are forwarded to it.
     */
    private val favoritesToggle = FavoritesToggle(lottieCompositionProvider)

    private val scrollY: Int
        get() {
            // WebView scrollY can go below zero during overscroll; clamping keeps the percentage
            // math from using negative offsets.
            return if (webView.scrollY < 0) {
                0
            } else {
                webView.scrollY
            }
        }

    private val contentHeight: Float
        get() {
            // WebView.contentHeight is in CSS pixels, so it is scaled by density to match scrollY
            // and heightPixels, e.g. 1000 CSS px at density 2 gives 2000 px.
            return webView.contentHeight * resources.displayMetrics.density
        }

    private val scrollPercent: Float
        get() {
            // Measures how far the bottom edge of the screen has reached. Example: scrollY 500,
            // screen 1000 px, content 2000 px gives (500 + 1000) / 2000 * 100 = 75. A short page,
            // or content height 0 (division gives Infinity), is clamped to 100.
            val percent = (scrollY + resources.displayMetrics.heightPixels) / contentHeight * 100F
            return if (percent > 100) 100F else percent
        }

    private val currentUrl: String
        get() = webView.url.orEmpty()

    private val currentTitle: String
        get() = webView.title.orEmpty()

    inner class WebViewChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {
            // Reads the URL from the view itself so that the title is reported together with the
            // page it belongs to.
            val url = view.url
            webViewModel.onReceivedTitle(url, title)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Progress arrives as 0 to 100, which matches the progress bar max set in
            // onActivityCreated.
            webViewModel.onProgressChanged(newProgress)
        }
    }

    /**
     * Registered under the name "android"; onPageFinished runs a script that calls
     * window.android.onUrlChange, so the ViewModel learns about URL changes made by page scripts
     * as well.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun onUrlChange(url: String) {
            // JavascriptInterface methods are called on a WebView background thread, so the work
            // is posted to the view's thread. The url argument is ignored; the WebView's own URL
            // is read there instead.
            webView.post { webView.url?.let { webViewModel.onUrlLoaded(it) } }
        }
    }

    inner class WebClient : WebViewClient() {
        @TargetApi(Build.VERSION_CODES.M)
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            // Available from API 23 only; older devices get the same call from onPageFinished.
            webViewModel.onPageContentVisible(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Asks the page to report its location through JsBridge after every finished load.
            view?.loadUrl("javascript:window.android.onUrlChange(window.location.href);")
            webViewModel.onPageFinished(webView.canGoBack(), webView.canGoForward())
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Posted so it runs after the current callback, standing in for
                // onPageCommitVisible on devices below API 23.
                webView.post { webViewModel.onPageContentVisible(url) }
            }
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            // Back and forward availability is sampled at page start and again at finish, because
            // the history can change in between.
            webViewModel.onPageStarted(url, webView.canGoBack(), webView.canGoForward())
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            // Handled only below API 23; from 23 on, errors are reported through the overload
            // taking WebResourceRequest.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val error = webViewErrorHandler.create(errorCode, description, failingUrl)
                webViewModel.onError(error)
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Converts the request and error into the ViewModel's error model; the ViewModel
            // decides how it is shown.
            val webError = webViewErrorHandler.createFromWebResource(request, error)
            webViewModel.onError(webError)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            // A true result means urlHandler took the URL and the WebView does not load it.
            val result = urlHandler.handleUrl(request.url)
            // Redirect information exists only from API 24, and only redirects that the WebView
            // still loads itself are reported.
            if (!result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && request.isRedirect) {
                webViewModel.onRedirect(request.url.toString())
            }
            return result
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Below API 24 this string overload does the routing; from 24 on it returns false and
            // routing is left to the request overload.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val uri = Uri.parse(url)
                urlHandler.handleUrl(uri)
            } else {
                false
            }
        }
    }

    private val state
        get() = webViewModel.state.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the "web" Koin scope to this fragment's lifecycle so scoped dependencies are shared
        // within this screen.
        bindScope(getOrCreateScope("web"))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing arguments fall back to an empty string or false instead of failing.
        val url = arguments?.getString(ARG_URL) ?: ""
        val isFromMain = arguments?.getBoolean(ARG_FROM_MAIN) ?: false
        val isFromFavorites = arguments?.getBoolean(ARG_FROM_FAVORITES) ?: false
        val closeWebTriggerUrl = arguments?.getString(ARG_CLOSE_WEB_TRIGGER_URL) ?: ""
        webViewModel = getViewModel {
            // The parameters are positional, so this order is the one the ViewModel's injection
            // definition receives.
            parametersOf(isFromMain, isFromFavorites, url, closeWebTriggerUrl)
        }
        // onCreateView returns null when inflation fails; the failure is reported on a posted
        // callback and all view setup is skipped, leaving the lateinit views unset.
        if (view == null) {
            Handler().post {
                webViewModel.onLoadFailed()
            }
            return
        }

        backIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_back)
        forwardIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_forward)
        disabledIconTint = ContextCompat.getColor(requireContext(), R.color.webview_disabled_icon_tint)

        // Enables onCreateOptionsMenu, which supplies the refresh/stop item, and makes the
        // layout's toolbar the action bar.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById(R.id.webview_toolbar))

        webView = requireView().findViewById(R.id.web_view)
        progressBar = requireView().findViewById(R.id.progress_bar)
        // WebChromeClient reports progress from 0 to 100.
        progressBar.max = 100
        setupInsets()

        bindViews()

        // Setup order matters: views must be bound before the WebView is configured and before
        // observers can touch them.
        setupWebView()
        setupCookies()
        observeViewModel()

        // contentState has to be set before the first state arrives, because applyContentState
        // compares against it. LiveData only delivers to a viewLifecycleOwner observer once it is
        // started, which comes after this method.
        contentState = WebContentState.WebContentPage("")
        showWebView()
        setToolbarTitle(contentState.toolbarTitle)
    }

    private fun setupWebView() {
        with(webView.settings) {
            // JavaScript is needed for the JsBridge URL reporting and the scripts run by
            // EvaluateJs events.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
        webView.settings.userAgentString =
                "${webView.settings.userAgentString} ${userAgentProvider.getUserAgent()}"
        webView.addJavascriptInterface(JsBridge(), "android")
        // Forwards the NestedWebView listener to the ViewModel's favorite suggestion.
        webView.setListener { webViewModel.onFavoriteSuggested() }
    }

    private fun setupCookies() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are a per-WebView setting, so they are enabled for this WebView in
        // particular.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    private fun observeViewModel() {
        // One-off commands from the ViewModel. Each branch drives the WebView directly, and
        // unknown events are ignored.
        webViewModel.events.observe(viewLifecycleOwner) { event ->
            when {
                event == WebEvent.GoForward -> goForwardIfPossible()
                event == WebEvent.GoBack -> goBackIfPossible()
                event == WebEvent.StopLoading -> webView.stopLoading()
                event is WebEvent.Reload -> {
                    // Reloads only when the WebView is already on the requested URL; otherwise
                    // loads it fresh, e.g. after an error left a different page in place.
                    if (webView.url != null && webView.url == event.url) {
                        webView.reload()
                    } else {
                        webView.loadUrl(event.url)
                    }
                }
                event is WebEvent.LoadUrl -> webView.loadUrl(event.url)
                event is WebEvent.SaveArchive -> {
                    // With autoname false the event's path is used as the file name. The callback
                    // receives the saved name, or null when saving fails, and only a non-blank
                    // name is passed on to the ViewModel.
                    webView.saveWebArchive(event.path, false, ValueCallback { fileName ->
                        if (fileName.isNullOrBlank()) {
                            logger.logTagged("WebViewModel", "got strange filename $fileName")
                        } else {
                            webViewModel.onArchiveUpdated(event.url, fileName)
                        }
                    })
                }

                event is WebEvent.EvaluateJs -> {
                    // The script's result arrives as a JSON-encoded string and is passed back
                    // together with the page it was run for.
                    webView.evaluateJavascript(event.script) { resultJson ->
                        webViewModel.onFavoritePageSaved(event.favoritePage, resultJson)
                    }
                }
                event is WebEvent.ScrollTo -> {
                    // Converts the stored percentage back into a pixel offset with
                    // computeScrollOffset.
                    webView.scrollTo(0, computeScrollOffset(event))
                }
            }
        }
        // Every state emission refreshes all of the toolbar, buttons, progress and content at
        // once.
        webViewModel.state.observe(viewLifecycleOwner) { state ->
            updateRefreshButton(state.refreshButton)
            updateBackButton(state.backButton)
            updateProgressVisibility(state.progress)
            applyContentState(state.content)
            updateForwardButton(state.forwardButton)
            updateFavoritesButton(state.favoritesButton)
        }
        // Kept apart from the state stream so that frequent progress ticks do not cause a full
        // redraw.
        webViewModel.progress.observe(viewLifecycleOwner) { progress ->
            progressBar.progress = progress
        }
        webViewModel.navigation.observe(viewLifecycleOwner) { event ->
            applyBottomToolbarState(event)
        }
        webViewModel.toolbarEvents.observe(viewLifecycleOwner) { event ->
            if (event == ToolbarEvent.ShowError.INSTANCE) {
                val appBar = requireView().findViewById<AppBarLayout>(R.id.webview_app_bar)
                appBar.setExpanded(true, true)
            }
        }
        webViewModel.popupActions.observe(viewLifecycleOwner) { popupAction ->
            Snackbar
                    .make(requireView().findViewById(R.id.bottom_app_bar_snack_bar_container), popupAction.message, Snackbar.LENGTH_LONG)
                    .show()
        }

        // Dialog outcomes only reset or finish the favorites toggle animation.
        webViewModel.dialogEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                DialogEvent.Dismissed.INSTANCE -> {
                    favoritesToggle.onDialogDismissed()
                }

                DialogEvent.Finish.INSTANCE -> {
                    favoritesToggle.onDialogFinish()
                }
            }
        }
    }

    private fun setupInsets() {
        val container = requireView().findViewById<CoordinatorLayout>(R.id.webview_container)
        // The bottom system inset becomes the container's bottom margin. A positive inset reports
        // the popup as dismissed and zero reports it as accepted, and the insets are consumed so
        // that child views do not apply them again.
        container.setOnApplyWindowInsetsListener { _, insets ->
            val bottomOffset = insets.systemWindowInsetBottom
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            params.bottomMargin = bottomOffset
            requireView().findViewById<CoordinatorLayout>(R.id.webview_container).layoutParams = params
            if (bottomOffset > 0) {
                webViewModel.onPopupDismissed()
            } else {
                webViewModel.onPopupAccepted()
            }
            insets.consumeSystemWindowInsets()
        }
    }

    private fun bindViews() {
        backButton = requireView().findViewById(R.id.web_bottom_bar_back_button)
        forwardButton = requireView().findViewById(R.id.web_bottom_bar_forward_button)
        homeButton = requireView().findViewById(R.id.web_bottom_bar_home_button)
        shareButton = requireView().findViewById(R.id.web_bottom_bar_share_button)
        favoritesButton = requireView().findViewById(R.id.web_bottom_bar_favorite_button)

        // Must come before the click listener below is set on the same button.
        favoritesToggle.bind(favoritesButton)

        TooltipCompat.setTooltipText(backButton, backButton.contentDescription)
        TooltipCompat.setTooltipText(forwardButton, forwardButton.contentDescription)
        TooltipCompat.setTooltipText(homeButton, homeButton.contentDescription)
        TooltipCompat.setTooltipText(shareButton, shareButton.contentDescription)

        backButton.setOnClickListener { webViewModel.onBackButtonClick() }
        forwardButton.setOnClickListener { webViewModel.onForwardButtonClick() }
        homeButton.setOnClickListener { webViewModel.onCloseClick() }
        shareButton.setOnClickListener { webViewModel.onShareClicked(currentUrl) }
        // The click captures the URL, title, current time and scroll percentage so the ViewModel
        // can save where the reader was.
        favoritesButton.setOnClickListener { webViewModel.onFavoriteClicked(currentUrl, currentTitle, System.currentTimeMillis(), scrollPercent) }
    }

    /**
     * Reverses scrollPercent. Example: content 2000 px, percent 75, screen 1000 px gives
     * round(2000 / 100 * 75) - 1000 = 500.
     */
    private fun computeScrollOffset(event: WebEvent.ScrollTo) = Math.round(contentHeight / 100 * event.percent) - resources.displayMetrics.heightPixels

    private fun updateRefreshButton(refreshButton: RefreshButtonState) {
        val icon: Int
        val title: Int

        // RefreshButtonDisabled shows the refresh action and RefreshButtonEnabled shows stop
        // loading.
        when (refreshButton) {
            is RefreshButtonDisabled -> {
                icon = R.drawable.ic_refresh
                title = R.string.web_view_refresh
            }
            is RefreshButtonEnabled -> {
                icon = R.drawable.ic_stop_loading
                title = R.string.web_view_stop_loading
            }
            else -> throw IllegalArgumentException("Unknown refresh button state $refreshButton")
        }
        // The menu item is null until onCreateOptionsMenu runs, which then applies the current
        // state itself.
        refreshMenuItem?.setIcon(icon)
        refreshMenuItem?.setTitle(title)
    }

    private fun updateFavoritesButton(favoritesButtonState: FavoritesButtonState) {
        // Switches the toggle's animation and returns the matching tooltip text.
        val text = when (favoritesButtonState) {
            is FavoritesButtonDisabled -> {
                favoritesToggle.showAdd()
                R.string.webview_bottom_add_favorites
            }
            is FavoritesButtonEnabled -> {
                favoritesToggle.showRemove()
                R.string.webview_bottom_remove_from_favorites
            }
            else -> throw IllegalArgumentException("Unknown favorites button state $favoritesButtonState")
        }
        TooltipCompat.setTooltipText(favoritesButton, getString(text))
    }

    private fun applyBottomToolbarState(event: NavigationEvent?) {
        val bar = requireView().findViewById<LinearLayout>(R.id.bottom_app_bar)
        // The bottom bar's layout params must carry a WebViewBottomToolbarBehavior, or this cast
        // throws.
        val behavior = (bar.layoutParams as CoordinatorLayout.LayoutParams).behavior as WebViewBottomToolbarBehavior

        // A null event or any other event matches no branch and leaves the bar as it is.
        when (event) {
            CloseScreen.INSTANCE -> {
                bar.visibility = View.VISIBLE
                behavior.isShown = true
                behavior.showLayout(bar)
            }
            Dismiss.INSTANCE -> {
                bar.visibility = View.GONE
                behavior.isShown = false
                behavior.hideLayout(bar)
            }
        }
    }

    private fun updateProgressVisibility(progressButtonState: ProgressState?) {
        if (progressButtonState == ProgressHidden.INSTANCE) {
            progressBar.visibility = View.VISIBLE
        } else if (progressButtonState == ProgressShown.INSTANCE) {
            progressBar.visibility = View.GONE
        }
    }

    private fun updateForwardButton(forwardButtonState: ForwardButtonState?) {
        if (forwardButtonState == ForwardButtonEnabled.INSTANCE) {
            // Clearing the tint list returns the drawable to its own colors; the same drawable
            // instance is reused and updated on every state.
            forwardIcon?.setTintList(null)
        } else if (forwardButtonState == ForwardButtonDisabled.INSTANCE) {
            forwardIcon?.setTint(disabledIconTint)
        }

        // The button is clickable only in ForwardButtonEnabled; a null state disables it without
        // changing the tint.
        forwardButton.isEnabled = forwardButtonState == ForwardButtonEnabled.INSTANCE

        forwardButton.setImageDrawable(forwardIcon)
    }

    override fun onStart() {
        super.onStart()
        if (view == null) return
        // Clients are attached here, after the ViewModel is told the screen is back, so callbacks
        // resume only while started.
        webViewModel.onResume()
        webView.webChromeClient = chromeClient
        webView.webViewClient = webClient
    }

    override fun onStop() {
        if (view != null) {
            // The scroll position is saved before the clients are detached, so the ViewModel can
            // restore it later with a ScrollTo event.
            webViewModel.onScrollChanged(scrollPercent)
            webView.webChromeClient = null
            webView.webViewClient = null
        }
        super.onStop()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_web_view, menu)
        refreshMenuItem = menu.findItem(R.id.action_refresh_stop_loading)
        // State may still be null here; in that case the item keeps its menu defaults until the
        // first state arrives.
        state?.refreshButton?.let { updateRefreshButton(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootLayout = requireView().findViewById<CoordinatorLayout>(R.id.webview_container)
        // The top padding keeps the content below the status bar.
        val statusBarHeight = StatusBarInsets().getStatusBarHeight(rootLayout)
        rootLayout.setPadding(0, statusBarHeight, 0, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Any inflation exception gives a null view, which onActivityCreated turns into
        // onLoadFailed.
        return try {
            inflater.inflate(R.layout.fragment_web_view, container, false)
        } catch (e: Exception) {
            logger.logError("WebViewFragment", "Error creating view, possible problem with WebView", e)
            null
        }
    }

    override fun onResume() {
        super.onResume()
        if (view == null) return
        webView.onResume()
        // resumeTimers and pauseTimers act on all WebViews in the process, not only this one.
        webView.resumeTimers()
    }

    override fun onPause() {
        super.onPause()
        if (view == null) return
        webView.onPause()
        webView.pauseTimers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item?.itemId == R.id.action_refresh_stop_loading) {
            webViewModel.onRefreshButtonClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by the host when back is pressed. The returned value is the ViewModel's answer, given
     * whether the WebView has history.
     */
    fun handleBackPress(): Boolean {
        val canGoBack = webView.canGoBack()
        return webViewModel.onBackPressed(canGoBack)
    }

    private fun updateBackButton(backButtonState: BackButtonState?) {
        if (backButtonState == BackButtonDisabled.INSTANCE) {
            backIcon?.setTintList(null)
        } else if (backButtonState == BackButtonEnabled.INSTANCE) {
            backIcon?.setTint(disabledIconTint)
        }

        backButton.isEnabled = backButtonState == BackButtonDisabled.INSTANCE

        backButton.setImageDrawable(backIcon)
    }

    private lateinit var contentState: WebContentState

    private fun applyContentState(newState: WebContentState) {
        // Equal states are skipped so repeated emissions do not toggle visibility or reset the
        // title again.
        if (newState == contentState) return
        contentState = newState
        when (newState) {
            is WebContentPage -> showWebView()
            is WebContentError -> showError(newState)
        }
        setToolbarTitle(newState.toolbarTitle)

    }

    private fun showError(error: WebContentError) {
        // INVISIBLE rather than GONE keeps the WebView's layout while the error view is shown over
        // it.
        webView.visibility = View.INVISIBLE
        val errorView = requireView().findViewById<RelativeLayout>(R.id.web_error)
        errorView.visibility = View.VISIBLE
        val title = requireView().findViewById<TextView>(R.id.web_error_title)
        title.text = error.title
        val text = requireView().findViewById<TextView>(R.id.web_error_text)
        text.text = error.message
    }

    private fun showWebView() {
        webView.visibility = View.VISIBLE
        // Hides any error view left from an earlier error state.
        requireView().findViewById<RelativeLayout>(R.id.web_error).visibility = View.GONE
    }

    private fun goForwardIfPossible() {
        // The guard makes a GoForward event a no-op when there is no forward history; GoBack below
        // works the same way.
        if (webView.canGoForward()) webView.goForward()
    }

    private fun goBackIfPossible() {
        if (webView.canGoBack()) webView.goBack()
    }

    /**
     * Both the page and the error states provide their own toolbar title through this method.
     */
    private fun setToolbarTitle(title: String) {
        (requireView().findViewById<Toolbar>(R.id.webview_toolbar)).title = title
    }
}

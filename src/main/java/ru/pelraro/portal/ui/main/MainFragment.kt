/*
 * A new-tab main screen that stacks a tiles header, search box, informers, news block,
 * recommendation feed and footer into one RecyclerView through a CompositeAdapter, then turns each
 * MainState and MainEvent from the view model into view changes. Setup runs in onActivityCreated
 * in a fixed order: section adapters first, then snapping, search box and bottom bar, and last the
 * view-model observers, so no observer fires before the views it touches exist. User actions
 * travel the other way, from listener objects into mainViewModel callbacks. Several fields are
 * shared by scroll, animation and lifecycle code: animationState decides whether the bottom bar
 * may move, snapped decides whether a zero scroll still reaches the header, and the cached
 * newsState and screenState let repeated equal states be skipped.
 */
package ru.pelraro.portal.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.pelraro.portal.R
import ru.pelraro.portal.dialog.MicrophonePermissionSettingsDialog as VoiceDialogs
import ru.pelraro.portal.interactor.currency.CurrencyInteractor
import ru.pelraro.portal.interactors.weather.ObserveWeatherInteractor as WeatherInteractor
import ru.pelraro.portal.model.RecommendationFeedItem as FeedItem
import ru.pelraro.portal.model.NewsItem as NewsElement
import ru.pelraro.portal.services.analytics.EventLogger as AnalyticsLogger
import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.services.analytics2.FeedStats as MainScreenEventFactory
import ru.pelraro.portal.services.log.Logger
import ru.pelraro.portal.ui.NtpSearchSharedViewModel
import ru.pelraro.portal.ui.main.MainMenuAdapter as MenuAdapter
import ru.pelraro.portal.ui.main.background.BackgroundsModel
import ru.pelraro.portal.ui.main.background.BackgroundsView
import ru.pelraro.portal.ui.main.feed.FeedAdapter
import ru.pelraro.portal.ui.main.feed.FeedItemClickListener
import ru.pelraro.portal.ui.main.feed.FeedListView
import ru.pelraro.portal.ui.main.feed.FeedVisibilityTracker
import ru.pelraro.portal.ui.main.feed.widgets.LoadWithPlaceholderView
import ru.pelraro.portal.ui.main.events.MainEvent
import ru.pelraro.portal.ui.main.news.NewsState
import ru.pelraro.portal.ui.main.news.NewsView
import ru.pelraro.portal.ui.main.tiles.AddTileDialog
import ru.pelraro.portal.ui.main.tiles.TilesHeaderHolder
import ru.pelraro.portal.ui.main.tiles.TilesView
import ru.pelraro.portal.ui.main.tiles.item.Tile
import ru.pelraro.portal.ui.main.widgets.delegated.DelegatedInformers
import ru.pelraro.portal.ui.main.widgets.delegated.currency.CurrencyInformer
import ru.pelraro.portal.ui.main.widgets.delegated.currency.view.CurrencyInformerView
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.HoroscopeInformer
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view.HoroscopeInformerView
import ru.pelraro.portal.ui.main.widgets.delegated.mail.MailInformer
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.MailInformerView
import ru.pelraro.portal.ui.main.widgets.delegated.weather.WeatherInformer
import ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter.WeatherInformerPresenter
import ru.pelraro.portal.ui.main.widgets.delegated.weather.presenter.WeatherInformerPresenterImpl
import ru.pelraro.portal.ui.main.widgets.delegated.weather.view.WeatherInformerView
import ru.pelraro.portal.ui.navigation.MainNavigator
import ru.pelraro.portal.ui.rate.RateAppDialog
import ru.pelraro.portal.ui.search.suggestions.VerticesTabsView
import ru.pelraro.portal.ui.search.suggestions.data.Verticals
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab as Vertical
import ru.pelraro.portal.ui.search.suggestions.OnVerticalSelectedListener
import ru.pelraro.portal.ui.speech.VoiceViewModel as SpeechRecognitionViewModel
import ru.pelraro.portal.ui.widget.PortalWidgetUpdateService
import ru.pelraro.portal.ui.widget.speech_recognition.module.SpeechRecognizingModuleProvider
import ru.pelraro.portal.util.SafeAreasProvider
import ru.pelraro.portal.util.SimpleTextWatcher
import ru.pelraro.portal.resources.ScreenSize as DisplayMetrics
import ru.pelraro.portal.resources.ResourceProviderFactory as ResourceManagerProvider
import ru.pelraro.portal.view.adapter.CompositeAdapter
import ru.pelraro.portal.view.adapter.SingleViewAdapter

/**
 * Only mainViewModel holds screen state; this fragment keeps just the cached copies it needs to
 * skip repeated renders and to coordinate scrolling with the bottom bar.
 */
class MainFragment : androidx.fragment.app.Fragment() {


    /**
     * Created lazily by showMenu and set back to null by dismissMenuSheet, so the menu opened
     * after a dismissal uses a fresh dialog.
     */
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * Unlike bottomSheet, this is never reset to null, so the same dialog object is reused and
     * refilled on each showPopupSheet.
     */
    private var popupSheet: BottomSheetDialog? = null
    private lateinit var bottomBar: MainToolbar
    private lateinit var toolbarBehavior: BottomBarBehavior

    /**
     * Read from resources in setupBottomBar. Used as the starting downward offset when the bar
     * slides in.
     */
    private var bottomBarHeight: Int = 0
    /**
     * Written only by FeedSnapListener.onSnapStateChanged. Read by BottomBarBehavior through its
     * enable condition, and by the scroll listener to decide whether the snap helper may stop a
     * fling.
     */
    private var bottomBarEnabled: Boolean = false


    private lateinit var newsViewAdapter: SingleViewAdapter<NewsView>
    private lateinit var footerViewAdapter: SingleViewAdapter<View>
    private lateinit var informersAdapter: SingleViewAdapter<View>

    private lateinit var feedAdapter: FeedAdapter

    private lateinit var informers: DelegatedInformers

    private lateinit var ntpRecyclerView: FeedListView

    private lateinit var mailInformerView: MailInformer

    private lateinit var favoritesButton: ImageView
    private lateinit var favoritesButtonPulsar: LottieAnimationView


    /**
     * Last news state sent to the news view. It is cleared in onDestroyView so that the first
     * state after the view is rebuilt is not skipped as equal.
     */
    private var newsState: NewsState? = null
    /**
     * Last informers state applied by handleScreenState. It is cleared in onDestroyView for the
     * same reason as newsState.
     */
    private var screenState: InformersState? = null

    private lateinit var newTabPageManager: NewTabPageManager

    private lateinit var adapter: CompositeAdapter //top level adapter
    private lateinit var feedSnapHelper: FeedSnapHelper

    /**
     * Starts as WAITING_FOR_ANIMATION, so revealBottomBar and hideBottomBar do nothing until the
     * first bottomBarState emission runs setBottomBarEnabledAnimated and finishes with
     * NO_ANIMATION.
     */
    private var animationState: AnimationState = AnimationState.WAITING_FOR_ANIMATION
    /**
     * Starts false and is set to true only in resetFeedScroll. Once true, scroll callbacks with dy
     * of 0 are passed to the header as well.
     */
    private var snapped: Boolean = false

    private lateinit var headerAdapter: TilesHeaderHolder // header

    private lateinit var searchBoxView: View
    private lateinit var searchBoxEditText: TextView
    private lateinit var verticesTabsView: VerticesTabsView
    private lateinit var searchBoxMicButton: ImageButton

    private lateinit var loadWithPlaceholderView: LoadWithPlaceholderView
    private lateinit var searchViewAdapter: SingleViewAdapter<View>

    // The views of R.layout.fragment_main used below by their ids.
    private val main_container: View get() = requireView().findViewById(R.id.main_container)
    private val feed_list_view: FeedListView get() = requireView().findViewById(R.id.feed_list_view)
    private val main_bottom_bar: MainToolbar get() = requireView().findViewById(R.id.main_bottom_bar)
    private val main_bottom_bar_menu_button: ImageButton get() = requireView().findViewById(R.id.main_bottom_bar_menu_button)
    private val main_bottom_bar_favorites_button: ImageView get() = requireView().findViewById(R.id.main_bottom_bar_favorites_button)
    private val main_bottom_bar_favorites_button_pulsar: LottieAnimationView
        get() = requireView().findViewById(R.id.main_bottom_bar_favorites_button_pulsar)

    // Short names the code below uses for Fragment methods.
    private fun q(): Context = requireContext()
    private fun s(): FragmentActivity = requireActivity()
    private fun p(): Context? = context
    private fun r(): FragmentActivity? = activity
    private fun t(): Resources = resources
    private fun j(): LifecycleOwner = viewLifecycleOwner
    private fun g(): Lifecycle = lifecycle
    private fun C(): View? = view
    /** The transition that moves this screen out when another one opens over it. */
    private fun c(transition: Any?) = setExitTransition(transition)
    /** The transition that moves this screen back in when the one over it closes. */
    private fun b(transition: Any?) = setReenterTransition(transition)

    //dependencies
    private val backgroundsModel: BackgroundsModel by inject()
    private val displayMetrics: DisplayMetrics by inject()
    private val mainScreenHeightProvider: MainScreenHeightProvider by inject()

    private val sharedViewModel: NtpSearchSharedViewModel by sharedViewModel()
    private val speechRecognitionViewModel: SpeechRecognitionViewModel by sharedViewModel()

    private val navigator: MainNavigator by inject()
    private val mainViewModel: MainFragmentViewModel by viewModel<MainFragmentViewModelImpl>()

    //listeners
    private val tilesListener: TilesListener = TilesListener()
    private val newsListener = NewsListener()

    // reports which feed sections become visible or hidden while scrolling
    private val feedItemClickListener = object : FeedVisibilityTracker() {
        // Positions are rows of the whole composite list. getItemInfo maps a row to the section
        // adapter that owns it and to its localPosition inside that section, so feed rows are
        // reported by their index within the feed.
        override fun onItemShown(position: Int) {
            val adapterItemInfo = adapter.getItemInfo(position)
            val itemAdapter = adapterItemInfo.adapter
            if (itemAdapter == newsViewAdapter) {
                mainViewModel.onNewsBlockShown()
            } else if (itemAdapter == feedAdapter) {
                mainViewModel.onFeedItemShown(adapterItemInfo.localPosition)
            } else if (itemAdapter == footerViewAdapter) {
                mainViewModel.onFooterShown()
            }
        }

        // Only feed rows report hiding; news and footer report only when they are shown.
        override fun onItemHidden(position: Int) {
            val adapterItemInfo = adapter.getItemInfo(position)
            if (adapterItemInfo.adapter == feedAdapter) {
                mainViewModel.onFeedItemHidden(adapterItemInfo.localPosition)
            }
        }
    }

    /**
     * The pulsar view's visibility changes here, but starting or stopping its animation is left to
     * the caller.
     */
    private fun setFavoritesIcon(resId: Int, visibility: Int) {
        favoritesButton.setImageResource(resId)
        favoritesButtonPulsar.visibility = visibility
    }


    /**
     * The dialog is built once per open. If it is already showing, only the rows of the
     * RecyclerView already inside it are replaced, so repeated Opened states update the items
     * without re-inflating or re-showing.
     */
    private fun showMenu(items: List<MenuAdapter.MainMenuItem>) {
        if (bottomSheet == null) {
            bottomSheet = BottomSheetDialog(q())
        }
        bottomSheet?.apply {
            if (!isShowing) {
                // This listener reports user dismissals. dismissMenuSheet clears it before
                // dismissing, so closing the sheet from code is not reported back as a user
                // action.
                setOnDismissListener { mainViewModel.onMenuDismissed() }
                val contentView = s().layoutInflater.inflate(R.layout.main_menu_bottom_sheet, null)

                val layoutManager = LinearLayoutManager(q())
                val feedbackRecyclerView = contentView.findViewById<RecyclerView>(R.id.ntp_menu_recycler_view)
                val menuAdapter = MenuAdapter(MenuItemClickListener())

                feedbackRecyclerView.apply {
                    adapter = menuAdapter
                    this.layoutManager = layoutManager
                    itemAnimator = null
                }

                setContentView(contentView)

                // The inflated layout is placed inside a parent frame owned by the dialog.
                // Painting that frame transparent lets the layout's own background show.
                val parent = contentView.parent as View
                parent.setBackgroundColor(
                    androidx.core.content.ContextCompat.getColor(q(), R.color.transparent)
                )

                menuAdapter.setItems(items)

                show()
            } else {
                // The recycler found in the showing dialog is used only if its adapter is a
                // MenuAdapter; otherwise the update is dropped silently.
                findViewById<RecyclerView>(R.id.ntp_menu_recycler_view)
                    ?.adapter
                    ?.takeIf {
                        it is MenuAdapter
                    }?.let {
                        it as MenuAdapter
                    }?.let { adapter ->
                        adapter.setItems(items)
                    }
            }
        }
    }

    /**
     * The view model's informers state changes the screen config's scrollAvoidTop flag: false for
     * Empty and true for Loaded. After every config change, the informers and the tiles header
     * recompute their heights.
     */
    private fun handleScreenState(state: InformersState) {

        val changeHeight = { newConfig: MainScreenHeightProvider.ScreenConfig ->
            mainScreenHeightProvider.updateConfig(newConfig)
            informers.updateHeight()
            headerAdapter.updateHeight()
        }

        // States equal to the cached one are ignored. screenState is updated before any delay, so
        // an equal state arriving during the 3000 ms wait does not schedule the work a second
        // time.
        if (screenState != state) {
            screenState = state
            when (state) {
                InformersState.Empty -> {
                    informers.hideLoading()
                    changeHeight(
                        mainScreenHeightProvider.config.copy(scrollAvoidTop = false)
                    )
                }

                is InformersState.Loaded -> {
                    val loadingScrollModel = mainScreenHeightProvider.config.copy(scrollAvoidTop = true)

                    // With delayed set, the height change and the informer display are posted 3000
                    // ms later on the list view. Both run together, so the height and the content
                    // stay in step.
                    if (state.delayed) {
                        ntpRecyclerView.postDelayed({
                            changeHeight(loadingScrollModel)
                            informers.showInformers(state.items)
                        }, 3000)
                    } else {
                        changeHeight(loadingScrollModel)
                        informers.showInformers(state.items)
                    }
                }
            }
        }
    }

    /**
     * Each rate-app event kind maps to one dialog type, shown through the activity's fragment
     * manager under a fixed tag.
     */
    private fun handleNavEvent(navEvent: MainEvent.RateApp) {
        val type = when (navEvent) {
            MainEvent.RateApp.Simple -> RateAppDialog.Type.SIMPLE
            MainEvent.RateApp.Cool -> RateAppDialog.Type.COOL
        }

        RateAppDialog
            .newInstance(type)
            .show(s().supportFragmentManager, "app-rate-dialog")
    }

    private fun setVisibleAnimatedFor(event: MainEvent.AnimateInformer) {
        informers.setVisibleAnimated(event.informer, event.position)
    }

    /**
     * One-off events from the view model, as opposed to the persistent state drawn by renderState.
     */
    private fun handleEvent(event: MainEvent) {
        when (event) {
            MainEvent.ShowFeedbackCancel -> showFeedbackCancel()
            MainEvent.ScrollBack -> scrollFeedBack()
            MainEvent.ScrollToTop -> scrollFeedToTop()
            is MainEvent.ShowMenu -> showMenu(event.items)
            is MainEvent.StartVoiceInput -> speechRecognitionViewModel.startRecognition(event.request)
            is MainEvent.ShowInformer -> showInformer(event.type)
            is MainEvent.AnimateInformer -> setVisibleAnimatedFor(event)
            is MainEvent.RateApp -> handleNavEvent(event)
            MainEvent.ScrollToNews -> scrollToNews()
        }
    }

    private fun showFeedbackCancel() {
        informers.showFeedbackCancel()
    }

    private fun showInformer(type: InformerType) {
        when (type) {
            InformerType.WEATHER ->
                informers.showInformer(WeatherInformerView::class.java)

            InformerType.EMAIL ->
                informers.showInformer(MailInformerView::class.java)

            InformerType.CURRENCY ->
                informers.showInformer(CurrencyInformerView::class.java)

            InformerType.HORO ->
                informers.showInformer(HoroscopeInformerView::class.java)
            // InformerType.NONE asks for no informer, so nothing is shown.
            InformerType.NONE -> {

            }
        }

    }

    /**
     * Equal states are not pushed again, which spares the news view redundant redraws.
     */
    private fun updateNewsState(state: NewsState) {
        if (newsState != state) {
            newsState = state
            newsViewAdapter.view.setState(state)
        }
    }

    /**
     * Every branch except Backgrounds ends by closing the backgrounds popup. The two sheets are
     * therefore never both open through this method.
     */
    private fun updateMenuState(state: MainState.MenuState) {
        when (state) {

            is MainState.MenuState.Opened -> showMenu(state.items)

            is MainState.MenuState.Backgrounds -> {
                dismissMenuSheet()
                showPopupSheet()
                // The early return skips dismissPopupSheet below; without it the popup just opened
                // would be closed again.
                return
            }

            is MainState.MenuState.Closed -> {
                dismissMenuSheet()
            }
        }

        dismissPopupSheet()
    }

    /**
     * Applied on every state emission. Each step either checks for change itself (informers, news,
     * menu dialogs) or simply resets its view, so equal repeats cost little.
     */
    private fun renderState(state: MainState) {

        feedAdapter.setItems(state.feed.items)

        handleScreenState(state.informersState)

        updateMenuState(state.menuState)
        informers.setCitySuggest(state.citySuggest)

        updateNewsState(state.newsState)
        setNewsState(state.footerState)
        setFavoritesButton(state.favoritesState)
    }
    private fun setFavoritesButton(state: MainState.FavoritesState) {
        when (state) {
            MainState.FavoritesState.Default -> {
                setFavoritesIcon(R.drawable.ic_favorites, View.GONE)
                favoritesButtonPulsar.cancelAnimation()
            }
            MainState.FavoritesState.Selected -> {
                setFavoritesIcon(R.drawable.ic_favorites_filled, View.GONE)
                favoritesButtonPulsar.cancelAnimation()
            }
            MainState.FavoritesState.Highlighted -> {
                setFavoritesIcon(R.drawable.ic_favorites_filled, View.VISIBLE)
                playPulsarAnimation()
            }
        }
    }

    private fun setNewsState(state: MainState.FooterState) {
        when (state) {
            MainState.FooterState.Loading -> loadWithPlaceholderView.showLoading()
            MainState.FooterState.Loaded -> loadWithPlaceholderView.hide()
            is MainState.FooterState.Error -> loadWithPlaceholderView.showPlaceholder(state.title, state.message)
            is MainState.FooterState.Empty -> loadWithPlaceholderView.showPlaceholder(state.title, state.message)
        }
    }

    private fun renderSearchState(state: SearchState) {
        sharedViewModel.setSearchQuery(state.query)
        // Transitions are set just before navigating, so they apply to the search screen opening
        // over this one. onStart clears them again.
        setupTransitions()
        navigator.showSearch(state.isOpened, searchBoxView, searchBoxMicButton)
    }

    /**
     * Keeps the shared view model and the tab strip showing the same vertical when the view model
     * picks one.
     */
    private fun setSearchQueryAndFocus(vertex: Vertical) {
        sharedViewModel.selectVertical(vertex)
        verticesTabsView.select(vertex)
    }


    /**
     * Enabling slides the bar up from bottomBarHeight below its place over 700 ms. Disabling shows
     * it at once. Both paths end in onAnimationFinished, which sets NO_ANIMATION and re-registers
     * the toolbar scroll behavior.
     */
    private fun setBottomBarEnabledAnimated(enabled: Boolean) {
        val onAnimationFinished = {
            animationState = AnimationState.NO_ANIMATION
            ntpRecyclerView.removeOnScrollListener(toolbarBehavior)
            ntpRecyclerView.addOnScrollListener(toolbarBehavior)
        }
        if (enabled) {
            animationState = AnimationState.WAITING_FOR_ANIMATION
            bottomBar.setVisibility(View.GONE)
            bottomBar.setTranslationY(bottomBarHeight.toFloat())
            // The animation starts on the next frame, after the GONE state and the offset have
            // taken effect. The bar becomes visible only when the animation really starts, so it
            // does not flash at its final position.
            bottomBar.post {
                bottomBar.animate().translationY(0f).setDuration(700)
                    .setListener(object : AnimatorListenerAdapter() {

                        override fun onAnimationEnd(animation: Animator?) {
                            onAnimationFinished()
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            animationState = AnimationState.ANIMATING
                            bottomBar.setVisibility(View.VISIBLE)
                        }
                    }).start()
            }


        } else {
            bottomBar.setVisibility(View.VISIBLE)
            onAnimationFinished()
        }
    }

    /**
     * The tooltip reuses the button's content description, so both say the same thing.
     */
    private fun setupFavoritesButton() {
        favoritesButton = main_bottom_bar_favorites_button
        favoritesButton.setOnClickListener { mainViewModel.onFavoritesClick() }
        TooltipCompat.setTooltipText(favoritesButton, favoritesButton.contentDescription)
        favoritesButtonPulsar = main_bottom_bar_favorites_button_pulsar
    }


    /**
     * Must run after setupFeedList, because the search layout is inflated by searchViewAdapter
     * there. It also depends on setMicAvailable having been called first, since updateMicButton
     * reads that value only once here.
     */
    private fun setupSearchBox() {


        searchBoxView = searchViewAdapter.view.findViewById(R.id.search_box)

        verticesTabsView = searchViewAdapter.view.findViewById(R.id.ntp_vertices_tabs_view)
        verticesTabsView.setOnVerticalSelectedListener(object : OnVerticalSelectedListener {
            override fun onVerticalSelected(vertical: Vertical) {
                mainViewModel.onVerticalSelected(vertical)
            }
        })

        verticesTabsView.setVerticals(Verticals.defaultVerticals())
        // The vertical already chosen in the shared view model wins. Vertical.SEARCH is used only
        // when none is set.
        val selectedVertex = sharedViewModel.selectedVertical.value ?: Vertical.SEARCH
        verticesTabsView.select(selectedVertex)


        searchBoxMicButton = searchBoxView.findViewById(R.id.search_box_mic)
        searchBoxMicButton.setImageDrawable(
            androidx.core.content.ContextCompat.getDrawable(s(), R.drawable.ic_mic)
        )

        searchBoxMicButton.setOnClickListener { mainViewModel.onMicClick() }

        updateMicButton()

        // A null value is treated like false, so the microphone-settings dialog opens only on an
        // explicit true.
        speechRecognitionViewModel.inputActive.observe(j(), Observer<Boolean> { isInputActive ->
            if (isInputActive != null && isInputActive) {
                VoiceDialogs.show(s().supportFragmentManager)
            }
        })
        // Blank or null recognition results are dropped, so only non-empty spoken text becomes a
        // query.
        speechRecognitionViewModel.recognizedText.observe(j(), Observer<String> { text ->
            if (!text.isNullOrBlank()) {
                mainViewModel.onVoiceQuery(text)
            }

        })

        searchBoxEditText = searchBoxView.findViewById(R.id.search_box_text)
        searchBoxEditText.setHint(R.string.search_or_type_url)
        searchBoxEditText.setOnClickListener { mainViewModel.onSearchBoxClick() }
        searchBoxEditText.addTextChangedListener(
            object :
                SimpleTextWatcher() {
                // Typed text is passed on and the box is cleared at once. Clearing calls
                // afterTextChanged again with empty text, and the empty check returns early, so
                // the loop stops after one pass.
                override fun afterTextChanged(s: Editable) {
                    super.afterTextChanged(s)

                    if (s.isEmpty()) return

                    mainViewModel.onSearchTextEntered(s.toString())
                    searchBoxEditText.text = ""
                }

            })

    }


    /**
     * Must run before setupFeedList, because the informer factories read the newTabPageManager
     * lateinit field. Each informer opens links only through navigator.openUrl.
     */
    private fun setupNewTabPageManager() {
        newTabPageManager = object : NewTabPageManager {
            override fun openUrl(url: String) {
                navigator.openUrl(url)
            }
        }
    }


    /**
     * The interactor is a lazy delegate local to this call. It is resolved when the presenter is
     * built, so every call asks Koin again.
     */
    private fun createWeatherInformer(): WeatherInformer {
        val weatherInteractor: WeatherInteractor by inject()
        val presenter: WeatherInformerPresenter = WeatherInformerPresenterImpl(weatherInteractor)
        return WeatherInformer(presenter, newTabPageManager)
    }

    private fun createCurrencyInformer(): CurrencyInformer {
        val currencyInteractor: CurrencyInteractor by inject()
        return CurrencyInformer(currencyInteractor, newTabPageManager)
    }


    private fun createHoroscopeInformer(): HoroscopeInformer {
        return HoroscopeInformer(newTabPageManager)
    }

    /**
     * Besides returning the informer, this keeps it in mailInformerView.
     */
    private fun createMailInformer(): MailInformer {
        val resourceManager = ResourceManagerProvider.get(p())
        mailInformerView = MailInformer(resourceManager)

        return mailInformerView
    }

    /**
     * Visibility tracking is only attached here. Reports start once resetFeedScroll calls
     * startTracking.
     */
    private fun setupFeedListeners() {
        ntpRecyclerView.addOnScrollListener(feedItemClickListener)
        ntpRecyclerView.addOnChildAttachStateChangeListener(AlphaResetListener())
    }


    /**
     * Ignored while the bar is waiting or animating, so scrolling cannot fight the slide-in.
     * Resetting toolbarBehavior after showing restarts its scroll tracking from the revealed
     * position.
     */
    private fun revealBottomBar() {
        if (animationState != AnimationState.NO_ANIMATION) return
        bottomBar.show()
        toolbarBehavior.reset()
    }

    /**
     * Has the same animation guard as revealBottomBar.
     */
    private fun hideBottomBar() {
        if (animationState != AnimationState.NO_ANIMATION) return
        bottomBar.hide()
    }

    /**
     * A missing value counts as unavailable and hides the button.
     */
    private fun updateMicButton() {
        val isMicAvailable = sharedViewModel.isMicAvailable.value ?: false
        searchBoxMicButton.visibility = if (!isMicAvailable) View.GONE else View.VISIBLE
    }

    /**
     * All observers use the view's lifecycle owner, so updates stop when the view is destroyed and
     * resume on the new view.
     */
    private fun observeViewModel() {
        mainViewModel
            .state.observe(j(),
                Observer { state ->
                    renderState(state)
                })

        mainViewModel
            .selectedVertical.observe(j(),
                Observer { vertex ->
                    setSearchQueryAndFocus(vertex)
                })

        mainViewModel
            .events.observe(j(),
                Observer { event ->
                    handleEvent(event)
                })

        mainViewModel
            .tiles.observe(j(),
                Observer { tiles ->
                    setTiles(tiles)
                })

        mainViewModel
            .feedLoaded.observe(j(),
                Observer { onFeedLaidOut() })

        mainViewModel
            .feedShown.observe(j(),
                Observer { resetFeedScroll() })

        mainViewModel
            .bottomBarState.observe(j(),
                Observer { isEnabled ->
                    setBottomBarEnabledAnimated(isEnabled.enabled)
                })

        mainViewModel
            .newsTab.observe(j(),
                Observer { tabIndex ->
                    newsViewAdapter.view.selectTab(tabIndex.tab)
                })

        mainViewModel
            .searchState.observe(j(),
                Observer { state ->
                    renderSearchState(state)
                })
    }

    /**
     * The first 500 ms delay runs after the current frame work. The news block is reset and the
     * list scrolls; 500 ms later the bottom bar is hidden, if animationState allows.
     */
    private fun scrollToNews() {
        ntpRecyclerView.postDelayed({
            newsViewAdapter.view.resetScroll()
            // Position 3 is the fourth row of the composite list.
            ntpRecyclerView.smoothScrollToPosition(3)
            ntpRecyclerView.postDelayed({
                hideBottomBar()
            }, 500)
        }, 500)
    }

    /**
     * The dismiss listener is cleared first so that onMenuDismissed is not reported for this
     * programmatic close. The field is then nulled so that the next showMenu builds a new dialog.
     */
    private fun dismissMenuSheet() {
        bottomSheet?.setOnDismissListener(null)
        bottomSheet?.dismiss()
        bottomSheet = null
    }

    /**
     * The Lottie composition is loaded once, asynchronously, and set to repeat forever from the
     * start. Later calls reuse the loaded composition and only restart playback.
     */
    private fun playPulsarAnimation() {
        if (favoritesButtonPulsar.composition == null) {
            LottieCompositionFactory
                .fromRawRes(q(), R.raw.pulsar)
                .addListener {
                    favoritesButtonPulsar.setComposition(it)
                    favoritesButtonPulsar.repeatMode = ValueAnimator.RESTART
                    favoritesButtonPulsar.repeatCount = ValueAnimator.INFINITE
                    favoritesButtonPulsar.playAnimation()
                }
        } else {
            favoritesButtonPulsar.playAnimation()
        }
    }

    /**
     * Does nothing while the popup is showing. Otherwise it installs a fresh BackgroundsView and
     * dismiss listener on the reused dialog.
     */
    private fun showPopupSheet() {
        if (popupSheet == null) {
            popupSheet = BottomSheetDialog(q())
        }
        popupSheet?.apply {
            if (isShowing) return@apply
            setOnDismissListener { mainViewModel.onBackgroundsDismissed() }

            val backgroundsView =
                BackgroundsView(q())

            backgroundsView.setModel(backgroundsModel)

            setContentView(backgroundsView)

            // Dimming behind the dialog is turned off, so the screen underneath stays fully lit
            // while backgrounds are chosen.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            show()
        }
    }

    /**
     * The listener is cleared first so onBackgroundsDismissed is not reported for closes started
     * from code.
     */
    private fun dismissPopupSheet() {
        popupSheet?.setOnDismissListener(null)
        popupSheet?.dismiss()
    }

    /**
     * Scrolls smoothly back about three rows and, 100 ms later, jumps to the top with
     * scrollFeedToTop. For example, a first visible row of 7 targets row 4, and a first visible
     * row of 2 targets row 0.
     */
    private fun scrollFeedBack() {
        val currentPosition = ntpRecyclerView.layoutManager.findFirstVisibleItemPosition()
        ntpRecyclerView.smoothScrollToPosition(if (currentPosition >= 3) currentPosition - 3 else 0)
        Handler().postDelayed({ scrollFeedToTop() }, 100)
    }

    /**
     * Stops any fling, then moves the list up by the tiles offset without normal scroll callbacks.
     * The header is told about the same offset directly, since the silent scroll does not reach
     * it.
     */
    private fun scrollFeedByOffset() {
        ntpRecyclerView.stopScroll()
        val scrollOffset = computeScrollOffset()
        ntpRecyclerView.scrollSilently(0, -scrollOffset)
        headerAdapter.onScrolled(scrollOffset)
        revealBottomBar()
    }

    /**
     * Posted so that it runs after the freshly loaded feed is laid out. The lifecycle check skips
     * the work if the fragment has stopped before the post runs.
     */
    private fun onFeedLaidOut() {
        ntpRecyclerView.post {
            if (g().currentState.isAtLeast(Lifecycle.State.STARTED)) {
                scrollFeedByOffset()
                resetFeedScroll()
                mainViewModel.onFeedReloaded(informers.visibleInformers)
            }
        }
    }


    /**
     * Restarts visibility reporting and lets zero-distance scrolls reach the header from now on.
     */
    private fun resetFeedScroll() {
        feedItemClickListener.startTracking()
        snapped = true
    }

    /**
     * Places row 0 with its top at -scrollOffset, pulled up by the tiles' expanded minus collapsed
     * height. The header and bottom bar are then synced as in scrollFeedByOffset.
     */
    private fun scrollFeedToTop() {
        ntpRecyclerView.stopScroll()
        val scrollOffset = computeScrollOffset()
        ntpRecyclerView.layoutManager
            .scrollToPositionWithOffset(0, -scrollOffset)
        headerAdapter.onScrolled(scrollOffset)
        revealBottomBar()
    }

    /**
     * The gap between expanded and collapsed tiles height, or 0 when no tiles section is found.
     * For example, 320 px expanded and 120 px collapsed give 200 px.
     */
    private fun computeScrollOffset(): Int {
        return if (hasTilesItem())
            mainScreenHeightProvider.dimensions.tilesHeight - mainScreenHeightProvider.dimensions.tilesCollapsedHeight
        else 0
    }

    /**
     * Looks up the tiles section by its ItemType id in the composite adapter.
     */
    private fun hasTilesItem() = adapter.findAdapter(ItemType.TILES.id) != null

    /**
     * Whenever insets arrive, the screen config is rebuilt from the current screen height, top
     * inset and cutout, keeping the existing scrollAvoidTop. Dependent views react only when
     * updateConfig returns true.
     */
    private fun setupWindowInsets() {
        main_container.setOnApplyWindowInsetsListener { _, insets ->
            val safeAreasProvider = SafeAreasProvider()
            val hasCutout = C()?.let { safeAreasProvider.hasCutout(it) } ?: false
            val screenHeight = displayMetrics.screenHeight
            val top = safeAreasProvider.getTopInset(insets)
            val state = MainScreenHeightProvider.ScreenConfig(
                displayHeight = screenHeight,
                safeAreaTopInset = top,
                hasCutOutInsets = hasCutout,
                scrollAvoidTop = mainScreenHeightProvider.config.scrollAvoidTop
            )
            if (mainScreenHeightProvider.updateConfig(state)) {
                // With a top inset present, the list is moved up by the tiles offset again, so the
                // collapsed header stays aligned.
                if (insets.systemWindowInsetTop > 0) {
                    ntpRecyclerView.scrollSilently(0, -computeScrollOffset())
                }
                headerAdapter.updateHeight()
                informers.updateHeight()
            }
            // The returned insets have their system window part consumed, so child views do not
            // apply the same insets again.
            insets.consumeSystemWindowInsets()
        }
    }

    /**
     * ntpRecyclerView must be assigned before setupTiles, because every SingleViewAdapter and the
     * header are built against it.
     */
    private fun setupFeedList() {
        ntpRecyclerView = feed_list_view
        setupTiles()
        ntpRecyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            private val gesture = GestureDetector(r(), TapListener())
            override fun onInterceptTouchEvent(rv: RecyclerView, motionEvent: MotionEvent): Boolean {
                // Any single tap outside the tiles header row counts as a feed tap. TapListener
                // makes the detector return true only on single-tap-up.
                if (gesture.onTouchEvent(motionEvent)
                    && rv.findChildViewUnder(motionEvent.x, motionEvent.y) != headerAdapter.headerView
                ) {
                    mainViewModel.onFeedTap()
                }
                // Returning false never intercepts, so the list and its rows still handle the
                // touch normally.
                return false
            }
        })
        ntpRecyclerView.itemAnimator = null
        ntpRecyclerView.adapter = adapter
        // The snap helper is looked up only when a scroll happens, so it may be created later, in
        // setupFeedSnap.
        ntpRecyclerView.setScrollListener(object : FeedListView.ScrollListener {
            override fun onScrolled(dx: Int, dy: Int) {
                val layoutManager = ntpRecyclerView.layoutManager

                // A scroll callback with dy of 0 is treated as a reason to hide the bar. Later
                // scrolls may reveal it again through toolbarBehavior.
                if (dy == 0) {
                    hideBottomBar()
                }
                if (dy != 0 || snapped) {
                    headerAdapter.onScrolled(dy)
                }
                // While the bottom bar is not enabled, the snap helper may stop the list at its
                // snap point, ending any fling there.
                if (!bottomBarEnabled && feedSnapHelper.shouldStopScroll(layoutManager)) {
                    ntpRecyclerView.stopScroll()
                }
                mainViewModel.onScrolled(dy)
                mainViewModel.onFeedPositionChanged(
                    layoutManager.findLastVisibleItemPosition(),
                    layoutManager.itemCount
                )
            }
        })
    }

    /**
     * Builds the sections in dependency order, header first, and registers them under the ItemType
     * ids. MapOrder.ID_ORDER lists them by id. notifyDataSetChanged then builds the list with
     * every section in place.
     */
    private fun setupTiles() {
        setupAdapters()

        searchViewAdapter =
            SingleViewAdapter(ntpRecyclerView, R.layout.new_tab_page_search)
        setupInformers()
        newsViewAdapter = SingleViewAdapter(ntpRecyclerView, R.layout.news_item)

        val logger: Logger by inject()
        val analyticsLogger: AnalyticsLogger by inject()
        val mainScreenEventFactory: MainScreenEventFactory by inject()

        feedAdapter = FeedAdapter(
            q(),
            FeedItemListenerImpl(),
            logger,
            analyticsLogger,
            mainScreenEventFactory
        )

        setupFooter()
        adapter = CompositeAdapter(CompositeAdapter.MapOrder.ID_ORDER)
        adapter.addAdapter(ItemType.TILES.id, headerAdapter)
        adapter.addAdapter(ItemType.SEARCH.id, searchViewAdapter)
        adapter.addAdapter(ItemType.INFORMERS.id, informersAdapter)
        adapter.addAdapter(ItemType.NEWS.id, newsViewAdapter)
        adapter.addAdapter(ItemType.FEED.id, feedAdapter)
        adapter.addAdapter(ItemType.FOOTER.id, footerViewAdapter)
        adapter.notifyDataSetChanged()
    }

    /**
     * The informers are attached to the inflated informers layout together with the shared height
     * provider. Their expand, collapse and city answers are passed on to the view model.
     */
    private fun setupInformers() {
        informersAdapter =
            SingleViewAdapter(ntpRecyclerView, R.layout.informers_view)

        informers = DelegatedInformers()
        informers.attach(informersAdapter.view, mainScreenHeightProvider)

        informers.setListener(object : DelegatedInformers.Listener {
            override fun onInformerExpanded() {
                mainViewModel.onInformerExpanded()
            }

            override fun onInformerCollapsed() {
                mainViewModel.onInformerCollapsed()
            }

            override fun onCityConfirmed() {
                mainViewModel.onCitySuggestAccepted()
            }

            override fun onCityDismissed() {
                mainViewModel.onCitySuggestDeclined()
            }
        })
        // The delegates are created here, which is why newTabPageManager must already exist.
        informers.setDelegates(
            createWeatherInformer(),
            createMailInformer(),
            createCurrencyInformer(),
            createHoroscopeInformer()
        )
    }

    /**
     * The footer's retry button is wired to the view model here. Its loading and placeholder
     * states are driven later from FooterState.
     */
    private fun setupFooter() {
        footerViewAdapter =
            SingleViewAdapter(ntpRecyclerView, R.layout.ntp_feed_footer)
        loadWithPlaceholderView = footerViewAdapter.view.findViewById(R.id.loading_with_placeholder)
        loadWithPlaceholderView.setOnBtnClickListener { mainViewModel.onRetryClick() }
    }

    /**
     * Creates the tiles header. It shares mainScreenHeightProvider with the informers, snap helper
     * and insets code, and reports expand or collapse to the view model.
     */
    private fun setupAdapters() {
        headerAdapter =
            TilesHeaderHolder(
                ntpRecyclerView,
                mainScreenHeightProvider,
                object : TilesHeaderHolder.TilesHeaderListener {

                    override fun onTilesExpanded() {
                        mainViewModel.onTilesExpanded()
                    }

                    override fun onTilesCollapsed() {
                        mainViewModel.onTilesCollapsed()
                    }
                }
            )
    }

    /**
     * Must follow setupFeedList, because it attaches to ntpRecyclerView.
     */
    private fun setupFeedSnap() {
        feedSnapHelper =
            FeedSnapHelper(mainScreenHeightProvider)
        feedSnapHelper.setListener(FeedSnapListener())
        feedSnapHelper.attach(ntpRecyclerView)
    }

    private fun setupBottomBar() {
        bottomBar = main_bottom_bar
        // The behavior reads bottomBarEnabled each time through this condition, so it follows
        // snap-state changes without being rebuilt.
        toolbarBehavior = BottomBarBehavior(object : BottomBarBehavior.EnableCondition {
            override fun isEnabled(): Boolean {
                return bottomBarEnabled
            }
        }, bottomBar)
        bottomBarHeight = t().getDimensionPixelSize(R.dimen.ntp_bottom_bar_height)
        main_bottom_bar_menu_button
            .setOnClickListener { mainViewModel.onMenuClick() }


        main_bottom_bar_menu_button.apply {
            TooltipCompat.setTooltipText(this, this.contentDescription)
        }

        setupFavoritesButton()
    }

    private fun setTiles(tiles: List<Tile>) {
        headerAdapter.setTiles(tiles)
    }

    /**
     * Both transitions animate only the header view. c sets the exit slide and b sets the reenter
     * slide.
     */
    private fun setupTransitions() {

        var swipeGesture =
            androidx.transition.Slide(48)
        swipeGesture.addTarget(R.id.ntp_header_view)

        var swipeDownBuilder =
            androidx.transition.Slide(80)

        swipeDownBuilder.addTarget(R.id.ntp_header_view)

        c(swipeGesture)

        b(swipeDownBuilder)
    }

    /**
     * Menu taps go to the view model, which answers with a new menu state.
     */
    inner class MenuItemClickListener : MenuAdapter.Listener {
        override fun onItemClick(item: MenuAdapter.MainMenuItem) {
            mainViewModel.onMenuItemClick(item)
        }
    }

    /**
     * Snap direction is reported to the view model, while the snap state only updates
     * bottomBarEnabled locally.
     */
    inner class FeedSnapListener : FeedSnapHelper.Listener {
        override fun onSnapToFeed() {
            mainViewModel.onSnapToFeed()
        }

        override fun onSnapStateChanged(enabled: Boolean) {
            bottomBarEnabled = enabled
        }

        override fun onSnapToHeader() {
            mainViewModel.onSnapToHeader()
        }
    }

    inner class FeedItemListenerImpl : FeedItemClickListener {
        override fun onFeedItemClick(feedItem: FeedItem) {
            mainViewModel.onFeedItemClick(feedItem)
        }
    }

    /**
     * The view model is told about the click before the dialog is shown.
     */
    inner class TilesListener : TilesView.Listener {
        override fun onAddTileClick() {
            val dialog = AddTileDialog()
            mainViewModel.onAddTileClick()
            dialog.show(s().supportFragmentManager, "add-tile-dialog")
        }
    }

    /**
     * Passes every news view interaction straight to the view model.
     */
    inner class NewsListener : NewsView.OnNewsClickListener {
        override fun onMoreNewsClick() {
            mainViewModel.onMoreNewsClick()
        }

        override fun onNewsClick(element: NewsElement) {
            mainViewModel.onNewsClick(element)
        }

        override fun onNewsSwiped() {
            mainViewModel.onNewsSwiped()
        }

        override fun onRetryClick() {
            mainViewModel.onNewsRetryClick()
        }

    }

    /**
     * A row whose alpha was changed while on screen comes back fully opaque when it is attached
     * again.
     */
    private class AlphaResetListener : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            view.alpha = 1f
        }

        override fun onChildViewDetachedFromWindow(view: View) = Unit
    }

    /**
     * Claims single-tap-up so the GestureDetector in setupFeedList returns true for taps and false
     * for scrolls or flings.
     */
    private class TapListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent?): Boolean = true
    }

    /**
     * Section ids for the composite adapter. With ID_ORDER they also set the top-to-bottom order
     * of the sections.
     */
    private enum class ItemType(val id: Int) {
        TILES(1),
        SEARCH(2),
        INFORMERS(3),
        NEWS(4),
        FEED(5),
        FOOTER(6)
    }

    companion object {
        fun newInstance() = MainFragment()
    }


    /**
     * Posted so that the offset is computed after the current main-thread work, once any pending
     * layout has run.
     */
    override fun onResume() {
        super.onResume()
        Handler().post {
            val scrollOffset = computeScrollOffset()
            mainViewModel.onResumed(scrollOffset)
        }
    }

    /**
     * Both sheets are closed with their listeners cleared first, so pausing is not reported as a
     * user dismissal.
     */
    override fun onPause() {
        super.onPause()
        dismissMenuSheet()
        dismissPopupSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_main, container, false)

    /**
     * The result is whatever the view model returns; the fragment adds no logic of its own.
     */
    fun onBackPressed(): Boolean = mainViewModel.onBackPressed()

    /**
     * Back handling for the activity: true when the tiles were in edit mode, which this back
     * press ends; false when the screen has nothing to undo.
     */
    fun isTileModeActive(): Boolean = onBackPressed()

    /**
     * The ordering inside this method carries the setup's dependencies: the page manager before
     * informers, the mic flag before the search box, and the list before the snap helper and the
     * listeners.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The shared vertical is reset to SEARCH on each view creation, before setupSearchBox
        // reads it.
        sharedViewModel.selectVertical(Vertical.SEARCH)

        setupNewTabPageManager()

        displayMetrics.refresh()
        // Gives the height provider a first config from the view's own insets before any inset
        // callback arrives.
        C()?.let {
            val safeAreasProvider = SafeAreasProvider()
            val state = MainScreenHeightProvider.ScreenConfig(
                displayHeight = displayMetrics.screenHeight,
                safeAreaTopInset = safeAreasProvider.getViewTopInset(it),
                hasCutOutInsets = safeAreasProvider.hasCutout(it),
                scrollAvoidTop = mainScreenHeightProvider.config.scrollAvoidTop
            )
            mainScreenHeightProvider.updateConfig(state)
        }

        setupWindowInsets()
        val speechRecognizingModule =
            SpeechRecognizingModuleProvider.get(q())
        // Availability is checked once per view creation; updateMicButton reads it only in
        // setupSearchBox.
        sharedViewModel.setMicAvailable(speechRecognizingModule.isRecognitionAvailable())

        //initViews
        setupFeedList()
        setupFeedSnap()
        setupSearchBox()
        setupBottomBar()
        setupFeedListeners()
        // Registered last, so any state already held by the view model is drawn onto views that
        // are fully built.
        observeViewModel()
    }

    /**
     * Informers start and the current visible set is reported before the tiles and news listeners
     * are attached.
     */
    override fun onStart() {
        super.onStart()
        PortalWidgetUpdateService.requestUpdate(q())

        informers.start()

        mainViewModel.onStarted(informers.visibleInformers)
        headerAdapter.setTilesListener(tilesListener)
        newsViewAdapter.view.setOnNewsClickListener(newsListener)
        // Clears the transitions that renderSearchState set, so they do not apply to navigation
        // started for other reasons.
        c(null as Any?)
        b(null as Any?)
    }

    /**
     * Stops informers, visibility tracking, tiles header and news view before telling the view
     * model, mirroring onStart.
     */
    override fun onStop() {
        super.onStop()
        informers.stop()

        feedItemClickListener.stopTracking()

        headerAdapter.release()

        newsViewAdapter.view.stop()

        mainViewModel.onViewStopped()

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Resetting the caches ensures that the first render on a rebuilt view is applied even if
        // the state is unchanged.
        newsState = null
        screenState = null

        informers.release()
        feedAdapter.release()
    }

}

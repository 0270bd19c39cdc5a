package ru.pelraro.portal.ui.main.events

import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.ui.main.MainMenuAdapter

/**
 * One-off requests from [ru.pelraro.portal.ui.main.MainFragmentViewModel] to the main screen.
 * (ru.pelraro.portal.ui.main.MainEvent is the event set of MainPresenter.)
 */
sealed class MainEvent {

    object ShowFeedbackCancel : MainEvent()

    /**
     * Scroll the list back a little, then to the top.
     */
    object ScrollBack : MainEvent()

    object ScrollToTop : MainEvent()

    object ScrollToNews : MainEvent()

    data class ShowMenu(val items: List<MainMenuAdapter.MainMenuItem>) : MainEvent()

    /**
     * request is true when the voice input was asked for from outside the screen (e.g. a widget).
     */
    data class StartVoiceInput(val request: Boolean) : MainEvent()

    data class ShowInformer(val type: InformerType) : MainEvent()

    data class AnimateInformer(val informer: InformerType, val position: Int) : MainEvent()

    sealed class RateApp : MainEvent() {
        object Simple : RateApp()

        object Cool : RateApp()
    }
}

/*
 * Loads the mailbox info off the main thread each time the widget resumes or the user retries,
 * then shows it through showData as a MailInformerViewModel, or shows the error state through
 * showError. One Disposable tracks the request. Each load disposes the previous one before
 * starting, and both detaching and destroying the presenter dispose it, so only the latest result
 * reaches the widget. Both click callbacks go through openMail, which logs the action before
 * navigating.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.mail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import ru.pelraro.portal.R
import ru.pelraro.portal.data.mail.MailInfo
import ru.pelraro.portal.data.mailinfo.MailInfoRepository
import ru.pelraro.portal.resources.ResourceProvider
import ru.pelraro.portal.services.analytics.EventLogger
import ru.pelraro.portal.services.analytics2.FeedStats
import ru.pelraro.portal.services.analytics2.InformerType
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerItemDelegate
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerViewModel
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.view.MailInformerDelegate
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.view.MailInformerViewHolder
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.StatefulWidget
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.holder.ErrorViewHolder
import ru.pelraro.portal.ui.navigation.Navigator
import ru.pelraro.portal.view.delegates.Informer

/**
 * The mail informer of the main screen's carousel: the signed-in mailbox (name, address, avatar,
 * unread count), or an invitation to sign in. A tap opens the mail app, or mail on the web when
 * the app is not installed.
 */
class MailInformer(private val resourceManager: ResourceProvider) :
    StatefulWidget<MailInformerViewModel, MailInformerItemDelegate, MailInformerDelegate>(),
    KoinComponent,
    ErrorViewHolder.ErrorClickListener,
    MailInformerViewHolder.ClickListener {

    /**
     * Koin resolves these lazily on first use; being a KoinComponent is what makes inject()
     * available here.
     */
    private val mailInfoRepository: MailInfoRepository by inject()
    private val navigator: Navigator by inject()
    private val eventLogger: EventLogger by inject()
    private val feedStats: FeedStats by inject()

    /**
     * The current request, or null before the first load.
     */
    private var loading: Disposable? = null

    /**
     * The carousel gets this object from getPresenter; its onDestroy is a second point, besides
     * onDetach, that stops a pending load.
     */
    private val informer = object : Informer {
        override fun onInformerShown() {
            eventLogger.log(feedStats.informerViewEvent(false, InformerType.EMAIL))
        }

        override fun onCreate() {}

        override fun onDestroy() {
            loading?.dispose()
        }
    }

    init {
        setViewModel(MailInformerItemDelegate())
        // This widget is passed as both the error listener and the click listener, so retry and
        // taps come back to onRetry, onSignInClick and onContentClick.
        setAdapterDelegate(MailInformerDelegate(this, this))
    }

    override fun getPresenter(): Informer = informer

    override fun getInformerType(): InformerType = InformerType.EMAIL

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the unread count and sign-in state are current.
        load()
    }

    override fun onDetach() {
        // Dispose comes before super so no result arrives while the widget detaches.
        loading?.dispose()
        super.onDetach()
    }

    override fun onRetry() {
        load()
    }

    override fun onSignInClick() {
        openMail()
    }

    override fun onContentClick() {
        openMail()
    }

    private fun openMail() {
        eventLogger.log(feedStats.informerActionEvent(InformerType.EMAIL))
        // openMailApp returning false sends the user to the mobile web URL from resources instead.
        if (!navigator.openMailApp()) {
            navigator.openWeb(resourceManager.getString(R.string.mail_ru_mobile_web_url), true, false, "")
        }
    }

    private fun load() {
        // Without this, two overlapping loads could both call showData, and the older result could
        // land last.
        loading?.dispose()
        clear()
        // The repository runs on the io scheduler and results arrive on the main thread. Errors go
        // to showError, whose retry click calls onRetry and so load again.
        loading = mailInfoRepository.mailInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showData(toViewModel(it)) }, { showError(it) })
    }

    private fun toViewModel(info: MailInfo): MailInformerViewModel = MailInformerViewModel().apply {
        // A blank email, meaning empty or whitespace only, counts as signed out: only the sign-in
        // state is set and the other fields stay unset.
        if (info.email.isBlank()) {
            setShowSignIn(true)
        } else {
            setShowSignIn(false)
            // Example: name "Anna" and an empty surname give "Anna " trimmed to "Anna"; both empty
            // give " ", trimmed to "", so the title falls back to the email.
            val name = "${info.name} ${info.surname}".trim()
            setTitle(if (name.isEmpty()) info.email else name)
            // Example: 3 unread gives "<email> · 3"; 0 shows the email alone.
            setSubTitle(
                if (info.unreadMails > 0) "${info.email} · ${info.unreadMails}" else info.email
            )
            setAvatarUrl(info.avatarLarge)
        }
    }
}

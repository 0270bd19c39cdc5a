/*
 * Built through newInstance, which stores the Type name in the arguments. The type getter reads it
 * back on each use. onCreate binds the fragment to the "app_rate" Koin scope and reports the first
 * showing. The buttons send the answer to the presenter, and every dismissal ends in
 * presenter.onClosed. The returned Completables run fire-and-forget on the io scheduler through
 * remember.
 */
package ru.pelraro.portal.ui.rate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ext.android.bindScope
import org.koin.androidx.scope.ext.android.getOrCreateScope
import ru.pelraro.portal.R
import ru.pelraro.portal.data.misc.AppRateRepository
import ru.pelraro.portal.ui.feed.FeedPresenter

/**
 * Asks the user to rate the app, through the "app_rate" scope's [FeedPresenter]. A positive answer
 * opens the store page; any answer (also closing the dialog) is remembered, so the question is not
 * asked again. The dialog counts as shown as soon as it appears. [Type.COOL] puts the remote
 * config's emoji on its answers.
 */
class RateAppDialog : AppCompatDialogFragment() {

    /**
     * Each constant holds the string resources for the message and both button labels.
     */
    enum class Type(@StringRes val title: Int, @StringRes val positive: Int, @StringRes val negative: Int) {
        SIMPLE(R.string.app_rate_simple_title, R.string.app_rate_simple_positive, R.string.app_rate_simple_negative),
        COOL(R.string.app_rate_cool_title, R.string.app_rate_cool_positive, R.string.app_rate_cool_negative)
    }

    /**
     * First used in onCreate, after the "app_rate" scope has been bound.
     */
    private val presenter: FeedPresenter by inject()
    private val appRateRepository: AppRateRepository by inject()
    private var emojiLoad: Disposable? = null

    /**
     * Missing arguments or key fall back to SIMPLE; valueOf needs the exact constant name, which
     * newInstance writes.
     */
    private val type: Type
        get() = arguments?.getString(KEY_TYPE)?.let { Type.valueOf(it) } ?: Type.SIMPLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the presenter is first touched below.
        bindScope(getOrCreateScope("app_rate"))
        // Null only on a fresh creation, not when the fragment is restored after recreation, so
        // the dialog is marked shown and reported once per showing.
        if (savedInstanceState == null) {
            remember(appRateRepository.markAppRateShown())
            presenter.onShown(type == Type.COOL)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reads the arguments once; the button lambdas and the emoji callback capture this value.
        val type = type
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage(type.title)
            .setPositiveButton(type.positive) { _, _ -> presenter.onAnswer(true) }
            .setNegativeButton(type.negative) { _, _ -> presenter.onAnswer(false) }
            .create()
        if (type == Type.COOL) {
            // The emoji load starts only after the dialog is shown, because the AlertDialog's
            // buttons are looked up with getButton only then.
            dialog.setOnShowListener {
                emojiLoad = presenter.getEmoji()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ emoji ->
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).text = "${emoji.positiveEmoji} ${getString(type.positive)}"
                        // Example: the label becomes the emoji, a space, then the string. On error
                        // the callback is empty, so the plain labels stay.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text = "${emoji.negativeEmoji} ${getString(type.negative)}"
                    }, {})
            }
        }
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel, such as back or a touch outside, is still followed by onDismiss, so onClosed
        // runs for it too.
        presenter.onCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops a pending emoji load so its callback cannot write into the closed dialog's
        // buttons.
        emojiLoad?.dispose()
        remember(presenter.onClosed())
    }

    private fun remember(completable: io.reactivex.Completable) {
        // Both outcomes are ignored and the Disposable is not kept, so the write can finish after
        // the fragment is gone.
        completable.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * The argument holds the enum name as a String, which the type getter parses back.
         */
        fun newInstance(type: Type): RateAppDialog = RateAppDialog().apply {
            arguments = Bundle().apply { putString(KEY_TYPE, type.name) }
        }
    }
}

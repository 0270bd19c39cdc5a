package ru.pelraro.portal.ui.rate

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import ru.pelraro.portal.data.misc.AppRateRepository
import ru.pelraro.portal.ui.navigation.Navigator

/**
 * Asks the user to rate the app. A positive answer opens the store page; any answer (also
 * closing the dialog) is remembered, so the question is not asked again. The dialog counts as
 * shown as soon as it appears. [Type.COOL] asks with emoji buttons.
 */
class RateAppDialog : AppCompatDialogFragment() {

    enum class Type(val title: String, val positive: String, val negative: String) {
        SIMPLE("Do you like the app? Rate it in the store", "Rate", "Not now"),
        COOL("Do you like the app?", "\uD83D\uDE0D Yes!", "\uD83D\uDE15 Not really")
    }

    private val navigator: Navigator by inject()
    private val appRateRepository: AppRateRepository by inject()

    private val type: Type
        get() = arguments?.getString(KEY_TYPE)?.let { Type.valueOf(it) } ?: Type.SIMPLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            remember(appRateRepository.markAppRateShown())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = type
        return AlertDialog.Builder(requireContext())
            .setMessage(type.title)
            .setPositiveButton(type.positive) { _, _ -> navigator.openMarket() }
            .setNegativeButton(type.negative, null)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        remember(appRateRepository.markUserInteracted())
    }

    private fun remember(completable: io.reactivex.Completable) {
        completable.subscribeOn(Schedulers.io()).subscribe({}, {})
    }

    companion object {
        private const val KEY_TYPE = "type"

        fun newInstance(type: Type): RateAppDialog = RateAppDialog().apply {
            arguments = Bundle().apply { putString(KEY_TYPE, type.name) }
        }
    }
}

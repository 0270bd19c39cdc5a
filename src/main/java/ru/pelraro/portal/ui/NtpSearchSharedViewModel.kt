package ru.pelraro.portal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab

/**
 * What the new tab page hands over to the search screen, kept in the activity: the chosen search
 * vertical, the query to start the search with, and whether voice input is available.
 */
class NtpSearchSharedViewModel : ViewModel() {

    private val selectedVerticalData = MutableLiveData<SuggestionTab>()
    private val pendingQueryData = MutableLiveData<String?>()
    private val micAvailableData = MutableLiveData<Boolean>()

    val selectedVertical: LiveData<SuggestionTab> get() = selectedVerticalData

    /** The query the search screen starts with; it clears it once taken. */
    val pendingQuery: LiveData<String?> get() = pendingQueryData

    val isMicAvailable: LiveData<Boolean> get() = micAvailableData

    fun selectVertical(vertical: SuggestionTab) {
        selectedVerticalData.value = vertical
    }

    fun setSearchQuery(query: String) {
        pendingQueryData.value = query
    }

    fun setPendingQuery(query: String?) {
        pendingQueryData.value = query
    }

    fun setMicAvailable(available: Boolean) {
        micAvailableData.value = available
    }
}

/*
 * Feeds a RecyclerView with search suggestions. The adapter keeps its own copy of the current
 * list. updateSuggestions diffs that copy against a new list, replaces the contents, and then
 * sends out the computed changes so that only the affected rows rebind. getItemViewType maps each
 * suggestion subclass to an enum code, onCreateViewHolder maps that code back to a layout and a
 * holder, and onBindViewHolder hands off to the holder, which reads its item from the shared list
 * by position. Row taps, history delete buttons and chip taps all report to the listener passed to
 * the constructor.
 */
package ru.pelraro.portal.ui.search.suggestions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R
import ru.pelraro.portal.model.SearchSuggestions
import ru.pelraro.portal.ui.search.suggestions.model.BoldTextCoordinates
import ru.pelraro.portal.ui.search.suggestions.model.CompleteSearchSuggestionUi
import ru.pelraro.portal.ui.search.suggestions.model.EmptySearchSuggestionUi
import ru.pelraro.portal.ui.search.suggestions.model.HistorySearchSuggestionUi
import ru.pelraro.portal.ui.search.suggestions.model.SearchSuggestionUi
import ru.pelraro.portal.ui.search.suggestions.model.SimpleSearchSuggestionUi
import ru.pelraro.portal.ui.search.suggestions.model.SiteSearchSuggestionUi

class SuggestionsAdapter(
    private val suggestionSelectedListener: SuggestionSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * RecyclerView sees these int values as its view types. getItemViewType and onCreateViewHolder
     * must agree on them, so a new suggestion kind needs an entry here and a branch in both
     * methods.
     */
    private enum class ViewType(val value: Int) {
        SIMPLE(0),
        SITE(1),
        COMPLETE(2),
        HISTORY(3),
        POPULAR_REQUESTS_HEADER(4),
    }

    /**
     * This is the only backing list for every holder. Only updateSuggestions changes it; binds and
     * click handlers read it by position.
     */
    private val suggestions = ArrayList<SearchSuggestionUi>()

    /**
     * The diff must be computed before the list is cleared, because the callback holds this same
     * ArrayList as its old list; clearing first would make it diff against an empty list.
     * Dispatching after the swap means the rebinds that the notifications trigger already read the
     * new items.
     */
    fun updateSuggestions(mailRuSuggestions: List<SearchSuggestionUi>) {
        val diffCallback = SuggestionDiffCallback(suggestions, mailRuSuggestions)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        suggestions.clear()
        suggestions.addAll(mailRuSuggestions)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    /**
     * For example, a HistorySearchSuggestionUi gives 3, which onCreateViewHolder turns into a
     * HistoryViewHolder. Any other subclass throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (suggestions[position]) {
            is SimpleSearchSuggestionUi -> ViewType.SIMPLE
            is SiteSearchSuggestionUi -> ViewType.SITE
            is HistorySearchSuggestionUi -> ViewType.HISTORY
            is CompleteSearchSuggestionUi -> ViewType.COMPLETE
            is EmptySearchSuggestionUi -> ViewType.POPULAR_REQUESTS_HEADER
            else -> throw IllegalArgumentException("Unknown suggestion ${suggestions[position]}")
        }.value
    }

    /**
     * Header rows carry no data, so there is nothing to bind; a holder of any other type falls
     * through the when untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuickAnswerViewHolder -> holder.bind(position)
            is HistoryViewHolder -> holder.bind(position)
            is SiteViewHolder -> holder.bind(position)
            is CompleteViewHolder -> holder.bind(position)
            is PopularRequestsHeaderViewHolder -> {
                // no-op
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // the attaching to RecyclerView itself.
        val inflate = { layoutRes: Int ->
            layoutInflater.inflate(layoutRes, parent, false)
        }

        return when (viewType) {
            ViewType.SIMPLE.value -> QuickAnswerViewHolder(inflate(R.layout.item_suggestion_simple))
            ViewType.SITE.value -> SiteViewHolder(inflate(R.layout.item_suggestion_site))
            ViewType.HISTORY.value -> HistoryViewHolder(inflate(R.layout.item_suggestion_history))
            ViewType.COMPLETE.value -> CompleteViewHolder(inflate(R.layout.item_suggestion_complete))
            ViewType.POPULAR_REQUESTS_HEADER.value -> PopularRequestsHeaderViewHolder(inflate(R.layout.item_suggestion_popular_requests_header))
            else -> throw IllegalArgumentException("can't create holder for viewType: $viewType")
        }
    }

    /**
     * Base holder for rows that show a suggestion_text view. Subclasses call bindText from their
     * own bind and then fill their extra views.
     */
    private open inner class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView: TextView = itemView.findViewById(R.id.suggestion_text)

        protected fun bindText(
            content: String,
            position: Int,
            boldTextCoordinates: List<BoldTextCoordinates>,
        ) {
            // Each coordinate pair becomes a bold span over start inclusive to end exclusive. For
            // content "weather today" with (0, 7), only "weather" is bold. Offsets past the
            // content's length make setSpan throw.
            val text = if (boldTextCoordinates.isNotEmpty()) {
                SpannableString(content).apply {
                    boldTextCoordinates.forEach {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            it.start,
                            it.end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
            } else {
                // Without coordinates the plain string is shown and no span object is built.
                content
            }
            textView.text = text
            // The position is read at click time: a row that moved up or down without a rebind
            // (its item unchanged) still reports the item it shows.
            itemView.setOnClickListener {
                val clickedPosition = adapterPosition
                // adapterPosition returns NO_POSITION when the holder no longer maps to an item,
                // for example while it is being removed, and the tap is then dropped.
                if (clickedPosition != RecyclerView.NO_POSITION) {
                    suggestionSelectedListener.onSuggestionSelected(suggestions[clickedPosition])
                }
            }
        }
    }

    private inner class QuickAnswerViewHolder(itemView: View) : SuggestionViewHolder(itemView) {

        private val quickAnswerContainer: LinearLayout =
            itemView.findViewById(R.id.quick_answer_container)
        private val quickAnswerText: TextView = itemView.findViewById(R.id.quick_answer_text)
        private val quickAnswerImage: ImageView = itemView.findViewById(R.id.quick_answer_image)

        /**
         * Both visibilities start from defaults and are always written back at the end, because a
         * recycled holder may still show the image or container of a previous item.
         */
        fun bind(position: Int) {
            val suggestion = suggestions[position] as SimpleSearchSuggestionUi
            bindText(suggestion.text, position, suggestion.boldTextCoordinates)

            var containerVisibility = View.VISIBLE
            var imageVisibility = View.GONE

            when (val answer = suggestion.quickAnswer) {
                is SimpleSearchSuggestionUi.QuickAnswer.QuickWeatherAnswer -> {
                    quickAnswerText.text = answer.temp

                    // The weather icon is loaded asynchronously into the image view, which is made
                    // visible only in this branch.
                    GlideApp.with(itemView.context)
                        .load(answer.iconUrl)
                        .into(quickAnswerImage)

                    imageVisibility = View.VISIBLE
                }
                is SimpleSearchSuggestionUi.QuickAnswer.QuickValueAnswer -> {
                    // For example, a value of "42" and a name of "km" produce "42 km".
                    quickAnswerText.text = "${answer.value} ${answer.name}"
                }
                is SimpleSearchSuggestionUi.QuickAnswer.QuickCurrencyAnswer -> {
                    quickAnswerText.text = "${answer.value} ${answer.name} ${answer.source}"
                }
                is SimpleSearchSuggestionUi.QuickAnswer.QuickFactAnswer -> {
                    quickAnswerText.text = answer.answer
                }
                // The empty answer is a single shared instance, matched by equality; it hides the
                // whole container, so old text left in quickAnswerText is not visible.
                SimpleSearchSuggestionUi.QuickAnswer.QuickEmptyAnswer.INSTANCE -> {
                    containerVisibility = View.GONE
                }
            }

            quickAnswerImage.visibility = imageVisibility
            quickAnswerContainer.visibility = containerVisibility
        }
    }

    private inner class HistoryViewHolder(itemView: View) : SuggestionViewHolder(itemView) {

        private val historyDeleteButton: ImageButton = itemView.findViewById(R.id.suggestion_history_delete)
        private val disabledLayer: FrameLayout = itemView.findViewById(R.id.disabled_layer)

        /**
         * A history item marked for deletion shows the overlay, disables the row and drops the
         * delete listener. Otherwise, the delete button reports the item through
         * onHistorySelected.
         */
        fun bind(position: Int) {
            val suggestion = suggestions[position] as HistorySearchSuggestionUi
            bindText(suggestion.text, position, suggestion.boldTextCoordinates)

            val disabledVisibility: Int
            if (suggestion.isToBeDeleted) {
                historyDeleteButton.setOnClickListener(null)
                disabledVisibility = View.VISIBLE
            } else {
                // The listener captures the suggestion object bound now, not a position, so it
                // reports that object even if the row later moves.
                historyDeleteButton.setOnClickListener { suggestionSelectedListener.onHistorySelected(suggestion) }
                disabledVisibility = View.GONE
            }

            itemView.isEnabled = !suggestion.isToBeDeleted
            disabledLayer.visibility = disabledVisibility
        }
    }

    private inner class SiteViewHolder(itemView: View) : SuggestionViewHolder(itemView) {

        private val siteText: TextView = itemView.findViewById(R.id.suggestion_site)

        fun bind(position: Int) {
            val suggestion = suggestions[position] as SiteSearchSuggestionUi
            // Site rows never bold any part of their text.
            bindText(suggestion.text, position, emptyList())
            siteText.text = suggestion.linkToShow
        }
    }

    /**
     * Extends the plain ViewHolder, so this row has no suggestion_text binding and no row click;
     * only its chips react to taps.
     */
    private inner class CompleteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val chipGroup: ChipGroup = itemView.findViewById(R.id.chip_container)

        fun bind(position: Int) {
            val suggestion = suggestions[position] as CompleteSearchSuggestionUi

            // Chips from the item bound before are removed first; otherwise a recycled holder
            // would add its new chips after the old ones.
            chipGroup.removeAllViews()

            suggestion.completes.forEach { completeSuggestion ->
                val chip = Chip(itemView.context).apply {
                    setChipCornerRadiusResource(R.dimen.suggest_chip_background_corner_radius)
                    setChipBackgroundColorResource(R.color.suggests_chip_background_color)
                    text = completeSuggestion.textToDisplay
                    setOnClickListener {
                        suggestionSelectedListener.onChipSelected(completeSuggestion)
                    }
                }
                // Each chip's listener captures its own completion, so a tap on it reports that
                // completion through onChipSelected.
                chipGroup.addView(chip)
            }
        }
    }

    /**
     * The header layout is static, so its holder holds no views or state.
     */
    private class PopularRequestsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class SuggestionDiffCallback(
        private val oldList: List<SearchSuggestionUi>,
        private val newList: List<SearchSuggestionUi>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Items count as the same when they are the same subclass and, for the kinds that have
         * text, the texts match. An old Simple "cat" and a new Simple "cat" with a different quick
         * answer are the same item, and areContentsTheSame then decides whether it rebinds. An
         * empty or complete item matches any other of its kind.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when (oldItem) {
                is SimpleSearchSuggestionUi -> {
                    newItem is SimpleSearchSuggestionUi && oldItem.text == newItem.text
                }
                is HistorySearchSuggestionUi -> {
                    newItem is HistorySearchSuggestionUi && oldItem.text == newItem.text
                }
                is SiteSearchSuggestionUi -> {
                    newItem is SiteSearchSuggestionUi && oldItem.text == newItem.text
                }
                is EmptySearchSuggestionUi -> {
                    newItem is EmptySearchSuggestionUi
                }
                is CompleteSearchSuggestionUi -> {
                    newItem is CompleteSearchSuggestionUi
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean {
            // Uses the models' equals. When it returns false for items judged the same, the row is
            // rebound in place rather than removed and reinserted.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    companion object {
        /**
         * onSuggestionSelected comes from a tap on a text row, onHistorySelected from a history
         * row's delete button, and onChipSelected from a tap on a completion chip.
         */
        interface SuggestionSelectedListener {
            fun onSuggestionSelected(suggestion: SearchSuggestionUi)
            fun onHistorySelected(suggestion: HistorySearchSuggestionUi)
            fun onChipSelected(suggestion: SearchSuggestions.CompleteSuggestion)
        }
    }
}

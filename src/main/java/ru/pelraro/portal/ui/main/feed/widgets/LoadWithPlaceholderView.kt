package ru.pelraro.portal.ui.main.feed.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.pelraro.portal.R

/**
 * A block that shows either a progress indicator while something loads, or a placeholder (title,
 * message and an action button) when there is nothing to show, or nothing at all once the content
 * is there.
 */
class LoadWithPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val progressView = ProgressBar(context)
    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val actionButton = Button(context)

    private var onBtnClickListener: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        titleView.gravity = Gravity.CENTER
        titleView.setTextColor(ContextCompat.getColor(context, R.color.black_alpha_87))
        messageView.gravity = Gravity.CENTER
        messageView.setTextColor(ContextCompat.getColor(context, R.color.black_alpha_60))
        actionButton.setText(R.string.web_view_refresh)
        actionButton.setOnClickListener { onBtnClickListener?.invoke() }

        val wrap = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(progressView, LayoutParams(wrap))
        addView(titleView, LayoutParams(wrap))
        addView(messageView, LayoutParams(wrap))
        addView(actionButton, LayoutParams(wrap))

        showProgress()
    }

    /**
     * Sets the label of the action button of the placeholder.
     */
    fun setErrorMessage(@StringRes message: Int): LoadWithPlaceholderView {
        actionButton.setText(message)
        return this
    }

    fun setOnBtnClickListener(listener: () -> Unit) {
        onBtnClickListener = listener
    }

    /**
     * Shows the placeholder with the given texts; an empty text leaves its line out.
     */
    fun setTitle(title: String, message: String) {
        visibility = View.VISIBLE
        progressView.visibility = View.GONE
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        messageView.text = message
        messageView.visibility = if (message.isEmpty()) View.GONE else View.VISIBLE
        actionButton.visibility = View.VISIBLE
    }

    fun showPlaceholder(title: String, message: String) {
        setTitle(title, message)
    }

    /**
     * Shows only the progress indicator.
     */
    fun showProgress() {
        visibility = View.VISIBLE
        progressView.visibility = View.VISIBLE
        titleView.visibility = View.GONE
        messageView.visibility = View.GONE
        actionButton.visibility = View.GONE
    }

    fun showLoading() {
        showProgress()
    }

    /**
     * Hides the whole block, e.g. once the content it stood for has loaded.
     */
    fun hide() {
        visibility = View.GONE
    }
}

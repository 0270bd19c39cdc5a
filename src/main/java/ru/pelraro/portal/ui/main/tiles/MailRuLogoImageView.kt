/*
 * Shows the logo drawable from creation and, once a MainScreenLayout is registered through
 * setNtpHeightProvider, lets updateMargins copy that layout's top and bottom into its vertical
 * margins.
 */
package ru.pelraro.portal.ui.main.tiles

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.pelraro.portal.R
import ru.pelraro.portal.ui.main.MainScreenLayout

class MailRuLogoImageView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatImageView(context, attributeSet) {

    /**
     * Stays null until setNtpHeightProvider runs, so earlier updateMargins calls change nothing.
     */
    private var mainScreenHeightProvider: MainScreenLayout? = null

    init {
        loadLogo()
    }

    private fun loadLogo() {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_logo_mail_ru))
    }

    // Applies the top and bottom margins supplied by the height provider, if one is set.
    fun updateMargins() {
        val provider = mainScreenHeightProvider ?: return
        // The parent must supply margin-capable params, or this cast throws ClassCastException.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(layoutParams.marginStart, provider.layout.top, layoutParams.marginEnd, provider.layout.bottom)
        // Reassigning the params makes the view request a new layout, so the new margins take
        // effect.
        setLayoutParams(layoutParams)
    }

    fun setNtpHeightProvider(mainScreenHeightProvider: MainScreenLayout) {
        this.mainScreenHeightProvider = mainScreenHeightProvider
    }
}

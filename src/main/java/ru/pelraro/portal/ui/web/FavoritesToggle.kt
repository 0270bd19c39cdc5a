package ru.pelraro.portal.ui.web

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import ru.pelraro.portal.R

/**
 * Drives the favorites button of the web screen's bottom bar. The button shows the empty icon
 * while the page can be added and the filled icon while it is a favorite. When a page has just
 * been added, the favorites animation of [compositionProvider] plays once over the button before
 * the filled icon comes back.
 */
class FavoritesToggle(private val compositionProvider: LottieCompositionProvider) {

    private var button: LottieAnimationView? = null
    private var isFavorite = false

    fun bind(button: LottieAnimationView) {
        this.button = button
        compositionProvider.preload()
        showIcon()
    }

    /**
     * The page is not a favorite; a running animation finishes first and then shows this icon.
     */
    fun showAdd() {
        isFavorite = false
        if (button?.isAnimating != true) showIcon()
    }

    /**
     * The page is a favorite; a running animation finishes first and then shows this icon.
     */
    fun showRemove() {
        isFavorite = true
        if (button?.isAnimating != true) showIcon()
    }

    /**
     * Called once the page has been added to favorites. Without a loaded animation only the icon
     * is shown.
     */
    fun onDialogDismissed() {
        val view = button ?: return
        val composition = compositionProvider.favoritesComposition
        if (composition == null) {
            showIcon()
            return
        }
        view.cancelAnimation()
        view.removeAllAnimatorListeners()
        view.setComposition(composition)
        view.repeatCount = 0
        view.progress = 0f
        view.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.removeAnimatorListener(this)
                showIcon()
            }
        })
        view.playAnimation()
    }

    /**
     * Called once the page has been removed from favorites: a running animation stops at once.
     */
    fun onDialogFinish() {
        button?.cancelAnimation()
        showIcon()
    }

    private fun showIcon() {
        button?.setImageResource(if (isFavorite) R.drawable.ic_favorites_filled else R.drawable.ic_favorites)
    }
}

/*
 * A toolbar view that slides in and out vertically by animating translationY as a fraction of its
 * height, where 0 means fully shown. show and hide each cancel any running animation before they
 * start a new 200 ms one. Every translation change is passed on to the registered
 * TranslationListeners.
 */
package ru.pelraro.portal.ui.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

internal class MainToolbar : RelativeLayout {

    interface TranslationListener {
        fun onTranslationChanged(translation: Float)
    }

    /**
     * Set to IDLE when an animation ends or is cancelled.
     */
    private enum class State {
        IDLE, ANIMATING_SHOW, ANIMATING_HIDE
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    private var state: State? = null

    private var animator: ValueAnimator? = null

    private val animationCallback = AnimationCallback()

    /**
     * Because this is a HashSet, each listener is held at most once and listeners are notified in
     * no fixed order.
     */
    private val listeners: MutableSet<TranslationListener> = HashSet()

    /**
     * Runs only from the fully shown position and animates the fraction from 0 to 1, which moves
     * translationY from 0 to height. If it is called while the toolbar is partly shown, it cancels
     * the running animation and leaves the toolbar where that animation stopped.
     */
    private fun animateHide(duration: Long) {
        animator?.cancel()
        if (!isFullyShown()) return
        state = State.ANIMATING_HIDE
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addListener(animationCallback)
            addUpdateListener(animationCallback)
            start()
        }
    }

    private fun isFullyShown(): Boolean {
        return translationY == 0f
    }

    fun show() {
        visibility = View.VISIBLE
        animator?.cancel()
        if (isFullyShown()) return
        state = State.ANIMATING_SHOW
        // Starts from the current fraction. For example, with height 100 and translationY 40, it
        // animates from 0.4 to 0.
        animator = ValueAnimator.ofFloat(translationY / height, 0f).apply {
            duration = 200
            addListener(animationCallback)
            addUpdateListener(animationCallback)
            start()
        }
    }

    fun hide() {
        animateHide(200)
    }

    override fun setTranslationY(translationY: Float) {
        // May be called from the super constructor, before listeners is initialized
        listeners?.forEach { it.onTranslationChanged(translationY) }
        super.setTranslationY(translationY)
    }

    private inner class AnimationCallback : Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            state = State.IDLE
        }

        override fun onAnimationCancel(animation: Animator) {
            state = State.IDLE
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The animated value is a fraction of the height and is scaled into pixels here.
            val angle = animation.animatedValue as Float
            setTranslationY(angle * height)
            listeners?.forEach { it.onTranslationChanged(translationY) }
        }
    }

    companion object
}

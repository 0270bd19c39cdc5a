/*
 * Raises a list of views to full opacity one at a time, starting from a given index. Each step
 * schedules the next one from the current view's animation-start callback, so the chain stops
 * after the last index. invoke adapts the same behaviour to Kotlin's two-argument function type.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

// Fades the views in one after another; each next view starts 100 ms after the previous one started.
final class StaggeredFadeInAnimator extends Lambda implements kotlin.jvm.functions.Function2 {
    public static final StaggeredFadeInAnimator INSTANCE = new StaggeredFadeInAnimator();

    StaggeredFadeInAnimator() {
        super(2);
    }

    @Override
    public Object invoke(Object list, Object index) {
        // Unchecked casts: the first argument must be a List of views and the second a Number, or
        // this throws.
        fadeIn((List) list, ((Number) index).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Precondition: index must be within the list's bounds. The views should already be below full
     * alpha, because alpha is animated up to 1 over 500 ms. Example with three views: view 0
     * starts at about t=0, view 1 about 100 ms later, and view 2 about 200 ms later. Index 2 is
     * the last index, so nothing further is posted.
     */
    public final void fadeIn(final List<? extends View> views, final int index) {
        Intrinsics.checkParameterIsNotNull(views, "views");
        views.get(index).animate().alpha(1.0f).setDuration(500L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (index < CollectionsKt.getLastIndex(views)) {
                    ((View) views.get(index)).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            StaggeredFadeInAnimator.this.fadeIn(views, index + 1);
                        }
                    }, 100L);
                }
            }
        });
    }
}

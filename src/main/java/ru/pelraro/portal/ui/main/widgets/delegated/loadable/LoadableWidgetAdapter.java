/*
 * Builds the item view of a loadable informer as three stacked children (progress, error and
 * content), each with its own holder made by the subclass. On bind, the state of the item picks
 * one child: that child is made visible and bound, and the other two are hidden. Subclasses supply
 * only the six factories; the container, the switching and the binding are done here.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.loadable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.pelraro.portal.ui.main.widgets.WidgetState;
import ru.pelraro.portal.ui.main.widgets.delegated.stateful.adapter.StatefulViewModel;
import ru.pelraro.portal.view.delegates.AdapterDelegate;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

/**
 * Delegate for a loadable informer. Each item view holds a progress view, an error view and the
 * content view, and shows the one that matches the state of the item it is bound to.
 */
public abstract class LoadableWidgetAdapter<WIDGET_DATA, VIEW_MODEL extends StatefulViewModel<WIDGET_DATA>>
        extends AdapterDelegate<VIEW_MODEL, DelegateViewHolder<VIEW_MODEL>> {

    /**
     * The factories come in pairs: each view made here is passed to its matching create*Presenter,
     * so a presenter always wraps the view of the same state.
     */
    public abstract View createProgressView(ViewGroup parent);

    public abstract DelegateViewHolder<VIEW_MODEL> createProgressPresenter(View view);

    public abstract View createErrorView(ViewGroup parent);

    public abstract DelegateViewHolder<VIEW_MODEL> createErrorPresenter(View view);

    public abstract View createContentView(ViewGroup parent);

    public abstract DelegateViewHolder<VIEW_MODEL> createContentPresenter(View view);

    @Override
    public DelegateViewHolder<VIEW_MODEL> createViewHolder(ViewGroup parent) {
        // MATCH_PARENT on both axes lets whichever child is visible fill the whole carousel item.
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container is passed only as the parent to size against. The views must come back
        // without a parent, since addView below attaches them, and addView throws for a view that
        // already has one.
        View progressView = createProgressView(container);
        View errorView = createErrorView(container);
        View contentView = createContentView(container);
        container.addView(progressView);
        container.addView(errorView);
        container.addView(contentView);
        return new StateViewHolder<>(container,
                createProgressPresenter(progressView),
                createErrorPresenter(errorView),
                createContentPresenter(contentView));
    }

    /**
     * Shows the child that matches the state of the bound item and binds that child's holder.
     */
    private static final class StateViewHolder<VIEW_MODEL extends StatefulViewModel<?>> extends DelegateViewHolder<VIEW_MODEL> {
        private final DelegateViewHolder<VIEW_MODEL> progress;
        private final DelegateViewHolder<VIEW_MODEL> error;
        private final DelegateViewHolder<VIEW_MODEL> content;

        StateViewHolder(View itemView,
                        DelegateViewHolder<VIEW_MODEL> progress,
                        DelegateViewHolder<VIEW_MODEL> error,
                        DelegateViewHolder<VIEW_MODEL> content) {
            super(itemView);
            this.progress = progress;
            this.error = error;
            this.content = content;
        }

        @Override
        public void bind(VIEW_MODEL viewModel) {
            // CONTENT and ERROR pick their own child; PROGRESS and any other state fall back to
            // progress. For example, ERROR shows the error child and hides progress and content.
            WidgetState state = viewModel.getState();
            DelegateViewHolder<VIEW_MODEL> shown;
            if (state == WidgetState.CONTENT) {
                shown = content;
            } else if (state == WidgetState.ERROR) {
                shown = error;
            } else {
                shown = progress;
            }
            // GONE rather than INVISIBLE keeps the hidden children from taking space, so exactly
            // one child is laid out.
            progress.itemView.setVisibility(shown == progress ? View.VISIBLE : View.GONE);
            error.itemView.setVisibility(shown == error ? View.VISIBLE : View.GONE);
            content.itemView.setVisibility(shown == content ? View.VISIBLE : View.GONE);
            // Only the shown holder is bound, so the hidden ones keep whatever item they were last
            // bound to.
            shown.bind(viewModel);
        }
    }
}

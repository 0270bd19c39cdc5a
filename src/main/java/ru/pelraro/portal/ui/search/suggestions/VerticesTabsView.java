/*
 * Horizontal, non-scrolling strip of vertical tabs backed by a SuggestionsTabAdapter. Tab lists
 * arrive either through bind, from a VerticalsProvider stream, or through setVerticals. The
 * adapter's selections are forwarded to whatever listener is set at that moment. Once the view has
 * been laid out, its width is handed to the adapter.
 */
package ru.pelraro.portal.ui.search.suggestions;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.search.suggestions.source.VerticalsProvider;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public final class VerticesTabsView extends RecyclerView {
    /**
     * Created in setupView from the constructor; every access checks it and throws if it is still
     * unset.
     */
    private SuggestionsTabAdapter adapter;
    /**
     * Read once from XML before the adapter is built; it is passed to the adapter's constructor
     * and not updated later.
     */
    private boolean fixedWidth;
    private SuggestionsTabAdapter.OnVerticalSelectedListener listener;

    /**
     * Looks the listener up on each selection, so a listener set after construction still receives
     * events, and a null listener just drops them.
     */
    private final class VerticalListener implements SuggestionsTabAdapter.OnVerticalSelectedListener {
        public VerticalListener() {
        }

        @Override
        public void onVerticalSelected(SuggestionTab vertical) {
            Intrinsics.checkParameterIsNotNull(vertical, "vertical");
            SuggestionsTabAdapter.OnVerticalSelectedListener listener = VerticesTabsView.this.listener;
            if (listener != null) {
                listener.onVerticalSelected(vertical);
            }
        }
    }

    private final void setupView() {
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollHorizontally() {
                // With horizontal scrolling turned off, all tabs stay in place; the 0 passed below
                // is the horizontal orientation.
                return false;
            }
        };
        layoutManager.setOrientation(0);
        Context adapterContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(adapterContext, "context");
        this.adapter = new SuggestionsTabAdapter(adapterContext, this.fixedWidth, new VerticalListener());
        setLayoutManager(layoutManager);
        SuggestionsTabAdapter suggestionsTabAdapter = this.adapter;
        if (suggestionsTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verticesTabsAdapter");
        }
        setAdapter(suggestionsTabAdapter);
        // The tabs are sized from the view's width, known only after layout
        post(new Runnable() {
            @Override
            public final void run() {
                SuggestionsTabAdapter tabsAdapter = adapter;
                if (tabsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("verticesTabsAdapter");
                }
                tabsAdapter.setAvailableWidth(getWidth());
            }
        });
    }

    private final void readAttributes(AttributeSet attributeSet) {
        // Reads the styleable's first attribute as a boolean, with false as default; recycle runs
        // in finally so the typed array is returned even when reading fails.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.VerticesTabsView);
        try {
            this.fixedWidth = attributes.getBoolean(0, false);
        } finally {
            attributes.recycle();
        }
    }

    /**
     * Any list, including an empty one, is handed to the adapter unchanged.
     */
    public final void setVerticals(List<? extends SuggestionTab> list) {
        SuggestionsTabAdapter suggestionsTabAdapter = this.adapter;
        if (suggestionsTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verticesTabsAdapter");
        }
        suggestionsTabAdapter.setVerticals(list);
    }

    /**
     * Returns this so calls can be chained; setOnVerticalSelectedListener makes the same call.
     */
    public final VerticesTabsView setListener(SuggestionsTabAdapter.OnVerticalSelectedListener onVerticalSelectedListener) {
        this.listener = onVerticalSelectedListener;
        return this;
    }

    /**
     * Each emitted list replaces the tabs; on error the tabs are cleared to an empty list rather
     * than left as they were.
     */
    public final void bind(VerticalsProvider verticalsProvider) {
        Intrinsics.checkParameterIsNotNull(verticalsProvider, "model");
        verticalsProvider.getVerticals().subscribe((Consumer) new Consumer() {
            public final void onVerticalsLoaded(List<? extends SuggestionTab> list) {
                VerticesTabsView verticesTabsView = VerticesTabsView.this;
                Intrinsics.checkExpressionValueIsNotNull(list, "verticals");
                verticesTabsView.setVerticals(list);
            }

            @Override
            public void accept(Object o) {
                onVerticalsLoaded((List) o);
            }
        }, (Consumer) new Consumer() {
            public final void onVerticalsError(Throwable th) {
                VerticesTabsView.this.setVerticals(CollectionsKt.emptyList());
            }

            @Override
            public void accept(Object o) {
                onVerticalsError((Throwable) o);
            }
        });
    }

    /**
     * The listener told when the user picks a tab.
     */
    public final VerticesTabsView setOnVerticalSelectedListener(SuggestionsTabAdapter.OnVerticalSelectedListener onVerticalSelectedListener) {
        return setListener(onVerticalSelectedListener);
    }

    /**
     * Marks the tab of this vertical as the selected one.
     */
    public final void select(SuggestionTab vertical) {
        // Ignores the boolean that isVerticalSelected returns.
        isVerticalSelected(vertical);
    }

    /**
     * Calls the adapter's selectVertical, so it is not a read-only check; it returns whatever that
     * call returns.
     */
    public final boolean isVerticalSelected(SuggestionTab suggestionTab) {
        Intrinsics.checkParameterIsNotNull(suggestionTab, "vertical");
        SuggestionsTabAdapter suggestionsTabAdapter = this.adapter;
        if (suggestionsTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verticesTabsAdapter");
        }
        return suggestionsTabAdapter.selectVertical(suggestionTab);
    }

    @Override
    protected void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkParameterIsNotNull(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        SuggestionsTabAdapter suggestionsTabAdapter = this.adapter;
        if (suggestionsTabAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("verticesTabsAdapter");
        }
        // Rebinds every tab after a configuration change such as a rotation.
        suggestionsTabAdapter.notifyDataSetChanged();
    }

    public VerticesTabsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Attributes are read before setupView because the adapter takes fixedWidth when it is
        // created.
        readAttributes(attributeSet);
        setupView();
    }
}

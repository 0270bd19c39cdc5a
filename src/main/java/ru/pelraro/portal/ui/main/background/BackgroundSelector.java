/*
 * Shows a horizontal strip of background previews that switches between loading, error and content
 * views and lets the user pick a background. On attach it registers with BackgroundManager for
 * both the list and the full-image results and asks once for the list; on detach it unregisters.
 * The adapter keeps the current and previous choice plus override states by position. A chosen
 * item shows as active, becomes loaded when the full image arrives, and on failure the choice
 * reverts to the previous background while the failed item shows progress. bind must be called
 * before attachment, since the manager and adapter come from it.
 */
package ru.pelraro.portal.ui.main.background;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.errors.ApiException;
import ru.pelraro.portal.util.ArrayUtils;
import ru.pelraro.portal.util.StateMachine;
import ru.pelraro.portal.view.ErrorIconView;
import ru.pelraro.portal.view.GravityItemDecoration;
import ru.pelraro.portal.view.ViewWrapper;

public class BackgroundSelector extends FrameLayout implements BackgroundManager.Listener,
        BackgroundManager.ContentListener {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private ErrorIconView errorView;

    private BackgroundAdapter adapter;
    private BackgroundManager manager;
    /**
     * Each transition sets the visibility of the three views and detaches the adapter outside
     * CONTENT, so the list is bound only while content is shown.
     */
    private StateMachine<SelectorState> state = new StateMachine<SelectorState>()
            .setListener(new StateMachine.OnStateChangedListener<SelectorState>() {

                @Override
                public void onStateChanged(SelectorState oldState, SelectorState newState) {
                    if (newState != null)
                        newState.applyVisibility(recyclerView, errorView, progressBar);
                    recyclerView.setAdapter(newState == SelectorState.CONTENT ? adapter : null);
                }
            });

    /**
     * Set by requestLoad and cleared by cancelLoad on detach, so one list load starts per attach.
     */
    private boolean loadRequested = false;

    public BackgroundSelector(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.background_selector, this);
        int height = getResources().getDimensionPixelSize(R.dimen.background_selector_height);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        recyclerView = findViewById(R.id.selector_recycler_view);
        progressBar = findViewById(R.id.selector_progress);
        errorView = findViewById(R.id.selector_error);
        setBackgroundResource(R.drawable.bg_background_selector);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.FILL_HORIZONTAL
        GravityItemDecoration decoration = new GravityItemDecoration(
                new GravityItemDecoration.FixedGravity(8388615),
                getResources().getDimensionPixelSize(R.dimen.background_selector_items_divider));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setPadding(0, getResources()
                .getDimensionPixelSize(R.dimen.background_selector_items_divider), 0, 0);
    }

    /**
     * Must run before the view is attached: onAttachedToWindow uses manager, and the state
     * listener uses adapter. Tapping the error view shows progress and reloads the list.
     */
    public BackgroundSelector bind(BackgroundManager manager) {
        this.manager = manager;
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                state.transitionTo(SelectorState.LOADING);
                BackgroundSelector.this.manager.loadBackgrounds();
            }
        });
        adapter = new BackgroundAdapter(manager);
        recyclerView.setAdapter(adapter);
        return this;
    }

    public void requestLoad() {
        if (!loadRequested) {
            manager.loadBackgrounds();
            loadRequested = true;
        }
    }

    @Override
    public void onContentLoaded(List<Background> result) {
        // Moving to CONTENT reattaches the adapter first; setItems then rebinds with the new list
        // and the manager's current choice.
        state.transitionTo(SelectorState.CONTENT);
        adapter.setItems(result);
    }

    @Override
    public void onLoadError(ApiException ex) {
        errorView.setError(ex);
        state.transitionTo(SelectorState.ERROR);
        // Empties the adapter so stale items do not appear if content is shown again.
        adapter.setItems(null);
    }

    @Override
    public void onBackgroundLoaded(Background bg, Drawable drawable) {
        // Marks the adapter's own selection as loaded; the bg argument is not used.
        adapter.refreshSelected();
    }

    @Override
    public void onBackgroundFailed(Background bg, Exception ex) {
        // Selecting the previous background also makes the manager store it and load it again. The
        // item that failed then shows progress.
        if (adapter.previousSelected != null)
            adapter.select(adapter.previousSelected);
        adapter.markProgress(bg);
    }

    /**
     * Only resets the flag, which lets the next attach request the list again.
     */
    public void cancelLoad() {
        if (loadRequested)
            loadRequested = false;
    }

    /**
     * Listeners are added before the load request so neither the list result nor an already loaded
     * full image is missed. addListener may start a full-image load itself.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        manager.addContentListener(this);
        state.transitionTo(SelectorState.LOADING);
        manager.addListener(this);
        requestLoad();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelLoad();
        manager.removeContentListener(this);
        manager.removeListener(this);
    }

    /**
     * Keeps the list, the current and previous choice, and a SparseArray of override states
     * (active, progress, loaded, or null for none) keyed by position. Positions come from indexOf,
     * which matches by id.
     */
    public static final class BackgroundAdapter extends RecyclerView.Adapter<PreviewViewHolder> {

        private List<Background> items = new ArrayList<>();
        private SparseArray<PreviewViewHolder.ViewState> states = new SparseArray<>();
        private Background selected;
        private Background previousSelected;
        private final BackgroundManager manager;

        private BackgroundAdapter(BackgroundManager manager) {
            this.manager = manager;
        }

        /**
         * Called when the full image loads, and switches the selected item from active to loaded.
         */
        private void refreshSelected() {
            int index = indexOf(selected);
            if (index >= 0) {
                states.put(index, PreviewViewHolder.Companion.loadedState());
                notifyItemChanged(index);
            }
        }

        /**
         * A null or empty list leaves the adapter empty. previousSelected is reset, so a later
         * failure has nothing to revert to, and selected is re-read from the manager.
         */
        private void setItems(List<Background> items) {
            this.items.clear();
            if (!ArrayUtils.isNullOrEmpty(items))
                this.items.addAll(items);
            previousSelected = null;
            selected = manager.getSelected();
            notifyDataSetChanged();
        }

        /**
         * Picking the same instance is ignored. The manager is told first, which stores the choice
         * and starts its full-image load. For example, picking item 3 while item 1 is selected
         * puts activeState at 3 and null at 1, then rebinds both items.
         */
        private void select(Background bg) {
            if (bg == selected) return;
            manager.setSelected(bg);
            previousSelected = selected;
            selected = bg;
            int index = indexOf(selected);
            if (index >= 0) {
                states.put(index, PreviewViewHolder.Companion.activeState());
                notifyItemChanged(index);
            }
            index = indexOf(previousSelected);
            if (index >= 0) {
                states.put(index, null);
                notifyItemChanged(index);
            }
        }

        private void markProgress(Background target) {
            int index = indexOf(target);
            if (index >= 0) {
                states.put(index, PreviewViewHolder.Companion.progressState());
                notifyItemChanged(index);
            }
        }

        /**
         * Returns -1 for a null target or an id not in the list. Matching by id lets a background
         * from getSelected match its list entry even when it is a different instance.
         */
        private int indexOf(Background target) {
            int index = 0;
            if (target != null)
                for (Background item : items) {
                    if (TextUtils.equals(item.getId(), target.getId()))
                        return index;
                    index++;
                }
            return -1;
        }

        /**
         * Every item uses the progress layout; the view type is ignored.
         */
        public PreviewViewHolder inflateItem(ViewGroup parent, int localViewType) {
            FrameLayout itemView = (FrameLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.background_selector_item_progress, parent, false);
            ImageView preview = itemView.findViewById(R.id.preview);
            return new PreviewViewHolder(ViewWrapper.wrap(itemView, 0), preview, this);
        }

        /**
         * A negative position, such as RecyclerView's NO_POSITION, selects nothing.
         */
        void selectAt(int position) {
            Background background = position >= 0 ?
                    items.get(position) : null;
            if (background != null)
                select(background);
        }

        /**
         * The selected mark comes from the manager's id, not from the adapter's field. A preview
         * is requested only when the holder shows a different url, so a rebind from
         * notifyItemChanged keeps the image. The override state is applied last.
         */
        public void bindItem(PreviewViewHolder vh, int position) {
            Background background = items.get(position);
            vh.setSelected(manager.getSelectedId().equals(background.getId()));
            if (!vh.getPreviewUrl().equals(background.getPreview()))
                manager.loadImage(background, vh.loadPreview(background.getPreview()));
            vh.setOverrideState(states.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public PreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int localViewType) {
            return inflateItem(viewGroup, localViewType);
        }

        @Override
        public void onBindViewHolder(PreviewViewHolder vh, int position) {
            bindItem(vh, position);
        }
    }

    /**
     * Sets which of the recycler, error view and progress bar each state shows; each state shows
     * exactly one of them.
     */
    private enum SelectorState {
        LOADING(false, false, true),
        ERROR(false, true, false),
        CONTENT(true, false, false);

        private SelectorState(boolean showRecycler, boolean showError, boolean showProgress) {
            recyclerVisible = showRecycler;
            errorVisible = showError;
            progressVisible = showProgress;
        }

        private boolean recyclerVisible;
        private boolean errorVisible;
        private boolean progressVisible;

        private void applyVisibility(View recycler, View error, View progress) {
            if (recycler != null) setViewVisibility(recycler, recyclerVisible);
            if (error != null) setViewVisibility(error, errorVisible);
            if (progress != null) setViewVisibility(progress, progressVisible);
        }

        /**
         * Hidden views become GONE rather than INVISIBLE, and setVisibility is skipped when the
         * view already has the wanted value. An INVISIBLE view that is asked to hide is still set
         * to GONE.
         */
        private void setViewVisibility(View v, boolean visible) {
            if (v.getVisibility() == GONE && !visible
                    || v.getVisibility() == VISIBLE && visible) return;
            v.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}

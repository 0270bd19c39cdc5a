/*
 * Drives a RecyclerView whose rows are ItemModel instances, each rendered by the AdapterDelegate
 * registered for its exact runtime class. A delegate's registration order becomes its integer view
 * type: getItemViewType maps an item's class to that index, and onCreateViewHolder maps the index
 * back to the delegate. The adapter reports a fixed row count chosen at construction and wraps
 * positions over the item list, so items repeat across the reported rows. setItems replaces the
 * list and dispatches DiffUtil changes computed with ItemModel's type and content checks.
 */
package ru.pelraro.portal.view.delegates;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DelegationAdapter extends RecyclerView.Adapter {
    /**
     * Keyed by exact class; a subclass of a registered model finds no delegate.
     */
    private final Map<Class<? extends ItemModel>, AdapterDelegate<ItemModel, DelegateViewHolder<ItemModel>>> delegates;
    private final List<ItemModel> items;
    /**
     * Rows reported whenever items exist, independent of how many items there are.
     */
    private final int itemCount;
    /**
     * The index in this list is the view type handed to RecyclerView.
     */
    private final List<Class<? extends ItemModel>> viewTypes;

    // Positions past the end of the item list wrap around to its start.
    private final int wrapPosition(int i) {
        // With 3 items, position 7 gives 7 % 3 = 1, the second item; an empty list would divide by
        // zero, which getItemCount avoids by reporting 0 rows.
        return i % this.items.size();
    }

    private static final class DiffCallback extends DiffUtil.Callback {
        private final List<ItemModel> newItems;
        private final List<ItemModel> oldItems;

        public DiffCallback(List<? extends ItemModel> list, List<? extends ItemModel> list2) {
            Intrinsics.checkParameterIsNotNull(list, "oldModels");
            Intrinsics.checkParameterIsNotNull(list2, "newModels");
            this.oldItems = (List<ItemModel>)list;
            this.newItems = (List<ItemModel>)list2;
        }

        @Override
        public int getOldListSize() {
            return this.oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return this.newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int i, int i2) {
            // Same runtime class counts as the same item, so DiffUtil treats a class change as a
            // removal plus an insertion.
            return ((ItemModel) this.oldItems.get(i)).isSameType(this.newItems.get(i2));
        }

        @Override
        public boolean areContentsTheSame(int i, int i2) {
            return ((ItemModel) this.oldItems.get(i)).isContentSame(this.newItems.get(i2));
        }
    }

    public DelegationAdapter(int i) {
        this.itemCount = i;
        this.delegates = (Map<Class<? extends ItemModel>, AdapterDelegate<ItemModel, DelegateViewHolder<ItemModel>>>)new HashMap<Class<? extends ItemModel>, AdapterDelegate<ItemModel, DelegateViewHolder<ItemModel>>>();
        this.viewTypes = (List<Class<? extends ItemModel>>)new ArrayList<Class<? extends ItemModel>>();
        this.items = (List<ItemModel>)new ArrayList<ItemModel>();
    }

    public final List<ItemModel> getItems() {
        return this.items;
    }

    public DelegateViewHolder<ItemModel> createDelegateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // viewType is an index produced by getItemViewType, so it falls within viewTypes.
        Class cls = this.viewTypes.get(viewType);
        AdapterDelegate adapterDelegate = (AdapterDelegate)this.delegates.get(cls);
        if (adapterDelegate != null) {
            return adapterDelegate.createViewHolder(viewGroup);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Could not get adapter delegate. view type ");
        sb.append(viewType);
        sb.append(" view model ");
        sb.append(cls);
        throw new IllegalStateException(sb.toString());
    }

    public void bindViewHolder(DelegateViewHolder<? extends ItemModel> delegateViewHolder, int position) {
        Intrinsics.checkParameterIsNotNull(delegateViewHolder, "holder");
        ItemModel itemModel = (ItemModel)this.items.get(wrapPosition(position));
        AdapterDelegate adapterDelegate = (AdapterDelegate)this.delegates.get(itemModel.getClass());
        // Without a delegate the holder is left as is; getItemViewType would normally have thrown
        // for such an item first.
        if (adapterDelegate != null) {
            adapterDelegate.bindViewHolder(delegateViewHolder, itemModel);
        }
    }

    @Override
    public int getItemCount() {
        // For example, itemCount 100 with 3 items reports 100 rows; with no items it reports 0.
        return this.items.isEmpty() ^ true ? this.itemCount : 0;
    }

    @Override
    public int getItemViewType(int i) {
        ItemModel itemModel = (ItemModel)this.items.get(wrapPosition(i));
        // indexOf returns the first match, so a class registered twice keeps its first view type.
        int indexOf = this.viewTypes.indexOf(itemModel.getClass());
        if (indexOf != -1) {
            return indexOf;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Could not get adapter delegate. Position: ");
        sb.append(i);
        sb.append(", view model class: ");
        sb.append((Object) itemModel.getClass());
        throw new IllegalStateException(sb.toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((DelegateViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createDelegateViewHolder(parent, viewType);
    }

    public final void setItems(List<? extends ItemModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "items");
        // The diff must run before clear, because DiffCallback holds this.items itself as the old
        // list, not a copy.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff((DiffUtil.Callback) new DiffCallback(this.items, list));
        Intrinsics.checkExpressionValueIsNotNull((Object) diffResult, "DiffUtil.calculateDiff(searchListDiffCallback)");
        this.items.clear();
        this.items.addAll(list);
        diffResult.dispatchUpdatesTo((RecyclerView.Adapter) this);
    }

    public final void addDelegate(AdapterDelegate<? extends ItemModel, ? extends DelegateViewHolder<? extends ItemModel>> adapterDelegate) {
        Intrinsics.checkParameterIsNotNull(adapterDelegate, "adapterDelegate");
        // Registering a class again replaces its delegate in the map but appends a duplicate view
        // type.
        this.delegates.put(adapterDelegate.getViewModelClass(), (AdapterDelegate<ItemModel, DelegateViewHolder<ItemModel>>) adapterDelegate);
        this.viewTypes.add(adapterDelegate.getViewModelClass());
    }
}

/*
 * Merges several child RecyclerView adapters into one list, placing their items section after
 * section in the order of the adapters map. A global position is mapped to a child and a local
 * position by subtracting section sizes. Each child view type is folded together with the child id
 * into one global type, so onCreateViewHolder can route back to the right child. Locators are
 * rebuilt in getItemViewType and reused in onBindViewHolder. Child change notifications are
 * shifted to global positions and sent again.
 */
package ru.pelraro.portal.view.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class CompositeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements KeyedAdapter<Integer> {
    /**
     * Records which child created each holder so recycle callbacks reach it; weak keys let
     * discarded holders drop out.
     */
    final private Map<RecyclerView.ViewHolder, RecyclerView.Adapter> holderAdapters = new WeakHashMap<>();
    private final Map<Integer, RecyclerView.Adapter> adapters;
    /**
     * Filled only when a locator is built, so a global type can be decoded only after
     * getItemViewType has produced it.
     */
    private final SparseIntArray typeToAdapterId = new SparseIntArray();
    /**
     * Cache of locators by global position; an existing entry is replaced only when
     * getItemViewType rebuilds it.
     */
    private final SparseArray<AdapterLocator> locators = new SparseArray<AdapterLocator>();

    public CompositeAdapter() {
        this(MapOrder.PUT_ORDER);
    }

    public CompositeAdapter(MapOrder mapOrder) {
        adapters = mapOrder.createMap();
    }

    /**
     * Encodes the adapter id and its local view type into one global view type.
     */
    private int registerGlobalType(int adapterId, int localType) {
        // Ids are at least 1 and local types run from 0 to 99, so id 3 with local type 7 gives
        // 307, and no global type maps back to id 0.
        final int globalType = (adapterId * 100) + localType;
        typeToAdapterId.put(globalType, adapterId);
        return globalType;
    }

    private AdapterLocator getLocator(int position, boolean rebuild) {
        AdapterLocator locator;

        if (!rebuild)
            locator = locators.get(position);
        else locator = null;
        if (locator == null) {
            locator = new AdapterLocator(position, adapters);
            locators.put(position, locator);
        }
        return locator;
    }

    public int getGlobalPosition(RecyclerView.Adapter adapter, int adapterPosition) {
        // Sums the sizes of the sections before the given adapter, matched by identity; with sizes
        // 4 and 5, local position 2 of the second child gives 6, and an unregistered adapter gives
        // -1.
        int globalPos = 0;
        for (Map.Entry<Integer, RecyclerView.Adapter> entry : adapters.entrySet()) {
            if (adapter == entry.getValue()) {
                return globalPos + adapterPosition;
            } else {
                globalPos += entry.getValue().getItemCount();
            }
        }
        return -1;
    }

    public RecyclerView.Adapter getAdapter(Integer adapterId) {
        return adapters.get(adapterId);
    }

    public AdapterLocator findLocator(int position) {
        return getLocator(position, false);
    }

    /**
     * The child adapter of a global position and the position inside it.
     */
    public AdapterLocator getItemInfo(int position) {
        return findLocator(position);
    }

    /**
     * The child adapter registered under this id, or null.
     */
    public RecyclerView.Adapter findAdapter(int adapterId) {
        return getAdapter(adapterId);
    }

    public void addAdapter(final int adapterId, final RecyclerView.Adapter adapter) {
        insertAdapter(adapterId, adapter, true);
    }

    public boolean insertAdapter(final int adapterId, final RecyclerView.Adapter adapter, final boolean rebind) {
        // Id 0 is the not-found value of typeToAdapterId, so only positive ids can be decoded back
        // from global types.
        if (adapterId <= 0) {
            throw new IllegalArgumentException("Please provide the id > 0");
        }
        if (adapters.containsKey(adapterId)) {
            return false;
        }

        // Offsets are computed when the child notifies, and only the sections before it count, so
        // the child's own size change does not shift them.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                notifyItemRangeChanged(CompositeAdapter.this.getGlobalPosition(adapter, positionStart), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                int globalFromPosition = CompositeAdapter.this.getGlobalPosition(adapter, fromPosition);
                int globalToPosition = CompositeAdapter.this.getGlobalPosition(adapter, toPosition);
                // A moved range is sent as single moves; in a section starting at 4, moving 2
                // items from 2 to 5 sends 6 to 9 and 7 to 10.
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(globalFromPosition + i, globalToPosition + i);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                notifyItemRangeChanged(CompositeAdapter.this.getGlobalPosition(adapter, positionStart), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                notifyItemRangeInserted(CompositeAdapter.this.getGlobalPosition(adapter, positionStart), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                notifyItemRangeRemoved(CompositeAdapter.this.getGlobalPosition(adapter, positionStart), itemCount);
            }
        });
        if (adapter instanceof AdapterAware) {
            ((AdapterAware) adapter).setParentAdapter(this);
        }
        // Without rebind, the caller must announce the new items itself.
        adapters.put(adapterId, adapter);
        if (rebind) {
            notifyDataSetChanged();
        }
        return true;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (RecyclerView.Adapter adapter : adapters.values()) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public final int getItemViewType(int globalPosition) {
        // Rebuilding here makes each type query see current child sizes, and it registers the
        // global type that onCreateViewHolder will decode.
        return getLocator(globalPosition, true).getGlobalType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        for (RecyclerView.Adapter adapter : adapters.values()) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int globalPosition) {
        // Reads the locator cached by getItemViewType for this position, so the child and local
        // position match the type the holder was created for.
        AdapterLocator locator = getLocator(globalPosition, false);
        locator.getAdapter().onBindViewHolder(holder, locator.getLocalPosition());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int globalType) {
        // Decodes the global type back into a child and a local type; throws if the type was never
        // registered.
        AdapterRoute route = new AdapterRoute(globalType, adapters);
        RecyclerView.Adapter adapter = route.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, route.getLocalType());
        // Lets recycle callbacks be routed without looking up a position.
        holderAdapters.put(holder, adapter);
        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (RecyclerView.Adapter adapter : adapters.values()) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        // Calls the owning child, ignoring a ClassCastException from the raw call and its return
        // value; the answer comes from the base adapter, false by default.
        if (!adapters.isEmpty()) {
            RecyclerView.Adapter adapter = holderAdapters.get(holder);
            if (adapter != null) {
                try {
                    //noinspection unchecked
                    adapter.onFailedToRecycleView(holder);
                } catch (ClassCastException t) {
                    // ignored
                }
                holderAdapters.remove(holder);
            }
        }
        return super.onFailedToRecycleView(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (!adapters.isEmpty()) {
            // Unlike recycling, attach and detach find the child from the holder's current adapter
            // position through the locator cache.
            getLocator(holder.getAdapterPosition(), false).getAdapter().onViewAttachedToWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (!adapters.isEmpty()) {
            getLocator(holder.getAdapterPosition(), false).getAdapter().onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!adapters.isEmpty()) {
            RecyclerView.Adapter adapter = holderAdapters.get(holder);
            if (adapter != null) {
                try {
                    //noinspection unchecked
                    adapter.onViewRecycled(holder);
                } catch (ClassCastException t) {
                    // ignored
                }
                holderAdapters.remove(holder);
            }
        }
        super.onViewRecycled(holder);
    }

    /**
     * PUT_ORDER keeps insertion order and ID_ORDER sorts by id, so adding id 5 and then id 2 puts
     * section 5 first in the former and section 2 first in the latter.
     */
    public enum MapOrder {
        PUT_ORDER {
            @Override
            Map<Integer, RecyclerView.Adapter> createMap() {
                return new LinkedHashMap<Integer, RecyclerView.Adapter>();
            }
        },
        ID_ORDER {
            @Override
            Map<Integer, RecyclerView.Adapter> createMap() {
                return new TreeMap<Integer, RecyclerView.Adapter>();
            }
        };

        abstract Map<Integer, RecyclerView.Adapter> createMap();
    }

    public class AdapterLocator {
        private int localPosition = -1;
        private int globalType;
        private AdapterRoute route;

        // globalPosition -> index
        private AdapterLocator(int globalPosition, Map<Integer, RecyclerView.Adapter> adapters) {
            // Walks the sections subtracting sizes; with sizes 4 and 5, position 6 skips the first
            // section (6 ≥ 4), becomes 2, and lands in the second child. A position at or beyond
            // the total throws.
            int position = globalPosition;
            for (Map.Entry<Integer, RecyclerView.Adapter> route : adapters.entrySet()) {
                RecyclerView.Adapter adapter = route.getValue();
                int adapterId = route.getKey();
                if (position < adapter.getItemCount()) {
                    int localType = adapter.getItemViewType(position);
                    // Local types must lie from 0 to 99 to keep the id*100 encoding reversible;
                    // any other value throws.
                    if (localType < 0 || localType >= 100) {
                        throw new IllegalStateException("getViewItemType must return value from 0 to 100");
                    }
                    globalType = CompositeAdapter.this.registerGlobalType(adapterId, localType);
                    localPosition = position;
                    this.route = new AdapterRoute(globalType, adapters);
                    return;
                } else {
                    position -= adapter.getItemCount();
                }
            }
            // Should not happen
            throw new IllegalStateException("Adapter for position " + globalPosition + " not found!");
        }

        private int getGlobalType() {
            return globalType;
        }

        public int getLocalPosition() {
            return localPosition;
        }

        public RecyclerView.Adapter getAdapter() {
            return route.getAdapter();
        }
    }

    /**
     * Inverse of registerGlobalType: looks up the id recorded for a global type and subtracts
     * id*100, so 307 gives child 3 and local type 7.
     */
    private class AdapterRoute {
        private int adapterId;
        private int localType;
        private int globalType;
        private RecyclerView.Adapter adapter;

        AdapterRoute(int globalType, Map<Integer, RecyclerView.Adapter> adapters) {
            final int adaptedId = CompositeAdapter.this.typeToAdapterId.get(globalType, 0);
            // 0 is the default for unknown keys and real ids are positive, so 0 means the type was
            // never registered.
            if (adaptedId == 0) {
                throw new IllegalStateException("Adapter for global inner type=" + globalType + " not found!");
            }
            this.adapterId = adaptedId;
            this.localType = globalType - (adapterId * 100);
            this.globalType = globalType;
            adapter = adapters.get(adapterId);
        }

        private int getLocalType() {
            return localType;
        }

        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }
    }
}

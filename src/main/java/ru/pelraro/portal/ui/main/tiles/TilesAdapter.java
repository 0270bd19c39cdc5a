/*
 * Drives a RecyclerView grid of tiles. The adapter keeps its own copy of the tile list, maps URL
 * and counter tiles to one view type and the add tile to another, and binds each through a holder
 * that sets icon, background, title color, counter and card alpha. setTiles and setEditMode both
 * compute a DiffUtil result against the current state before changing it, then dispatch the
 * updates so rows rebind. Clicks, long clicks and deletes go to the TilesListener given to the
 * constructor, and the alpha set by setAlpha both dims disabled tiles and gates some clicks.
 */
package ru.pelraro.portal.ui.main.tiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.NoWhenBranchMatchedException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.GlideApp;
import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.tiles.item.AddTile;
import ru.pelraro.portal.ui.main.tiles.item.CounterTile;
import ru.pelraro.portal.ui.main.tiles.item.Tile;
import ru.pelraro.portal.ui.main.tiles.item.UrlTile;
import ru.pelraro.portal.util.AvatarGenerator;
import ru.pelraro.portal.util.UrlUtils;
import ru.pelraro.portal.util.ViewUtils;

public final class TilesAdapter extends RecyclerView.Adapter {
    /**
     * Whether tiles show their delete button and edit overlay. Only setEditMode changes it, and
     * holders read it through isEditMode when they bind.
     */
    private boolean editMode;
    private final TilesListener listener;
    /**
     * The adapter's own list, filled only by setTiles. RecyclerView positions index into it, so it
     * must match what was last dispatched.
     */
    private final ArrayList<Tile> tiles;
    /**
     * Card alpha for disabled tiles, 0 until setAlpha is called. Any value below 1 also blocks
     * clicks on disabled tiles and all long clicks in EditTileViewHolder.
     */
    private float alpha;
    /**
     * Integer view types returned by getItemViewType and switched on in createTileViewHolder and
     * bindTile, so the two must stay in step.
     */
    private enum ViewType {
        NTP_TILE(0), ADD_TILE(1);

        private final int value;

        ViewType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

    }

    private final UrlUtils urlUtilities;

    /**
     * Both view types inflate the same layout without attaching it, because RecyclerView attaches
     * it. Only the holder class differs, and any other viewType throws IllegalArgumentException.
     */
    public TileViewHolder createTileViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "viewGroup");
        Object viewHolder;
        View view;
        if (viewType == ViewType.NTP_TILE.getValue()) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ntp_tile_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            viewHolder = new EditTileViewHolder(view);
        } else {
            if (viewType != ViewType.ADD_TILE.getValue()) {
                throw new IllegalArgumentException("Unexpected ViewType: " + viewType);
            }

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ntp_tile_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            viewHolder = new AddTileViewHolder(view);
        }

        return (TileViewHolder)viewHolder;
    }

    public final float getAlpha() {
        return alpha;
    }

    /**
     * Dispatches on the holder's view type, not its class. The cast holds because
     * createTileViewHolder builds EditTileViewHolder for NTP_TILE and AddTileViewHolder for
     * ADD_TILE.
     */
    public void bindTile(TileViewHolder holder, int position) {
        try {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            if (holder.getItemViewType() == ViewType.ADD_TILE.getValue()) {
                ((AddTileViewHolder)holder).bind(position);
            } else {
                if (holder.getItemViewType() != ViewType.NTP_TILE.getValue()) {
                    throw new IllegalArgumentException("Unexpected ViewType: " + holder.getItemViewType() + " on position " + position);
                }

                ((EditTileViewHolder)holder).bind(position);
            }
        } catch (IOException e) {
            // The holders' bind methods declare IOException, which the RecyclerView callback
            // cannot, so the exception is passed on unwrapped.
            throw sneakyThrow(e);
        }

    }

    /**
     * Replaces the list and animates the change. The diff is computed against the old contents,
     * then the list is swapped, then updates are dispatched, so RecyclerView rebinds against the
     * new data.
     */
    public final void setTiles(final List<? extends Tile> newUiTiles) {
        Intrinsics.checkParameterIsNotNull(newUiTiles, "newUiTiles");
        // The callback reads tiles, so calculateDiff must run before tiles is cleared. The true
        // argument asks DiffUtil to detect moved items as well.
        androidx.recyclerview.widget.DiffUtil.DiffResult result = androidx.recyclerview.widget.DiffUtil.calculateDiff((androidx.recyclerview.widget.DiffUtil.Callback)(new androidx.recyclerview.widget.DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return tiles.size();
            }

            @Override
            public int getNewListSize() {
                return newUiTiles.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPos, int newPos) {
                Object oldItem = tiles.get(oldPos);
                Intrinsics.checkExpressionValueIsNotNull(oldItem, "tiles[oldPos]");
                Tile oldTile = (Tile)oldItem;
                Tile newTile = (Tile)newUiTiles.get(newPos);
                TileIdMatcher matcher = TileIdMatcher.INSTANCE;
                long oldId;
                // URL and counter tiles are identified by their numeric id. TileIdMatcher does not
                // check the new tile's class, so an old UrlTile with id 5 and a new CounterTile
                // with id 5 count as the same item.
                if (oldTile instanceof UrlTile) {
                    oldId = ((UrlTile)oldTile).getId();
                } else if (oldTile instanceof CounterTile) {
                    oldId = ((CounterTile)oldTile).getId();
                } else if (oldTile instanceof AddTile) {
                    // Any add tile matches any other add tile, since it carries no id.
                    return newTile instanceof AddTile;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return matcher.matches(oldId, newTile);
            }

            @Override
            public boolean areContentsTheSame(int oldPos, int newPos) {
                // Content change relies on the tiles' equals. When it returns false, the row is
                // rebound in place.
                return Intrinsics.areEqual((Tile)tiles.get(oldPos), (Tile)newUiTiles.get(newPos));
            }
        }), true);
        Intrinsics.checkExpressionValueIsNotNull(result, "DiffUtil.calculateDiff(o\u2026       }\n        }, true)");
        // The final list is mutated in place rather than reassigned, and the holders read it by
        // position.
        tiles.clear();
        tiles.addAll(newUiTiles);
        result.dispatchUpdatesTo((RecyclerView.Adapter)this);
    }

    /**
     * Forces every row to rebind when the mode flips, so each holder shows or hides its delete
     * button and overlay and rewires its listeners.
     */
    public final void setEditMode(final boolean editMode) {
        // When the mode is unchanged the diff would report no changes anyway, so it is skipped.
        if (this.editMode != editMode) {
            androidx.recyclerview.widget.DiffUtil.DiffResult result = androidx.recyclerview.widget.DiffUtil.calculateDiff((androidx.recyclerview.widget.DiffUtil.Callback)(new androidx.recyclerview.widget.DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return tiles.size();
                }

                @Override
                public int getNewListSize() {
                    return tiles.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPos, int newPos) {
                    // Positions map one to one, since the list itself does not change.
                    return true;
                }

                @Override
                public boolean areContentsTheSame(int oldPos, int newPos) {
                    // While calculateDiff runs, the field still holds the old mode, so this is
                    // false for every position and each row is reported as changed. Assigning the
                    // field first would make the diff empty.
                    return TilesAdapter.this.editMode == editMode;
                }
            }), false);
            Intrinsics.checkExpressionValueIsNotNull(result, "DiffUtil.calculateDiff(o\u2026      }\n        }, false)");
            // Assigned before dispatch so the rebinds triggered by dispatchUpdatesTo read the new
            // mode.
            this.editMode = editMode;
            result.dispatchUpdatesTo((RecyclerView.Adapter)this);
        }

    }

    /**
     * Static accessors that the inner holder classes use to reach the adapter's private state.
     */
    public static final UrlUtils getUrlUtilities(TilesAdapter adapter) {
        return adapter.urlUtilities;
    }

    public static final ArrayList getTiles(TilesAdapter adapter) {
        return adapter.tiles;
    }

    public static final boolean isEditMode(TilesAdapter adapter) {
        return adapter.editMode;
    }

    public static final TilesListener getListener(TilesAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Only stores the value. Rows already bound keep their old alpha and click state until they
     * are rebound.
     */
    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // URL and counter tiles share NTP_TILE, and the add tile gets ADD_TILE. Any other Tile
        // subclass throws.
        Tile tile = (Tile)tiles.get(position);
        TilesAdapter.ViewType viewType;
        if (!(tile instanceof UrlTile) && !(tile instanceof CounterTile)) {
            if (tile instanceof AddTile) {
                viewType = TilesAdapter.ViewType.ADD_TILE;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            viewType = TilesAdapter.ViewType.NTP_TILE;
        }

        return viewType.getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns TileViewHolder subclasses.
        bindTile((TilesAdapter.TileViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTileViewHolder(parent, viewType);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Starts with an empty list, so getItemCount is 0 until the first setTiles.
     */
    public TilesAdapter(final TilesListener tilesListener, final UrlUtils urlUtilities) {
        super();
        Intrinsics.checkParameterIsNotNull(tilesListener, "tilesListener");
        Intrinsics.checkParameterIsNotNull(urlUtilities, "urlUtilities");
        this.listener = tilesListener;
        this.urlUtilities = urlUtilities;
        this.tiles = new ArrayList<>();
    }

    /**
     * Base holder for both view types. It finds the shared layout's views once and fills them from
     * a Tile; subclasses wire listeners and then call bind(Tile).
     */
    public class TileViewHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final CardView counterContainer;
        private final TextView counter;
        private final CardView cardView;

        /**
         * Picks the card color, starting from white. An icon resource is shown as is. A URL tile
         * without one gets a Glide-loaded image or a generated avatar, whose top-left pixel can
         * replace the color through PixelColorCallback. A background color resource, when set,
         * overrides all of these.
         */
        private final int resolveBackgroundColor(Tile tile) throws IOException {
            Ref.IntRef colorHolder = new Ref.IntRef();
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            colorHolder.element = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.white);
            if (tile.getInfo().getIconRes() != 0) {
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                this.icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), tile.getInfo().getIconRes()));
            } else if (tile instanceof UrlTile) {
                // The callback writes into colorHolder, the same holder whose value this method
                // returns.
                PixelColorCallback pixelColorCallback = new PixelColorCallback(colorHolder);
                // When kotlin.text.StringsKt.a(url) is false, the favicon loads through Glide and its corner pixel
                // is sampled when the image arrives. Otherwise an avatar is generated from the
                // title.
                if (!kotlin.text.StringsKt.isBlank((CharSequence)tile.getInfo().getUrl())) {
                    View view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                    // Glide decodes the image at this square pixel size, so the sampled corner
                    // pixel comes from the resized bitmap.
                    int size = context.getResources().getDimensionPixelSize(R.dimen.tile_grid_favicon_icon_size);
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    // Nothing is written to Glide's disk cache. The listener sees the bitmap first
                    // and returns false, so Glide then places it into icon.
                    Intrinsics.checkExpressionValueIsNotNull(GlideApp.with(view.getContext()).asBitmap().load(tile.getInfo().getUrl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .override(size, size).listener((com.bumptech.glide.request.RequestListener)(new BitmapLoadListener(pixelColorCallback)))
                            .into(this.icon), "GlideApp.with(itemView.c\u2026              .into(icon)");
                } else {
                    View view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
                    int bitmapSize = context.getResources().getDimensionPixelSize(R.dimen.tile_grid_generated_icon_size);
                    view = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                    Context viewContext = view.getContext();
                    UrlUtils urlUtils = TilesAdapter.getUrlUtilities(TilesAdapter.this);
                    // The avatar is built from the tile title at the generated icon size and
                    // sampled right away on this thread.
                    Bitmap bitmap = (new AvatarGenerator.AvatarBuilder(viewContext, urlUtils)).setText(tile.getInfo().getTitle())
                            .setWidth(bitmapSize).setHeight(bitmapSize).getBitmap();
                    this.icon.setImageBitmap(bitmap);
                    // A null bitmap clears the icon and leaves the color unsampled.
                    if (bitmap != null) {
                        pixelColorCallback.onBitmapLoaded(bitmap);
                    }
                }
            }

            // Runs last, so an explicit color resource beats both the white default and any
            // sampled pixel.
            if (tile.getInfo().getBackgroundColorRes() != 0) {
                itemView = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                colorHolder.element = androidx.core.content.ContextCompat.getColor(itemView.getContext(), tile.getInfo().getBackgroundColorRes());
            }

            return colorHolder.element;
        }

        protected final CardView getCardView() {
            return this.cardView;
        }

        public final void setCardAlpha(float alpha) {
            ViewUtils.INSTANCE.setViewAlpha((View)this.cardView, alpha);
        }

        /**
         * Fills the shared views from the tile and applies the card alpha. Subclasses call this
         * after wiring their listeners.
         */
        protected final void bind(Tile tile) throws IOException {
            Intrinsics.checkParameterIsNotNull(tile, "tile");
            this.title.setText((CharSequence)"");
            int backgroundColor = this.resolveBackgroundColor(tile);
            this.cardView.setCardBackgroundColor(backgroundColor);
            this.title.setText((CharSequence)tile.getInfo().getTitle());
            // White text is the default and stays for add tiles; URL and counter tiles may switch
            // to gray.
            int textColorRes = R.color.white;
            if (tile instanceof UrlTile || tile instanceof CounterTile) {
                // With a color resource, gray is used only when the resolved color equals
                // (int)4294967295L, which is -1, ARGB 0xFFFFFFFF (opaque white). Without one, gray
                // is used when AvatarGenerator.isLightColor reports the color as not light.
                if (tile.getInfo().getBackgroundColorRes() != 0) {
                    if (backgroundColor == (int)4294967295L) {
                        textColorRes = R.color.gray_text_color;
                    }
                } else if (!AvatarGenerator.isLightColor(backgroundColor)) {
                    textColorRes = R.color.gray_text_color;
                }

                // Counter tiles show the badge (0 is View.VISIBLE) with their count. URL tiles
                // hide it (8 is View.GONE) and clear the text, so a recycled row shows no stale
                // count.
                if (tile instanceof CounterTile) {
                    this.counterContainer.setVisibility(0);
                    this.counter.setText((CharSequence)String.valueOf(((CounterTile)tile).getCounter()));
                } else {
                    this.counterContainer.setVisibility(8);
                    this.counter.setText((CharSequence)"");
                }
            }

            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            this.title.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), textColorRes));
            // Enabled tiles are fully opaque. Disabled ones use the adapter alpha, for example 0.5
            // for half-transparent, or fully transparent if setAlpha was never called.
            this.setCardAlpha(tile.getInfo().isEnabled() ? 1.0F : alpha);
        }

        /**
         * The inflated layout must contain all five ids, because a missing view fails the Kotlin
         * null check here with an exception.
         */
        public TileViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.ntpTileItemIcon);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.ntpTileItemIcon)");
            this.icon = (ImageView)view;
            view = itemView.findViewById(R.id.ntpTileTitle);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.ntpTileTitle)");
            this.title = (TextView)view;
            view = itemView.findViewById(R.id.ntpTileItemCounterContainer);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026TileItemCounterContainer)");
            this.counterContainer = (CardView)view;
            view = itemView.findViewById(R.id.ntpTileItemCounter);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.ntpTileItemCounter)");
            this.counter = (TextView)view;
            view = itemView.findViewById(R.id.ntpTileItemCardView);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.ntpTileItemCardView)");
            this.cardView = (CardView)view;
        }
    }

    /**
     * Holder for URL and counter tiles, which adds the delete button and edit overlay.
     */
    public final class EditTileViewHolder extends TilesAdapter.TileViewHolder {
        private final View deleteButton;
        private final View editOverlay;

        public final void bind(int position) throws IOException {
            Object item = tiles.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "tiles[position]");
            final Tile tile = (Tile)item;
            // Listeners are replaced on every bind because holders are recycled across tiles. In
            // edit mode the delete button reports this tile to onTileDelete; otherwise its
            // listener is removed and it is made unclickable.
            if (isEditMode(TilesAdapter.this)) {
                this.deleteButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        TilesAdapter.getListener(TilesAdapter.this).onTileDelete(tile);
                    }
                }));
            } else {
                this.deleteButton.setOnClickListener((View.OnClickListener)null);
                this.deleteButton.setClickable(false);
            }

            // A normal click needs edit mode off and either an enabled tile or an alpha of at
            // least 1. With alpha 0.5 a disabled tile ignores clicks; with alpha 1.0 it reaches
            // onTileClick like an enabled one.
            if (!isEditMode(TilesAdapter.this) && (tile.getInfo().isEnabled() || !(getAlpha() < (float)1))) {
                this.getCardView().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        TilesAdapter.getListener(TilesAdapter.this).onTileClick(tile);
                    }
                }));
            } else {
                this.getCardView().setOnClickListener((View.OnClickListener)null);
                this.getCardView().setClickable(false);
            }

            // Long click calls onEditRequested only when not already editing and alpha is at least
            // 1. Returning true consumes the event.
            if (!isEditMode(TilesAdapter.this) && !(getAlpha() < (float)1)) {
                this.getCardView().setOnLongClickListener((View.OnLongClickListener)(new View.OnLongClickListener() {
                    @Override
                    public final boolean onLongClick(View it) {
                        TilesAdapter.getListener(TilesAdapter.this).onEditRequested();
                        return true;
                    }
                }));
            } else {
                this.getCardView().setOnLongClickListener((View.OnLongClickListener)null);
                this.getCardView().setLongClickable(false);
            }

            // Both views follow the current mode: 0 is View.VISIBLE and 8 is View.GONE.
            this.deleteButton.setVisibility(isEditMode(TilesAdapter.this) ? 0 : 8);
            this.editOverlay.setVisibility(isEditMode(TilesAdapter.this) ? 0 : 8);
            // Resolves to the inherited bind(Tile), which fills the views after the listeners
            // above are set.
            this.bind(tile);
        }

        public EditTileViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View view = itemView.findViewById(R.id.ntpTileItemDeleteButton);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026.ntpTileItemDeleteButton)");
            this.deleteButton = view;
            view = itemView.findViewById(R.id.ntpTileItemEditOverlay);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.ntpTileItemEditOverlay)");
            this.editOverlay = view;
        }
    }

    /**
     * Holder for the add tile. It ignores edit mode, so its click stays active while editing.
     */
    public final class AddTileViewHolder extends TilesAdapter.TileViewHolder {
        public final void bind(int position) throws IOException {
            Object item = tiles.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "tiles[position]");
            final Tile tile = (Tile)item;
            // Clicks are blocked only for a disabled add tile under an alpha below 1. Setting a
            // listener in the other branch makes the card clickable again.
            if (!tile.getInfo().isEnabled() && getAlpha() < (float)1) {
                this.getCardView().setOnClickListener((View.OnClickListener)null);
                this.getCardView().setClickable(false);
            } else {
                this.getCardView().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        TilesAdapter.getListener(TilesAdapter.this).onTileClick(tile);
                    }
                }));
            }

            this.bind(tile);
        }

        public AddTileViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    /**
     * Callbacks raised by the holders: onTileClick from card clicks, onTileDelete from the delete
     * button, onEditRequested from a long click.
     */
    public interface TilesListener {
        void onEditRequested();

        void onTileClick(Tile tile);

        void onTileDelete(Tile tile);
    }
}

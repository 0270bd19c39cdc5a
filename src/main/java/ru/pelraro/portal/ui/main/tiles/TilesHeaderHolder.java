/*
 * Drives the header at the top of the main list, which holds the tiles and a logo, and animates
 * them as the list scrolls. The constructor inflates the header layout, gives the layout provider
 * to both child views and sizes the header through updateHeight. onScrolled turns the scroll
 * offset into a progress from 0 (tiles expanded) to 1 (collapsed), moves the tiles, cross-fades
 * tiles and logo, and tells the listener when either end is reached. updateHeight is meant to be
 * called again when the layout may have changed.
 */
package ru.pelraro.portal.ui.main.tiles;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.HeaderHeightConfig;
import ru.pelraro.portal.ui.main.MainScreenLayout;
import ru.pelraro.portal.ui.main.tiles.item.Tile;
import ru.pelraro.portal.util.ViewUtils;
import ru.pelraro.portal.view.adapter.SingleViewAdapter;

public final class TilesHeaderHolder extends SingleViewAdapter<View> {
    private final MainScreenLayout heightProvider;
    private final TilesView tilesView;
    private final MailRuLogoImageView logoView;

    private final int tilesBottomMargin;
    private final View.OnClickListener clickListener;

    private long lastScrollTime;

    /**
     * Starts at the default config, so the constructor's updateHeight resizes the view only if the
     * provider returns a different config.
     */
    private HeaderHeightConfig layoutState = HeaderHeightConfig.Companion.getDefault();

    private TilesHeaderListener headerListener;
    /** Whether the tiles were last reported collapsed; the header starts with them expanded. */
    private Boolean tilesCollapsed = Boolean.FALSE;

    public TilesHeaderHolder(RecyclerView recyclerView,
                             ru.pelraro.portal.ui.main.MainScreenHeightProvider heightProvider,
                             TilesHeaderListener listener) {
        this(recyclerView, heightProvider.getScreenLayout(), listener);
    }

    public TilesHeaderHolder(RecyclerView recyclerView,
                             MainScreenLayout heightProvider,
                             TilesHeaderListener listener) {
        super(recyclerView, R.layout.ntp_header_view);
        this.heightProvider = heightProvider;
        tilesView = (TilesView) getView().findViewById(R.id.ntp_tiles_view);
        logoView = (MailRuLogoImageView) getView().findViewById(R.id.ntp_logo_image_view);
        // Built once so onScrolled can attach the same instance each time the header becomes
        // clickable again.
        clickListener = v -> listener.onTilesAreaClick();
        headerListener = listener;

        tilesView.setHeightProvider(heightProvider);

        logoView.setNtpHeightProvider(heightProvider);
        logoView.setOnClickListener(v -> listener.onAction());

        Resources res = recyclerView.getResources();
        tilesBottomMargin = res.getDimensionPixelSize(R.dimen.ntp_tiles_bottom_margin);

        updateHeight();
    }

    public final void onScrolled(int scrollY) {
        // The scroll distance over which the tiles collapse; progress grows linearly from 0 at
        // scrollY 0 to 1 at this value.
        int heightChange = layoutState.getTilesTopPositionHeight() - layoutState.getTilesAndLogoDefaultPositionOffset();

        float translationY;
        float progress;
        if (scrollY >= heightChange) {
            translationY = -layoutState.getLogoHeightWithMargins();
            progress = 1.0f;
        } else if (scrollY <= 0) {
            translationY = -tilesBottomMargin;
            progress = 0.0f;
        } else {
            // Example: with heightChange 200, logo height with margins 120 and tilesBottomMargin
            // 20, scrollY 50 gives progress 0.25, diff 100, progressWithDiff 50 / (200 / 100) = 25
            // and translationY -20 - 25 = -45, a quarter of the way from -20 to -120.
            progress = (float) scrollY / heightChange;
            int diff = layoutState.getLogoHeightWithMargins() - tilesBottomMargin;
            float progressWithDiff = scrollY / ((float) heightChange / diff);
            translationY = -tilesBottomMargin - progressWithDiff;
        }
        tilesView.setTilesTranslationY(translationY);
        reportTilesState(progress);

        float logoAlpha = 1 - progress;
        // The header area takes clicks only while progress is at most about 0.001; setting a click
        // listener makes the view clickable again, so the other branch has to clear both.
        if (logoAlpha < 0.999) {
            getView().setOnClickListener(null);
            getView().setClickable(false);
        } else {
            getView().setOnClickListener(clickListener);
        }

        // Throttle logo redraws, except at the ends of the scroll range
        long currentTime = System.currentTimeMillis();
        // Redraws come at most once per 30 ms, but the end states 0 and 1 are always drawn so the
        // views never stay half faded after a fast scroll.
        boolean needDrawLogo = progress == 1.0f || progress == 0.0f || currentTime - lastScrollTime > 30;
        if (!needDrawLogo) {
            return;
        }
        lastScrollTime = currentTime;

        tilesView.applyScrollProgress(logoAlpha);

        ViewUtils.INSTANCE.setViewAlpha(logoView, progress);
        // The logo fades in as progress rises, is removed from layout at progress 0, and takes
        // focus once the tiles are fully collapsed.
        logoView.setVisibility(progress <= 0 ? View.GONE : View.VISIBLE);
        if (progress >= 1) {
            logoView.requestFocus();
        }
    }

    public final void setTiles(List<? extends Tile> tiles) {
        tilesView.setTiles(tiles);
    }

    public final void setDialogListener(TilesView.DialogListener listener) {
        tilesView.setDialogListener(listener);
    }

    public final boolean updateHeight() {
        // Returns true only when the provider's config differs from the current one; only then are
        // the logo margins redone and the header height set to the tiles' top position height.
        HeaderHeightConfig newConfig = heightProvider.getLayout();
        if (Intrinsics.areEqual(layoutState, newConfig)) {
            return false;
        }

        layoutState = newConfig;
        logoView.updateMargins();

        ViewGroup.LayoutParams params = getView().getLayoutParams();
        params.height = layoutState.getTilesTopPositionHeight();
        getView().setLayoutParams(params);
        return true;
    }

    public final void resetTiles() {
        tilesView.clearDialogListener();
    }

    /**
     * Tells the listener when the tiles become fully expanded (progress 0) or fully collapsed
     * (progress 1); positions in between report nothing.
     */
    private void reportTilesState(float progress) {
        // Progress strictly between 0 and 1 maps to null and is ignored; since tilesCollapsed
        // starts false, a first report at progress 0 sends nothing, and only a change of end fires
        // a callback.
        Boolean collapsed = progress >= 1.0f ? Boolean.TRUE : progress <= 0.0f ? Boolean.FALSE : null;
        if (collapsed == null || collapsed.equals(tilesCollapsed)) {
            return;
        }
        tilesCollapsed = collapsed;
        if (collapsed) {
            headerListener.onTilesCollapsed();
        } else {
            headerListener.onTilesExpanded();
        }
    }

    /**
     * The listener of the "+" tile.
     */
    public final void setTilesListener(TilesView.Listener listener) {
        tilesView.setListener(listener);
    }

    /**
     * Lets go of the tiles listener.
     */
    public final void release() {
        resetTiles();
    }

    /**
     * The header's own view, the first item of the main list.
     */
    public final View getHeaderView() {
        return getView();
    }

    public interface TilesHeaderListener {
        default void onTilesAreaClick() {}

        default void onAction() {}

        void onTilesExpanded();

        void onTilesCollapsed();
    }
}

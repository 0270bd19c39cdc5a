/*
 * A fixed set of built-in tiles. Each one names a title string, a URL string, an icon drawable and
 * a background color resource, all kept in public final fields for direct reading.
 */
package ru.pelraro.portal.ui.main.tiles.item;

import ru.pelraro.portal.R;

public enum DefaultTile {
    /**
     * Several entries share the same background color resource, so the color alone does not
     * identify an entry.
     */
    EMAIL(R.string.tiles_title_email, R.string.mail_ru_mobile_web_url, R.drawable.ic_logo_mail, R.color.bg_mailru),
    VK(R.string.tiles_title_vk, R.string.vk_tile_url, R.drawable.ic_logo_vk, R.color.bg_vk),
    CLOUD(R.string.tiles_title_cloud, R.string.cloud_tile_url, R.drawable.logo_cloud, R.color.bg_mailru),

    ANSWERS(R.string.tiles_title_answers, R.string.otvet_tile_url, R.drawable.ic_logo_answers, R.color.bg_mailru),
    OK(R.string.tiles_title_ok, R.string.ok_tile_url, R.drawable.ic_logo_ok, R.color.bg_ok),
    TV_PROGRAMM(R.string.tiles_title_tv_programm, R.string.tv_tile_url, R.drawable.logo_tv, R.color.bg_mailru),
    DELIVERY(R.string.tiles_title_delivery, R.string.delivery_tile_url, R.drawable.ic_logo_delivery, R.color.bg_delivery_club),
    YOULA(R.string.tiles_title_youla, R.string.youla_tile_url, R.drawable.logo_yula, R.color.white),
    PANDAO(R.string.tiles_title_pandao, R.string.pandao_tile_url, R.drawable.ic_logo_pandao, R.color.bg_pandao);

    public final int backgroundColorRes;
    public final int iconRes;
    public final int titleRes;
    public final int urlRes;
    /** The same background colour resource, under the name DefaultTilesDataSource reads. */
    public final int colorRes;

    /**
     * The constructor takes arguments in the order title, URL, icon, background, which differs
     * from the field declaration order. The background is stored twice, so backgroundColorRes and
     * colorRes always hold the same value.
     */
    private DefaultTile(int titleRes, int urlRes, int iconRes, int backgroundColorRes) {
        this.titleRes = titleRes;
        this.urlRes = urlRes;
        this.iconRes = iconRes;
        this.backgroundColorRes = backgroundColorRes;
        this.colorRes = backgroundColorRes;
    }
}

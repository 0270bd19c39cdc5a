package ru.pelraro.portal.ui.main

/**
 * Heights of the main screen for the fragment: it takes the screen's [ScreenConfig] (display
 * height, top safe area, cutout, whether the informers keep the top free) and lays the screen out
 * with [screenLayout], which the header, the logo and the informers read.
 */
class MainScreenHeightProvider(val screenLayout: MainScreenLayout) {

    data class ScreenConfig(
        val displayHeight: Int = 0,
        val safeAreaTopInset: Int = 0,
        val hasCutOutInsets: Boolean = false,
        val scrollAvoidTop: Boolean = false
    )

    /**
     * tilesHeight is the header height with the tiles expanded, tilesCollapsedHeight the height
     * left once the foldable part of the tiles has scrolled away.
     */
    data class Dimensions(val tilesHeight: Int, val tilesCollapsedHeight: Int)

    var config: ScreenConfig = ScreenConfig()
        private set

    val dimensions: Dimensions
        get() = screenLayout.layout.let {
            Dimensions(it.tilesTopPositionHeight, it.tilesAndLogoDefaultPositionOffset)
        }

    /**
     * Stores the new config and lays the screen out again. Returns false, changing nothing, when
     * the config equals the current one.
     */
    fun updateConfig(newConfig: ScreenConfig): Boolean {
        if (newConfig == config) {
            return false
        }
        config = newConfig
        screenLayout.updateConfig(
            MainScreenLayout.MainHeightConfig(
                newConfig.displayHeight,
                newConfig.safeAreaTopInset,
                newConfig.hasCutOutInsets,
                newConfig.scrollAvoidTop
            )
        )
        return true
    }
}

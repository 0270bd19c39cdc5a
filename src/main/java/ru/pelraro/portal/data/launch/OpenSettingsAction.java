package ru.pelraro.portal.data.launch;

/**
 * A launch that asks the main screen to open the settings menu.
 */
public final class OpenSettingsAction extends LaunchAction {
    public static final OpenSettingsAction INSTANCE = new OpenSettingsAction();

    private OpenSettingsAction() {
    }

    @Override
    public String toString() {
        return "OpenSettingsAction";
    }
}

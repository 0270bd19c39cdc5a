package ru.pelraro.portal.data.launch;

/**
 * What the main screen was launched to do: open a pushed news item (PushNewsAction), follow a
 * home-screen widget (WidgetAction), open the settings (OpenSettingsAction) or nothing special
 * (NoAction). MainPresenter handles exactly these four kinds.
 */
public abstract class LaunchAction {
    LaunchAction() {
    }
}

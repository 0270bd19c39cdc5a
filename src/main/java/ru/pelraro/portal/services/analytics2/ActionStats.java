/*
 * Builds action-screen analytics events, each named by the base name plus a fixed suffix. Most
 * carry no parameters; the view and switch events add an auto parameter of on or off.
 */
package ru.pelraro.portal.services.analytics2;

import ru.pelraro.portal.services.analytics.Event;

public final class ActionStats extends StatsEventBuilder {
    /**
     * Names the event baseName plus View, the same name as the inherited viewEvent but with the
     * auto parameter added.
     */
    public final Event autoViewEvent(boolean isAutoChoose) {
        return
            eventBuilder("View").
                addParam("auto", toOnOffString(isAutoChoose)).
                build();
    }

    public final Event switchActionEvent(boolean isAutoChoose) {
        return
            eventBuilder("Switch_Action").
                addParam("auto", toOnOffString(isAutoChoose)).
                build();
    }

    public final Event geoSuccessEvent() {
        return createEvent("Geo_Success");
    }

    public final Event geoErrorEvent() {
        return createEvent("Geo_Error");
    }

    public final Event geoSettingsEvent() {
        return createEvent("Geo_Settings_Action");
    }

    /**
     * Gives the same name as the inherited closeEvent.
     */
    public final Event closeActionEvent() {
        return createEvent("Close");
    }

    public final Event manualActionEvent() {
        return createEvent("Manual_Action");
    }

    public final Event typeActionEvent() {
        return createEvent("Type_Action");
    }

    public final Event selectActionEvent() {
        return createEvent("Select_Action");
    }

    public final Event clearActionEvent() {
        return createEvent("Clear_Action");
    }

    public final Event permGrantEvent() {
        return createEvent("Perm_Grant_Action");
    }

    public final Event permDenyEvent() {
        return createEvent("Perm_Deny_Action");
    }

    /**
     * baseName is prepended verbatim, with no separator added.
     */
    public ActionStats(String baseName) {
        super(baseName);
    }
}

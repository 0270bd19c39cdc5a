/*
 * Turns the intent that opened or reopened the screen into a StartConfig by trying two parsers in
 * a fixed order. resolve asks the widget parser first and then the news parser. If neither
 * recognises the intent, it falls back to the shared NoneStartConfig instance.
 */
package ru.pelraro.portal.ui.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.config.NoneStartConfig;
import ru.pelraro.portal.data.config.StartConfig;

public final class IntentHandler {
    private final NewsIntentParser pushNewsIntentHandler;
    private final NtpIntentParser widgetIntentHandler;

    public final StartConfig resolve(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Widget parsing takes precedence, so an intent that both parsers accept is parsed as a
        // widget intent. A null intent fails the check above before either parser runs.
        return (StartConfig)(this.widgetIntentHandler.isWidgetIntent(intent) ? this.widgetIntentHandler.parse(intent) : (this.pushNewsIntentHandler.isNewsIntent(intent) ? this.pushNewsIntentHandler.parseNewsIntent(intent) : NoneStartConfig.INSTANCE));
    }

    public IntentHandler(NtpIntentParser widgetIntentHandler, NewsIntentParser pushNewsIntentHandler) {
        Intrinsics.checkParameterIsNotNull(widgetIntentHandler, "widgetIntentHandler");
        Intrinsics.checkParameterIsNotNull(pushNewsIntentHandler, "pushNewsIntentHandler");
        this.widgetIntentHandler = widgetIntentHandler;
        this.pushNewsIntentHandler = pushNewsIntentHandler;
    }
}

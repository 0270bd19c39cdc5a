/*
 * Looks up the Google advertising id on demand and exposes it as an RxJava Maybe that either emits
 * the id or completes empty. Nothing happens until subscription. Each subscription repeats the
 * blocking lookup on the subscribing thread, since no scheduler is applied here. The three
 * expected lookup failures are logged and turned into an empty result rather than an error.
 */
package ru.pelraro.portal.services.network;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import java.io.IOException;

import kotlin.text.StringsKt;

import ru.pelraro.portal.services.log.Logger;

public final class AdvertisingIdProvider {
    public static final Companion Companion = new Companion();
    private final Logger logger;
    private final Context appContext;

    /**
     * Конструктор
     * @param context Базовый класс Android приложения
     * @param logger Реализация логгера в приложении
     */
    public AdvertisingIdProvider(Context context, Logger logger) {
        super();
        this.logger = logger;
        // Only the application context is kept, so an Activity passed in is not retained by this
        // provider.
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    public final Maybe<String> getAdvertisingId() {
        Maybe<String> maybe = Maybe.create(new MaybeOnSubscribe<String>() {
            @Override
            public final void subscribe(MaybeEmitter<String> maybeEmitter) {
                String message = null;
                // Cleared only when the lookup returns normally, which sends control to the id
                // checks instead of the logging branch.
                boolean isNeedLog = true;
                AdvertisingIdClient.Info advertisingIdInfo = (AdvertisingIdClient.Info) null;
                try {
                    advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
                    isNeedLog = false;
                } catch (GooglePlayServicesNotAvailableException e) {
                    message = e.getMessage();
                } catch (GooglePlayServicesRepairableException e) {
                    message = e.getMessage();
                } catch (IOException e) {
                    // Other exceptions are not caught here; Maybe.create delivers them to the
                    // subscriber as onError.
                    message = e.getMessage();
                }
                if (isNeedLog) {
                    logger.logTagged("AdvertisingIdProvider", "Could not get advertising id " + message);
                    maybeEmitter.onComplete();
                } else {
                    if (advertisingIdInfo != null) {
                        CharSequence id = (CharSequence)advertisingIdInfo.getId();
                        // A null or whitespace-only id completes empty: an id of "  " yields no
                        // value, just like a failed lookup.
                        if (id != null && !StringsKt.isBlank(id)) {
                            maybeEmitter.onSuccess(advertisingIdInfo.getId());
                            return;
                        }
                    }

                    maybeEmitter.onComplete();
                }
            }
        });
        return maybe;
    }

    public static final class Companion {
        private Companion() {}

    }

}

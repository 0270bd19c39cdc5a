/*
 * Reports sign-ins to the tracker SDK as mail info flows past, and answers whether a login can be
 * tracked. observeMailInfo adds a side effect to the repository stream. When a non-empty email
 * differs from the one stored in preferences, it passes the new email to preferences under that
 * key, sets the tracker's user id and email, and sends a login event. getMailInfo and getBirthDate
 * expose these streams through MailInteractor. The mail app package id is resolved once, in the
 * constructor.
 */
package ru.pelraro.portal.mailtracking;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import com.my.tracker.MyTracker;
import com.my.tracker.MyTrackerParams;

import java.util.Date;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.data.mailinfo.MailInfoRepository;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.repository.PrefsStorage;
import ru.pelraro.portal.services.apps.PackageChecker;
import ru.pelraro.portal.domain.mail.MailInteractor;

public final class LoginTracker implements MailInteractor {

    private final PackageChecker appChecker;
    private final MailInfoRepository mailRepository;
    private final PrefsStorage preferenceRepository;
    private final String mailAppPackageId;

    /**
     * True when the package checker finds a launch intent for the package id read in the
     * constructor.
     */
    private boolean isAppInstalled() {
        return appChecker.hasLaunchIntent(mailAppPackageId);
    }

    public final Observable<MailInfo> observeMailInfo() {
        // Runs for each item before subscribers see it, on the emitting thread, and passes the
        // item on unchanged.
        Observable<MailInfo> observable = mailRepository.mailInfo().doOnNext(new io.reactivex.functions.Consumer<MailInfo>() {
            @Override
            public void accept(MailInfo itemModel) {
                String lastEmail = preferenceRepository.getString2("preference_key_last_email", "");
                // Items with an empty email are skipped, and an email equal to the stored one
                // sends nothing. Only a changed, non-empty email triggers the tracker calls below.
                if (itemModel.getEmail().length() > 0 && !Intrinsics.areEqual((Object) lastEmail, (Object) itemModel.getEmail())) {
                    preferenceRepository.removeKey("preference_key_last_email", itemModel.getEmail());
                    MyTrackerParams trackerParams = MyTracker.getTrackerParams();
                    Intrinsics.checkExpressionValueIsNotNull(trackerParams, "MyTracker.getTrackerParams()");
                    // The user id and email are set on the shared tracker params before the login
                    // event is sent.
                    trackerParams.setCustomUserId(itemModel.getEmail());
                    trackerParams.setEmail(itemModel.getEmail());
                    MyTracker.trackLoginEvent(itemModel.getEmail());
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "mailRepository.mailInfo.…}\n            }\n        }");
        return observable;
    }

    public final boolean isLoginTrackable(MailInfo mailInfo) {
        Intrinsics.checkParameterIsNotNull(mailInfo, "mailInfo");
        // Returns false for a non-empty info that did not come from the mail app. For the empty
        // value, or for info from the mail app, the answer is whether the mail app is installed.
        return (!Intrinsics.areEqual(mailInfo, MailInfo.Companion.getEmpty()) && !mailInfo.isFromMailApp()) ? false : isAppInstalled();
    }

    public final io.reactivex.Maybe<Date> observeLastUpdate() {
        // Returns the repository's sync date unchanged. As a Maybe, it can complete without a
        // value.
        return mailRepository.syncDate();
    }

    /**
     * The mail info, with the login reporting of observeMailInfo.
     */
    @Override
    public Observable<MailInfo> getMailInfo() {
        return observeMailInfo();
    }

    /**
     * The one date the sign-in SDK keeps for the account (the same value as observeLastUpdate).
     */
    @Override
    public io.reactivex.Maybe<Date> getBirthDate() {
        return mailRepository.syncDate();
    }

    public LoginTracker(PackageChecker appChecker, MailInfoRepository mailRepository,
                        PrefsStorage preferenceRepository, ResourceProvider resourceManager) {
        Intrinsics.checkParameterIsNotNull(appChecker, "appChecker");
        Intrinsics.checkParameterIsNotNull(mailRepository, "mailRepository");
        Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");

        this.appChecker = appChecker;
        this.mailRepository = mailRepository;
        this.preferenceRepository = preferenceRepository;
        // The package id is read once here, so isAppInstalled checks the same package for the life
        // of this instance.
        this.mailAppPackageId = resourceManager.getString(R.string.mail_app_package_id);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
}

/*
 * Exposes the first account from a ru.pelraro.auth.sdk request as RxJava Maybes: getMailInfo maps
 * it to MailInfo, and getAccountDate returns its date. Each subscription registers a fresh b_2
 * callback through a_2.b().a. The callback's a(Object) receives a list, which decides between
 * success and completion. Its b(Object) receives a g value, which is logged and then completes the
 * Maybe. Neither method signals onError, so a failed lookup reaches the subscriber as an empty
 * result, the same as having no account.
 */
package ru.pelraro.portal.data.mailru;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import ru.pelraro.a.a.a.g;
import ru.pelraro.auth.sdk.b_2;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.data.mailinfo.source.sdk.SdkMailInfoDataSource;
import ru.pelraro.portal.services.log.Logger;

public final class MailRuAccountDataSource implements SdkMailInfoDataSource {
    public static final Companion Companion = new Companion(null);
    private final Logger logger;

    public MailRuAccountDataSource(Logger logger) {
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        this.logger = logger;
    }

    public final Maybe<MailInfo> getMailInfo() {
        // Maybe.create defers the request until subscription, so every subscriber triggers its own
        // lookup.
        Maybe<MailInfo> mailInfoMaybe = Maybe.create(new MaybeOnSubscribe<MailInfo>() {
            @Override
            public final void subscribe(MaybeEmitter<MailInfo> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                ru.pelraro.auth.sdk.a_2.b().a(new b_2() {
                    @Override
                    public void a(Object result) {
                        a((List) result);
                    }

                    // Only element 0 is examined, and a null or empty list completes the Maybe
                    // with no value.
                    public void a(List<? extends ru.pelraro.a.a.a.b_2> list) {
                        // An account code of -1 is treated as no account.
                        if (list == null || list.isEmpty() || list.get(0).e() == -1) {
                            it.onComplete();
                            return;
                        }
                        // The non-null checks throw IllegalStateException if a() or d() returns
                        // null.
                        ru.pelraro.a.a.a.b_2 accountInfo = list.get(0);
                        String email = accountInfo.a();
                        Intrinsics.checkExpressionValueIsNotNull(email, "accountInfo.email");
                        int accountCode = accountInfo.e();
                        String avatarUrl = accountInfo.d();
                        Intrinsics.checkExpressionValueIsNotNull(avatarUrl, "accountInfo.avatarUrl");
                        String secondAvatarUrl = accountInfo.d();
                        Intrinsics.checkExpressionValueIsNotNull(secondAvatarUrl, "accountInfo.avatarUrl");
                        String firstText = accountInfo.b();
                        String secondText = accountInfo.c();
                        // Null results from b() and c() are replaced by empty strings, so MailInfo
                        // always receives non-null text in its last two arguments.
                        MailInfo mailInfo = new MailInfo(email, accountCode, avatarUrl, secondAvatarUrl, true, firstText != null ? firstText : "", secondText != null ? secondText : "");
                        it.onSuccess(mailInfo);
                    }

                    // Logs under the tag "MailRuSdkDataSource" and completes instead of failing,
                    // so the subscriber cannot tell an error from an empty result.
                    public void a(g operationStatus) {
                        Intrinsics.checkParameterIsNotNull(operationStatus, "operationStatus");
                        logger.logTagged("MailRuSdkDataSource", "Error getting mail account " + operationStatus);
                        it.onComplete();
                    }

                    @Override
                    public void b(Object error) {
                        a((g) error);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(mailInfoMaybe, "Maybe.create<MailInfo> {\u2026\n            })\n        }");
        return mailInfoMaybe;
    }

    /**
     * Makes the same request as getMailInfo, but emits f() of the first element. It completes
     * empty when the list is null or empty or the date is null. Unlike getMailInfo, it does not
     * check for an account code of -1.
     */
    public final Maybe<Date> getAccountDate() {
        Maybe<Date> maybe = Maybe.create(new MaybeOnSubscribe<Date> () {
            @Override
            public final void subscribe(MaybeEmitter<Date> emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "it");
                ru.pelraro.auth.sdk.a_2.b().a(new b_2() {
                    @Override
                    public void a(Object result) {
                        a((List) result);
                    }

                    public void a(List<? extends ru.pelraro.a.a.a.b_2> list) {
                        if (list != null && !list.isEmpty()) {
                            Date date = list.get(0).f();
                            if (date != null) {
                                emitter.onSuccess(date);
                                return;
                            }
                        }
                        emitter.onComplete();
                    }

                    public void a(g operationStatus) {
                        Intrinsics.checkParameterIsNotNull(operationStatus, "operationStatus");
                        logger.logTagged("MailRuSdkDataSource", "Error getting mail account " + operationStatus);
                        emitter.onComplete();
                    }

                    @Override
                    public void b(Object error) {
                        a((g) error);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create<Date> {\n   \u2026\n            })\n        }");
        return maybe;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}

package ru.pelraro.portal.domain.mail;

import java.util.Date;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import ru.pelraro.portal.data.mail.MailInfo;

/**
 * What the screens need to know about the signed-in mail account. LoginTracker implements it.
 */
public interface MailInteractor {

    /**
     * The mail info, first as cached and then as freshly loaded.
     */
    Observable<MailInfo> getMailInfo();

    /**
     * The date the sign-in SDK keeps for the account; completes empty when there is no account.
     */
    Maybe<Date> getBirthDate();
}

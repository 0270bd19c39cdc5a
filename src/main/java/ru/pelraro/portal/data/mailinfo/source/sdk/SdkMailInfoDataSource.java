package ru.pelraro.portal.data.mailinfo.source.sdk;

import java.util.Date;

import io.reactivex.Maybe;

import ru.pelraro.portal.data.mail.MailInfo;

/**
 * Mail info read through the vendor sign-in SDK (MailRuAccountDataSource); MailInfoRepository
 * asks it when the web source has nothing.
 */
public interface SdkMailInfoDataSource {
    Maybe<MailInfo> getMailInfo();

    Maybe<Date> getAccountDate();
}

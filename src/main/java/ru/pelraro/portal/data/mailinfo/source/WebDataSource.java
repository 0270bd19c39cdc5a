/*
 * Contract for fetching MailInfo from the web; MailInfoRepository treats an empty Maybe as having
 * no web data.
 */
package ru.pelraro.portal.data.mailinfo.source;

import io.reactivex.Maybe;

import ru.pelraro.portal.data.mail.MailInfo;

public interface  WebDataSource {
  Maybe<MailInfo> fetchMailInfo();
}

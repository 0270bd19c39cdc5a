package ru.pelraro.portal.data.mailinfo.source;

import b.a.l;

import ru.pelraro.portal.data.mail.MailInfo;

/**
 * Fetches mail info from the web; implemented by WebViewDataSource.
 */
public interface  WebDataSource {
  l<MailInfo> fetchMailInfo();
}

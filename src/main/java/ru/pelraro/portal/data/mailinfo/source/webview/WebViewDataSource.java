/*
 * Loads mail info over the web. It takes the latest WebViewCookie from StatsRepository and hands
 * it to NaviDataRepository.fetchPortalData. It then turns the returned MailInfoResponse into a
 * MailInfo, with avatar URLs built by AvatarUrlProvider. The Maybe completes empty if the cookie
 * stream emits nothing or the portal fetch is empty.
 */
package ru.pelraro.portal.data.mailinfo.source.webview;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.data.mailinfo.source.WebDataSource;
import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.data.response.MailInfoResponse;
import ru.pelraro.portal.repository.StatsRepository;

public final class WebViewDataSource implements WebDataSource {
  private final StatsRepository cookieRepository;
  private final AvatarUrlProvider avatarUrlProvider;
  private final NaviDataRepository portalDataSource;

  public WebViewDataSource(StatsRepository cookieRepository, AvatarUrlProvider avatarUrlProvider, NaviDataRepository portalDataSource) {
    Intrinsics.checkParameterIsNotNull(cookieRepository, "cookieRepository");
    Intrinsics.checkParameterIsNotNull(avatarUrlProvider, "avatarUrlProvider");
    Intrinsics.checkParameterIsNotNull(portalDataSource, "portalDataSource");
    this.cookieRepository = cookieRepository;
    this.avatarUrlProvider = avatarUrlProvider;
    this.portalDataSource = portalDataSource;
  }

  @Override
  public Maybe<MailInfo> fetchMailInfo() {
    // The Mpop stream gives the cached cookie and then the WebView's (CookieDataSource), so from the
    // second load on it has two: the latest one is used.
    Maybe maybe = this.cookieRepository.observeStatsA().lastElement().flatMap((Function)(new Function() {
      // lastElement waits for the cookie stream to complete before this runs, so a stream that
      // never completes leaves the whole Maybe waiting.
      public final Maybe apply(WebViewCookie webViewCookie) {
        Intrinsics.checkParameterIsNotNull(webViewCookie, "webViewCookie");
        return ((WebViewDataSource)WebViewDataSource.this).portalDataSource.fetchPortalData(webViewCookie);
      }

      @Override
      public Object apply(Object o) {
        return apply((WebViewCookie) o);
      }
    })).map((Function)(new Function() {
      public final MailInfo apply(MailInfoResponse apiPortalData) {
        // The null checks here throw, so a response without an email fails the Maybe instead of
        // producing a MailInfo.
        Intrinsics.checkParameterIsNotNull(apiPortalData, "apiPortalData");
        String email = apiPortalData.getEmail();
        Intrinsics.checkExpressionValueIsNotNull(email, "apiPortalData.email");
        // The response's mail count is passed as the second MailInfo argument, and boxing does not
        // change it: 5 stays 5.
        Integer mailCount = Integer.valueOf(apiPortalData.getMailCount());
        Intrinsics.checkExpressionValueIsNotNull(mailCount, "Integer.valueOf(apiPortalData.mailCount)");
        int unreadCount = mailCount.intValue();
        // Both avatar URLs come from the same email: the large one also carries the height, width
        // and sr query parameters, the small one only the email.
        String normalAvatar = ((WebViewDataSource)WebViewDataSource.this).avatarUrlProvider.getLargeAvatarUrl(apiPortalData.getEmail());
        Intrinsics.checkExpressionValueIsNotNull(normalAvatar, "avatarUrlProvider.getLar\u2026rUrl(apiPortalData.email)");
        String smallAvatar = ((WebViewDataSource)WebViewDataSource.this).avatarUrlProvider.getSmallAvatarUrl(apiPortalData.getEmail());
        Intrinsics.checkExpressionValueIsNotNull(smallAvatar, "avatarUrlProvider.getSma\u2026rUrl(apiPortalData.email)");
        return new MailInfo(email, unreadCount, normalAvatar, smallAvatar, false, null, null, 96, null);
      }

      @Override
      public Object apply(Object o) {
        return apply((MailInfoResponse) o);
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(maybe, "cookieRepository.getMpop\u2026 false)\n                }");
    return maybe;
  }
}

package ru.pelraro.portal.data.mailinfo.source.webview;

import b.a.d.f;
import b.a.l;

import c.d.b.i;

import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.data.mailinfo.source.WebDataSource;
import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.data.response.MailInfoResponse;
import ru.pelraro.portal.repository.StatsRepository;

/**
 * Builds MailInfo from portal data fetched with the stored WebView cookie, adding avatar URLs
 * derived from the e-mail.
 */
public final class WebViewDataSource implements WebDataSource {
  private final StatsRepository cookieRepository;
  private final AvatarUrlProvider avatarUrlProvider;
  private final NaviDataRepository portalDataSource;

  public WebViewDataSource(StatsRepository cookieRepository, AvatarUrlProvider avatarUrlProvider, NaviDataRepository portalDataSource) {
    i.b(cookieRepository, "cookieRepository");
    i.b(avatarUrlProvider, "avatarUrlProvider");
    i.b(portalDataSource, "portalDataSource");
    this.cookieRepository = cookieRepository;
    this.avatarUrlProvider = avatarUrlProvider;
    this.portalDataSource = portalDataSource;
  }

  @Override
  public l<MailInfo> fetchMailInfo() {
    l maybe = this.cookieRepository.observeWebViewCookie().g().a((f)(new f() {
      // The cookie is passed as is to fetchPortalData.
      public final l apply(WebViewCookie webViewCookie) {
        i.b(webViewCookie, "webViewCookie");
        return ((WebViewDataSource)WebViewDataSource.this).portalDataSource.fetchPortalData(webViewCookie);
      }

      @Override
      public Object b(Object o) {
        return apply((WebViewCookie) o);
      }
    })).c((f)(new f() {
      public final MailInfo apply(MailInfoResponse apiPortalData) {
        i.b(apiPortalData, "apiPortalData");
        String email = apiPortalData.getEmail();
        i.a(email, "apiPortalData.email");
        // The response's mail count is used as unreadCount.
        Integer mailCount = Integer.valueOf(apiPortalData.getMailCount());
        i.a(mailCount, "Integer.valueOf(apiPortalData.mailCount)");
        int unreadCount = mailCount.intValue();
        // Avatar URLs come from AvatarUrlProvider with the response e-mail, the large one as the
        // normal avatar; none are taken from the response.
        String normalAvatar = ((WebViewDataSource)WebViewDataSource.this).avatarUrlProvider.getLargeAvatarUrl(apiPortalData.getEmail());
        i.a(normalAvatar, "avatarUrlProvider.getLar\u2026rUrl(apiPortalData.email)");
        String smallAvatar = ((WebViewDataSource)WebViewDataSource.this).avatarUrlProvider.getSmallAvatarUrl(apiPortalData.getEmail());
        i.a(smallAvatar, "avatarUrlProvider.getSma\u2026rUrl(apiPortalData.email)");
        // Only the e-mail, count and the two avatar URLs come from this response.
        return new MailInfo(email, unreadCount, normalAvatar, smallAvatar, false, null, null, 96, null);
      }

      @Override
      public Object b(Object o) {
        return apply((MailInfoResponse) o);
      }
    }));
    i.a(maybe, "cookieRepository.getMpop\u2026 false)\n                }");
    return maybe;
  }
}

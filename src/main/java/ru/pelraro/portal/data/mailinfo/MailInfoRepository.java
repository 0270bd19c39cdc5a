package ru.pelraro.portal.data.mailinfo;

import b.a.b_2;
import b.a.d.e_2;
import b.a.d.f;
import b.a.l;
import b.a.p;
import b.a.q;
import b.a.r;
import b.a.t;

import c.d.b.i;

import java.util.Date;
import java.util.concurrent.Callable;

import ru.pelraro.portal.error.AuthException;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.data.mailinfo.source.WebDataSource;
import ru.pelraro.portal.data.mailinfo.source.local.MailInfoCache;
import ru.pelraro.portal.data.mailinfo.source.sdk.SdkMailInfoDataSource;

/**
 * Serves mail info from the in-memory cache and the SDK and web sources, writing loaded info back
 * into the cache.
 */
public final class MailInfoRepository {
  private final WebDataSource webSource;
  private final MailInfoCache localSource;
  private final SdkMailInfoDataSource sdkSource;
  private final t subscribeScheduler;
  private final t observeScheduler;

  public MailInfoRepository(WebDataSource webDataSource, MailInfoCache localDataSource, SdkMailInfoDataSource sdkDataSource, t subscribeOn, t observeOn) {
    i.b(webDataSource, "webDataSource");
    i.b(localDataSource, "localDataSource");
    i.b(sdkDataSource, "sdkDataSource");
    i.b(subscribeOn, "subscribeOn");
    i.b(observeOn, "observeOn");
    this.webSource = webDataSource;
    this.localSource = localDataSource;
    this.sdkSource = sdkDataSource;
    this.subscribeScheduler = subscribeOn;
    this.observeScheduler = observeOn;
  }

  // Emits the cached info first, then the freshly loaded one.
  public final q<MailInfo> mailInfo() {
    // Yields nothing while the cache holds empty(), so the loaded info may be the only emission.
    l cache = this.localSource.observeMailInfo();
    l real = this.sdkSource.getMailInfo()
            .a((p)b_2.a((Callable)(new Callable() {
              // Runs only when the callable is invoked, not while mailInfo() builds the chain.
              public final void clearCache() {
                ((MailInfoRepository)MailInfoRepository.this).localSource.clear();
              }

              @Override
              public Object call() {
                clearCache();
                return c.q.a;
              }
            })).a((p)((MailInfoRepository)MailInfoRepository.this).webSource.fetchMailInfo()
              .a((p)l.a(MailInfo.Companion.empty())).b(((MailInfoRepository)MailInfoRepository.this).subscribeScheduler)
              .a(((MailInfoRepository)MailInfoRepository.this).observeScheduler))).a((e_2)(new e_2() {
              // Only a NOT_AUTHORIZED AuthException clears the cache; other errors leave cached
              // info in place.
              public final void onError(Throwable throwable) {
                if (throwable instanceof AuthException) {
                  AuthException exception = (AuthException)throwable;
                  if (exception.getErrorType() == AuthException.AuthErrorType.NOT_AUTHORIZED) ((MailInfoRepository)MailInfoRepository.this).localSource.clear();
                }
              }

              @Override
              public void c(Object o) {
                onError((Throwable) o);
              }
            })).a((f)(new f() {
              // Caches each loaded info before passing it on; an empty() stored here later reads
              // back as no cached value.
              public final l apply(MailInfo mailInfo) {
                i.b(mailInfo, "mailInfo");
                return ((MailInfoRepository)MailInfoRepository.this).localSource.setMailInfo(mailInfo).a((p)l.a(mailInfo));
              }

              @Override
              public Object b(Object o) {
                return apply((MailInfo) o);
              }
            })).b(((MailInfoRepository)this).subscribeScheduler).a(((MailInfoRepository)this).observeScheduler);
    q observable = q.a((r)cache.d(), (r)real.d());
    i.a(observable, "Observable.concat(cache.\u2026e(), real.toObservable())");
    return observable;
  }

  /**
   * Comes straight from the SDK source; the cache is not consulted.
   */
  public final l<Date> syncDate() {
    return this.sdkSource.getAccountDate();
  }
}

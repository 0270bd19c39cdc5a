/*
 * Combines three mail-info sources into one stream. The in-memory MailInfoCache is emitted first
 * if it holds anything. A fresh value is then loaded from the SDK source, or, when that is empty,
 * from the web source after the cache is cleared. Each loaded value is written to the cache before
 * it is emitted, and an AuthException of type NOT_AUTHORIZED clears the cache. The two injected
 * schedulers decide where loading runs and where results are delivered.
 */
package ru.pelraro.portal.data.mailinfo;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.Callable;

import ru.pelraro.portal.error.AuthException;
import ru.pelraro.portal.data.mail.MailInfo;
import ru.pelraro.portal.data.mailinfo.source.WebDataSource;
import ru.pelraro.portal.data.mailinfo.source.local.MailInfoCache;
import ru.pelraro.portal.data.mailinfo.source.sdk.SdkMailInfoDataSource;

public final class MailInfoRepository {
  private final WebDataSource webSource;
  private final MailInfoCache localSource;
  private final SdkMailInfoDataSource sdkSource;
  private final Scheduler subscribeScheduler;
  private final Scheduler observeScheduler;

  public MailInfoRepository(WebDataSource webDataSource, MailInfoCache localDataSource, SdkMailInfoDataSource sdkDataSource, Scheduler subscribeOn, Scheduler observeOn) {
    Intrinsics.checkParameterIsNotNull(webDataSource, "webDataSource");
    Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
    Intrinsics.checkParameterIsNotNull(sdkDataSource, "sdkDataSource");
    Intrinsics.checkParameterIsNotNull(subscribeOn, "subscribeOn");
    Intrinsics.checkParameterIsNotNull(observeOn, "observeOn");
    this.webSource = webDataSource;
    this.localSource = localDataSource;
    this.sdkSource = sdkDataSource;
    this.subscribeScheduler = subscribeOn;
    this.observeScheduler = observeOn;
  }

  // Emits the cached info first, then the freshly loaded one.
  public final Observable<MailInfo> mailInfo() {
    // Completes without a value when the cache holds the empty info, so concat then goes straight
    // to the loaded value.
    Maybe cache = this.localSource.observeMailInfo();
    Maybe real = this.sdkSource.getMailInfo()
            .switchIfEmpty((MaybeSource)Completable.fromCallable((Callable)(new Callable() {
              public final void clearCache() {
                ((MailInfoRepository)MailInfoRepository.this).localSource.clear();
              }

              @Override
              public Object call() {
                clearCache();
                return kotlin.Unit.INSTANCE;
              }
            })).andThen((MaybeSource)((MailInfoRepository)MailInfoRepository.this).webSource.fetchMailInfo()
              .switchIfEmpty((MaybeSource)Maybe.just(MailInfo.Companion.empty())).subscribeOn(((MailInfoRepository)MailInfoRepository.this).subscribeScheduler)
              .observeOn(((MailInfoRepository)MailInfoRepository.this).observeScheduler))).doOnError((Consumer)(new Consumer() {
              // doOnError only looks at the error, which still reaches the subscriber after any
              // cache clear.
              public final void onError(Throwable throwable) {
                if (throwable instanceof AuthException) {
                  AuthException exception = (AuthException)throwable;
                  if (exception.getErrorType() == AuthException.AuthErrorType.NOT_AUTHORIZED) ((MailInfoRepository)MailInfoRepository.this).localSource.clear();
                }
              }

              @Override
              public void accept(Object o) {
                onError((Throwable) o);
              }
            })).flatMap((Function)(new Function() {
              public final Maybe apply(MailInfo mailInfo) {
                Intrinsics.checkParameterIsNotNull(mailInfo, "mailInfo");
                // The value is emitted only after the cache write completes, so a later subscriber
                // finds it in the cache; a stored empty info still makes observeMailInfo complete
                // without a value.
                return ((MailInfoRepository)MailInfoRepository.this).localSource.setMailInfo(mailInfo).andThen((MaybeSource)Maybe.just(mailInfo));
              }

              @Override
              public Object apply(Object o) {
                return apply((MailInfo) o);
              }
            })).subscribeOn(((MailInfoRepository)this).subscribeScheduler).observeOn(((MailInfoRepository)this).observeScheduler);
    // concat subscribes to the load only after the cache Maybe finishes: cached A and loaded B
    // give A then B, while an empty cache gives B alone.
    Observable observable = Observable.concat((ObservableSource)cache.toObservable(), (ObservableSource)real.toObservable());
    Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.concat(cache.\u2026e(), real.toObservable())");
    return observable;
  }

  /**
   * Passes the SDK account date through without the schedulers that mailInfo applies.
   */
  public final Maybe<Date> syncDate() {
    return this.sdkSource.getAccountDate();
  }
}

/*
 * Holds one MailInfo in memory behind a private lock, with MailInfo.empty() meaning that nothing
 * is cached. setMailInfo returns a Completable that stores the value only when subscribed.
 * observeMailInfo reads the value current at each subscription and completes empty for the empty
 * marker. clear resets it straight away on the calling thread.
 */
package ru.pelraro.portal.data.mailinfo.source.local;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ru.pelraro.portal.data.mail.MailInfo;

public final class MailInfoCache {
  private MailInfo mailInfo;
  private final Object lock;

  public MailInfoCache() {
    this.mailInfo = MailInfo.Companion.empty();
    this.lock = new Object();
  }

  public final Completable setMailInfo(final MailInfo newMailInfo) {
    Intrinsics.checkParameterIsNotNull(newMailInfo, "newMailInfo");
    Completable completable = Completable.fromAction((io.reactivex.functions.Action)(new io.reactivex.functions.Action(){
      @Override
      public final void run() {
        // The lock makes the write and the read in observeMailInfo run one at a time, so a reader
        // never sees a value half-replaced.
        synchronized(lock) {
          mailInfo = newMailInfo;
          Unit unit = Unit.INSTANCE;
        }

      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026o\n            }\n        }");
    return completable;
  }

  public final Maybe<MailInfo> observeMailInfo() {
    // Maybe.create postpones the read to subscription time, so each subscriber sees the value
    // stored at that moment.
    Maybe maybe = Maybe.create((MaybeOnSubscribe)(new MaybeOnSubscribe() {
      public final void subscribe(MaybeEmitter it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        synchronized(lock) {
          // The check uses equals, so any info equal to empty(), not only the same instance,
          // counts as no data.
          if (Intrinsics.areEqual(mailInfo, MailInfo.Companion.empty()))
            it.onComplete();
          else
            it.onSuccess(mailInfo);
          Unit unit = Unit.INSTANCE;
        }
      }
    }));
    Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
    return maybe;
  }

  /**
   * Takes effect at once rather than through a Completable; MailInfoRepository calls it from
   * inside its Rx callbacks.
   */
  public final void clear() {
    synchronized(lock) {
      mailInfo = MailInfo.Companion.empty();
      Unit unit = Unit.INSTANCE;
    }
  }
}

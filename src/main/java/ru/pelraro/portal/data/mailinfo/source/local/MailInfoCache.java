package ru.pelraro.portal.data.mailinfo.source.local;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import ru.pelraro.portal.util.Intrinsics;
import kotlin.Unit;

import ru.pelraro.portal.data.mail.MailInfo;

/**
 * Holds one MailInfo in memory; empty() means nothing is cached. All access goes through lock.
 */
public final class MailInfoCache {
  private MailInfo mailInfo;
  private final Object lock;

  public MailInfoCache() {
    this.mailInfo = MailInfo.Companion.empty();
    this.lock = new Object();
  }

  public final Completable setMailInfo(final MailInfo newMailInfo) {
    Intrinsics.b(newMailInfo, "newMailInfo");
    // The write happens only when the returned action runs, not when setMailInfo is called.
    Completable completable = Completable.a((io.reactivex.functions.Action)(new io.reactivex.functions.Action(){
      @Override
      public final void a() {
        synchronized(lock) {
          mailInfo = newMailInfo;
          Unit unit = Unit.a;
        }

      }
    }));
    Intrinsics.a(completable, "Completable.fromAction {\u2026o\n            }\n        }");
    return completable;
  }

  public final Maybe<MailInfo> observeMailInfo() {
    Maybe maybe = Maybe.a((MaybeOnSubscribe)(new MaybeOnSubscribe() {
      public final void a(MaybeEmitter it) {
        Intrinsics.b(it, "it");
        synchronized(lock) {
          // Compared by equality with empty(), so an info equal to it emits no value.
          if (Intrinsics.a(mailInfo, MailInfo.Companion.empty()))
            it.z_();
          else
            it.a(mailInfo);
          Unit unit = Unit.a;
        }
      }
    }));
    Intrinsics.a(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
    return maybe;
  }

  public final void clear() {
    synchronized(lock) {
      mailInfo = MailInfo.Companion.empty();
      Unit unit = Unit.a;
    }
  }
}

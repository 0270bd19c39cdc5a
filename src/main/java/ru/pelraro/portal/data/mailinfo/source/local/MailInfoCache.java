package ru.pelraro.portal.data.mailinfo.source.local;

import b.a.b_2;
import b.a.l;
import b.a.m;
import b.a.o;

import c.d.b.i;
import c.q;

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

  public final b_2 setMailInfo(final MailInfo newMailInfo) {
    i.b(newMailInfo, "newMailInfo");
    // The write happens only when the returned action runs, not when setMailInfo is called.
    b_2 completable = b_2.a((b.a.d.a_2)(new b.a.d.a_2(){
      @Override
      public final void a() {
        synchronized(lock) {
          mailInfo = newMailInfo;
          q unit = q.a;
        }

      }
    }));
    i.a(completable, "Completable.fromAction {\u2026o\n            }\n        }");
    return completable;
  }

  public final l<MailInfo> observeMailInfo() {
    l maybe = l.a((o)(new o() {
      public final void a(m it) {
        i.b(it, "it");
        synchronized(lock) {
          // Compared by equality with empty(), so an info equal to it emits no value.
          if (i.a(mailInfo, MailInfo.Companion.empty()))
            it.z_();
          else
            it.a(mailInfo);
          q unit = q.a;
        }
      }
    }));
    i.a(maybe, "Maybe.create {\n         \u2026}\n            }\n        }");
    return maybe;
  }

  public final void clear() {
    synchronized(lock) {
      mailInfo = MailInfo.Companion.empty();
      q unit = q.a;
    }
  }
}

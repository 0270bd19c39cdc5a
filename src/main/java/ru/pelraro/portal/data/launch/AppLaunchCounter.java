package ru.pelraro.portal.data.launch;

import b.a.b_2;
import b.a.d.f;
import b.a.u;

import c.d.b.g;
import c.d.b.i;

import ru.pelraro.portal.repository.PrefsStorage;

public final class AppLaunchCounter {
  public static final Companion Companion = new Companion(null);
  private final PrefsStorage preferences;

  public AppLaunchCounter(PrefsStorage preferenceRepository) {
    i.b(preferenceRepository, "preferenceRepository");
    preferences = preferenceRepository;
  }

  public final u<Integer> launchCount() {
    // Key "app_launch_count" must match the one incrementLaunchCount writes, or the count never
    // grows.
    return PrefsStorage.DefaultImpls.observeInt$default(this.preferences, "app_launch_count", 0, 2, null);
  }

  public final u<Boolean> isFirstLaunch() {
    // Counts 0 and 1 both give true, so the first launch reads as first before and after
    // incrementing.
    u uVar = launchCount().e((f)FirstLaunchPredicate.INSTANCE);
    i.a(uVar, "launchCount.map { it <= 1 }");
    return uVar;
  }

  public final b_2 incrementLaunchCount() {
    b_2 completable = launchCount().d((f)new f() {
      public final b_2 apply(Integer it) {
        i.b(it, "it");
        // Writes the value read plus one, e.g. 3 becomes 4.
        return ((AppLaunchCounter)AppLaunchCounter.this).preferences.putInt("app_launch_count", ((Integer) it).intValue() + 1);
      }

      @Override
      public Object b(Object o) {
        return apply((Integer) o);
      }
    });
    i.a(completable, "launchCount.flatMapCompl\u2026_COUNT, it + 1)\n        }");
    return completable;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(g marker) {
      this();
    }
  }
}

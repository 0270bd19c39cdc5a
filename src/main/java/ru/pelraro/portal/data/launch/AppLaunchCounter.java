/*
 * Keeps a count of app launches in PrefsStorage under "app_launch_count" and exposes it as Rx
 * streams. launchCount reads the stored value, isFirstLaunch maps it through FirstLaunchPredicate,
 * and incrementLaunchCount reads it and writes it back plus one. Because isFirstLaunch accepts
 * counts up to 1, it gives the same answer whether it runs before or after the first increment.
 */
package ru.pelraro.portal.data.launch;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Single;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.repository.PrefsStorage;

public final class AppLaunchCounter {
  public static final Companion Companion = new Companion(null);
  private final PrefsStorage preferences;

  public AppLaunchCounter(PrefsStorage preferenceRepository) {
    Intrinsics.checkParameterIsNotNull(preferenceRepository, "preferenceRepository");
    preferences = preferenceRepository;
  }

  public final Single<Integer> launchCount() {
    return PrefsStorage.DefaultImpls.observeInt$default(this.preferences, "app_launch_count", 0, 2, null);
  }

  public final Single<Boolean> isFirstLaunch() {
    // FirstLaunchPredicate compares the count with 1: counts 0 and 1 give true, and 2 or more give
    // false.
    Single uVar = launchCount().map((Function)FirstLaunchPredicate.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(uVar, "launchCount.map { it <= 1 }");
    return uVar;
  }

  public final Completable incrementLaunchCount() {
    // The count is read when the Completable is subscribed, not when this method is called, so
    // nothing is written until someone subscribes.
    Completable completable = launchCount().flatMapCompletable((Function)new Function() {
      public final Completable apply(Integer it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Writes the value read plus one back under the same key, so a stored 3 becomes 4.
        return ((AppLaunchCounter)AppLaunchCounter.this).preferences.putInt("app_launch_count", ((Integer) it).intValue() + 1);
      }

      @Override
      public Object apply(Object o) {
        return apply((Integer) o);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(completable, "launchCount.flatMapCompl\u2026_COUNT, it + 1)\n        }");
    return completable;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}

package ru.pelraro.portal.data.launch;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

// Maps a launch count to whether it is still the first launch.
final class FirstLaunchPredicate<T, R> implements Function<T, R> {
  public static final FirstLaunchPredicate INSTANCE = new FirstLaunchPredicate();

  public final boolean test(Integer it) {
    Intrinsics.checkParameterIsNotNull(it, "it");
    // True for counts 0 and 1, false from 2 upward; shared via INSTANCE.
    return (Intrinsics.compare(it.intValue(), 1) <= 0);
  }

  @Override
  public Object apply(Object o) {
    return test((Integer) o);
  }
}

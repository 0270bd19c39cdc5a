package ru.pelraro.portal.data.launch;

import b.a.d.f;

import c.d.b.i;

// Maps a launch count to whether it is still the first launch.
final class FirstLaunchPredicate<T, R> implements f<T, R> {
  public static final FirstLaunchPredicate INSTANCE = new FirstLaunchPredicate();

  public final boolean test(Integer it) {
    i.b(it, "it");
    // True for counts 0 and 1, false from 2 upward; shared via INSTANCE.
    return (i.a(it.intValue(), 1) <= 0);
  }

  @Override
  public Object b(Object o) {
    return test((Integer) o);
  }
}

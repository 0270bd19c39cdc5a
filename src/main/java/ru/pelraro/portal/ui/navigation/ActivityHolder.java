/*
 * Holds the current FragmentActivity for code that has no activity of its own. The value is null
 * before setActivity and after clearActivity, and every AppNavigator method checks for that.
 */
package ru.pelraro.portal.ui.navigation;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityHolder {

  private FragmentActivity activity;

  public final FragmentActivity getActivity() {
    return this.activity;
  }

  public final void setActivity(FragmentActivity activity) {
    Intrinsics.checkParameterIsNotNull(activity, "activity");
    this.activity = activity;
  }

  public final void clearActivity() {
    this.activity = (FragmentActivity)null;
  }
}

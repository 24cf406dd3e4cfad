/*
 * Static factories that wrap the three global navigation actions as argument-free NavDirections.
 * The private constructor stops instantiation, and MainActivity navigates by the same action ids
 * directly.
 */
package uz.nisd.beeline_internet;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLanguageFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_languageFragment);
  }

  @NonNull
  public static NavDirections actionGlobalMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_mainFragment);
  }

  @NonNull
  public static NavDirections actionGlobalNewsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_newsFragment);
  }
}

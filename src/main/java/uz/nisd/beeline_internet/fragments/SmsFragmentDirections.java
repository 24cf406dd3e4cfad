/*
 * Exposes the navigation graph's global actions to this screen, each method only returning the
 * matching NavGraphDirections action toward the main, language or news destination.
 */
package uz.nisd.beeline_internet.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uz.nisd.beeline_internet.NavGraphDirections;

public class SmsFragmentDirections {
  private SmsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalMainFragment() {
    return NavGraphDirections.actionGlobalMainFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLanguageFragment() {
    return NavGraphDirections.actionGlobalLanguageFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNewsFragment() {
    return NavGraphDirections.actionGlobalNewsFragment();
  }
}

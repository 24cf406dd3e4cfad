/*
 * Gives the details screen the graph's global actions toward the main, language and news
 * destinations, each method only delegating to NavGraphDirections and adding no arguments.
 */
package uz.nisd.beeline_internet.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uz.nisd.beeline_internet.NavGraphDirections;

public class TarifDetailsFragmentDirections {
  private TarifDetailsFragmentDirections() {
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

/*
 * Navigation factories for the service screen: it defines no actions of its own, so it exposes
 * only the graph-wide global actions to the language, main and news screens, each delegated to
 * NavGraphDirections.
 */
package uz.nisd.beeline_internet.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uz.nisd.beeline_internet.NavGraphDirections;

public class ServiceFragmentDirections {
  private ServiceFragmentDirections() {
  }
  
  @NonNull
  public static NavDirections actionGlobalLanguageFragment() {
    return NavGraphDirections.actionGlobalLanguageFragment();
  }
  
  @NonNull
  public static NavDirections actionGlobalMainFragment() {
    return NavGraphDirections.actionGlobalMainFragment();
  }
  
  @NonNull
  public static NavDirections actionGlobalNewsFragment() {
    return NavGraphDirections.actionGlobalNewsFragment();
  }
}

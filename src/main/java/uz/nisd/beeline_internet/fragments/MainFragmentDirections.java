/*
 * Static factories for the navigation actions leaving the main screen. The six local actions wrap
 * a fixed action id in ActionOnlyNavDirections, which carries no arguments. The three global
 * actions delegate to NavGraphDirections, so they are reachable from here under the same names as
 * anywhere else. MainFragment navigates by raw action ids, and these factories are an equivalent
 * typed form of those ids.
 */
package uz.nisd.beeline_internet.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uz.nisd.beeline_internet.NavGraphDirections;
import uz.nisd.beeline_internet.R;

public class MainFragmentDirections {
  /**
   * Private constructor: the class only exposes static methods and is never instantiated.
   */
  private MainFragmentDirections() {
  }
  
  @NonNull
  public static NavDirections actionMainFragmentToCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_codeFragment);
  }
  
  @NonNull
  public static NavDirections actionMainFragmentToTarifFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_tarifFragment);
  }
  
  @NonNull
  public static NavDirections actionMainFragmentToServiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_serviceFragment);
  }
  
  @NonNull
  public static NavDirections actionMainFragmentToMinuteFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_minuteFragment);
  }
  
  @NonNull
  public static NavDirections actionMainFragmentToInternetFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_internetFragment);
  }
  
  @NonNull
  public static NavDirections actionMainFragmentToSmsFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_smsFragment);
  }
  
  /**
   * Global actions come from the graph level and are shared by every destination's directions
   * class.
   */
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

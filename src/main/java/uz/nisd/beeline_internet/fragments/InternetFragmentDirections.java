/*
 * Static factories for the global navigation actions available from the internet screen, each
 * delegating to NavGraphDirections and returning a NavDirections for NavController.navigate. It
 * has no actions of its own, and the private constructor keeps it from being instantiated.
 */
package uz.nisd.beeline_internet.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import uz.nisd.beeline_internet.NavGraphDirections;

public class InternetFragmentDirections {
    private InternetFragmentDirections() {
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

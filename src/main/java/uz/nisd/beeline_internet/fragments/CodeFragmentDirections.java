/*
 * Static factories for the navigation actions available from the code screen, each returning a
 * NavDirections for NavController.navigate. The one local action wraps a fixed action id and
 * carries no arguments. The global actions delegate to NavGraphDirections, and the private
 * constructor keeps the class from being instantiated.
 */
package uz.nisd.beeline_internet.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uz.nisd.beeline_internet.NavGraphDirections;
import uz.nisd.beeline_internet.R;

public class CodeFragmentDirections {
    private CodeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionCodeFragmentToMainFragment() {
        return new ActionOnlyNavDirections(R.id.action_codeFragment_to_mainFragment);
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

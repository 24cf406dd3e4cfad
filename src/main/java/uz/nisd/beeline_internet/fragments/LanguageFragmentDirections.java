/*
 * Static factories for the navigation actions available from the language screen, each returning a
 * NavDirections for NavController.navigate. There is one local action to the main screen, wrapped
 * as ActionOnlyNavDirections around its action id with no arguments. There are three global
 * actions, each delegated to NavGraphDirections. The private constructor keeps the class from
 * being instantiated.
 */
package uz.nisd.beeline_internet.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import uz.nisd.beeline_internet.NavGraphDirections;
import uz.nisd.beeline_internet.R;

public class LanguageFragmentDirections {
    private LanguageFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionLanguageFragmentToMainFragment() {
        return new ActionOnlyNavDirections(R.id.action_languageFragment_to_mainFragment);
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

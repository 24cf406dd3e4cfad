/*
 * Builds the navigation actions that leave the tariff list. One is a local action to the details
 * screen that carries an int tarifId. The others are the graph's global actions to the main,
 * language and news destinations, which only delegate to NavGraphDirections. The local action's
 * getArguments packs tarifId into a Bundle under the same key that
 * TarifDetailsFragmentArgs.fromBundle reads, and getActionId names the navigation action to
 * follow.
 */
package uz.nisd.beeline_internet.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import uz.nisd.beeline_internet.NavGraphDirections;
import uz.nisd.beeline_internet.R;

public class TarifFragmentDirections {
  private TarifFragmentDirections() {
  }

  @NonNull
  public static ActionTarifFragmentToTarifDetailsFragment actionTarifFragmentToTarifDetailsFragment(
      int tarifId) {
    // tarifId is taken as a parameter, so the action always carries it, and setTarifId only
    // replaces it.
    return new ActionTarifFragmentToTarifDetailsFragment(tarifId);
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

  public static class ActionTarifFragmentToTarifDetailsFragment implements NavDirections {
    /**
     * Argument values keyed by name; "tarifId" must match the key that the receiving screen's
     * fromBundle looks for.
     */
    private final HashMap arguments = new HashMap();

    private ActionTarifFragmentToTarifDetailsFragment(int tarifId) {
      this.arguments.put("tarifId", tarifId);
    }

    @NonNull
    public ActionTarifFragmentToTarifDetailsFragment setTarifId(int tarifId) {
      // Returns this so calls can be chained before navigating.
      this.arguments.put("tarifId", tarifId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: tarifId 7 gives a Bundle holding the int "tarifId" = 7.
      if (arguments.containsKey("tarifId")) {
        int tarifId = (int) arguments.get("tarifId");
        __result.putInt("tarifId", tarifId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_tarifFragment_to_tarifDetailsFragment;
    }

    public int getTarifId() {
      return (int) arguments.get("tarifId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTarifFragmentToTarifDetailsFragment that = (ActionTarifFragmentToTarifDetailsFragment) object;
      if (arguments.containsKey("tarifId") != that.arguments.containsKey("tarifId")) {
        return false;
      }
      if (getTarifId() != that.getTarifId()) {
        return false;
      }
      // Two actions are equal only when both the argument and the action id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getTarifId();
      // Example: tarifId 2 gives 31 * 1 + 2 = 33, and then 33 * 31 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTarifFragmentToTarifDetailsFragment(actionId=" + getActionId() + "){"
          + "tarifId=" + getTarifId()
          + "}";
    }
  }
}

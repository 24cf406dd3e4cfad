/*
 * Carries the single required int argument "tarifId" for the details screen. fromBundle reads it
 * from a Bundle and fails if it is absent, and toBundle writes it back. Builder creates or copies
 * an instance and can change the id. Values live in an untyped HashMap keyed by argument name, and
 * equals, hashCode and toString use only tarifId.
 */
package uz.nisd.beeline_internet.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TarifDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TarifDetailsFragmentArgs() {
  }

  private TarifDetailsFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TarifDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TarifDetailsFragmentArgs __result = new TarifDetailsFragmentArgs();
    // Sets the class loader before reading so the bundle unparcels with this app's classes.
    bundle.setClassLoader(TarifDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tarifId")) {
      int tarifId;
      tarifId = bundle.getInt("tarifId");
      __result.arguments.put("tarifId", tarifId);
    } else {
      // The argument has no default value, so a missing key is an error rather than a fallback.
      throw new IllegalArgumentException("Required argument \"tarifId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getTarifId() {
    // Unboxes the Integer stored under "tarifId".
    return (int) arguments.get("tarifId");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("tarifId")) {
      int tarifId = (int) arguments.get("tarifId");
      __result.putInt("tarifId", tarifId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TarifDetailsFragmentArgs that = (TarifDetailsFragmentArgs) object;
    if (arguments.containsKey("tarifId") != that.arguments.containsKey("tarifId")) {
      return false;
    }
    if (getTarifId() != that.getTarifId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: tarifId 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + getTarifId();
    return result;
  }

  @Override
  public String toString() {
    return "TarifDetailsFragmentArgs{"
        + "tarifId=" + getTarifId()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull TarifDetailsFragmentArgs original) {
      // Copies the map, so later setter calls on the Builder do not change the original args.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int tarifId) {
      this.arguments.put("tarifId", tarifId);
    }

    @NonNull
    public TarifDetailsFragmentArgs build() {
      // The constructor copies the map again, so changing the Builder after build leaves the
      // result untouched.
      TarifDetailsFragmentArgs result = new TarifDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTarifId(int tarifId) {
      this.arguments.put("tarifId", tarifId);
      return this;
    }

    public int getTarifId() {
      return (int) arguments.get("tarifId");
    }
  }
}

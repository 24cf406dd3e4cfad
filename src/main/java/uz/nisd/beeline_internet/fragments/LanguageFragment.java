/*
 * Lets the user pick one of three app languages; each button stores its code through Utils and
 * then calls setLocale. setLocale reads the stored code back and turns it into a Locale. It
 * applies that Locale as the process default and to the resources configuration, then navigates to
 * the main screen and recreates the activity so its views are rebuilt with the new resources.
 */
package uz.nisd.beeline_internet.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.util.Locale;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;

public class LanguageFragment extends Fragment {

NavController navController;
Utils utils;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_language, container, false);
}

@Override
public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    navController = Navigation.findNavController(view);
    // requireContext throws IllegalStateException if the fragment is not attached, where
    // getContext in setLocale would return null instead.
    utils = new Utils(requireContext());

    Button buttonUz = view.findViewById(R.id.language_uz);
    Button buttonKr = view.findViewById(R.id.language_kr);
    Button buttonRu = view.findViewById(R.id.language_ru);

    buttonUz.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Stored before setLocale runs, because setLocale takes no parameter and reads the
            // language back from Utils.
            utils.setLanguage("uz");
            setLocale();
        }
    });

    buttonKr.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            utils.setLanguage("kr");
            setLocale();
        }
    });

    buttonRu.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            utils.setLanguage("ru");
            setLocale();
        }
    });
}

public void setLocale() {

    // Latin Uzbek uses the default resources, Cyrillic Uzbek the "uz" ones
    String codeStr = "";
    // A stored value matching none of the three cases leaves codeStr at its initial value.
    switch (utils.loadLanguage()) {
        case "uz":
            codeStr = "";
            break;
        case "kr":
            codeStr = "uz";
            break;
        case "ru":
            codeStr = "ru";
            break;
    }

    Locale locale = new Locale(codeStr);
    // Locale.setDefault changes the default for the whole process, so formatting elsewhere follows
    // it too, not just this screen's resources.
    Locale.setDefault(locale);
    Configuration config = getContext().getResources().getConfiguration();
    config.setLocale(locale);
    config.setLayoutDirection(locale);

    // The configuration is updated before navigate and recreate, so the screens built afterwards
    // resolve strings in the new locale.
    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    navController.navigate(R.id.action_languageFragment_to_mainFragment);
    // recreate destroys and rebuilds the activity, so views inflated under the old configuration
    // are replaced.
    getActivity().recreate();
}

@Override
public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
}
}

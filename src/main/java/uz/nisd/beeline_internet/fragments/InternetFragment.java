/*
 * Builds a tabbed pager of internet packages for the company saved in Utils, with one tab per
 * category of type 1 read from UssdRepository. Each tab is an InternetViewPagerFragment given that
 * category's id and the company id, and its title follows the saved language. When the view is
 * created, the label of the current nav destination is replaced with the internet string. A
 * visible check button sends the getU_internet code of the first company returned by the
 * repository to SimCard.
 */
package uz.nisd.beeline_internet.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.ViewPagerAdapter;
import uz.nisd.beeline_internet.fragments.viewpager.InternetViewPagerFragment;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Category;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class InternetFragment extends Fragment implements Interface {

ViewPager viewPager;
SmartTabLayout tabLayout;
UssdRepository repository;
Activity context;
Utils utils;

/**
 * Only a default; onViewCreated overwrites it with utils.getCompany() before any data is read.
 */
int companyId = 3;
private int typeId = 1;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_tarif, container, false);
}

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    viewPager = view.findViewById(R.id.tarif_viewPager);
    tabLayout = view.findViewById(R.id.tarif_tablayout);
    Button checkButton = view.findViewById(R.id.tarif_btn_check);

    checkButton.setVisibility(View.VISIBLE);

    utils = new Utils(getContext());
    // Has to run before getData, which passes companyId both to the category query and to each tab
    // fragment.
    companyId = utils.getCompany();
    context = getActivity();
    repository = new UssdRepository(getContext());

    NavController navController = Navigation.findNavController(view);
    NavDestination currentDestination = navController.getCurrentDestination();
    // Sets the label on the destination object held by the NavController, not on this fragment's
    // own views.
    currentDestination.setLabel(getString(R.string.internet));

    // Uses the child fragment manager because the tab fragments are nested inside this one.
    // Fragments are added before setAdapter, and tabLayout.setViewPager runs after it, because
    // SmartTabLayout builds its tabs from the pager's adapter at that call.
    ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

    //Add the sub-fragments to the adapter
    getData(adapter);

    //Set Adapter in Viewpager
    viewPager.setAdapter(adapter);

    //Add Viewpager in tabLayout
    tabLayout.setViewPager(viewPager);

    checkButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // With no stored company the tap does nothing; otherwise the first company's
            // getU_internet code goes to SimCard with a title from a string resource.
            if (!repository.companies().isEmpty()) {
                SimCard simCard = new SimCard(getContext());
                simCard.setTitle(getString(R.string.sim_kartani_tanlang));
                simCard.applyUssd(repository.companies().get(0).getU_internet());
            }
        }
    });
}

/**
 * Adds tabs in the order the repository returns categories; an empty result leaves the pager with
 * no pages.
 */
private void getData(ViewPagerAdapter adapter) {
    List<Category> categoryList = repository.categories(typeId, companyId);
    for (Category category : categoryList) {
        // The language is read again for each category; codes other than "ru" and "kr" use
        // getCat_uz as the tab title.
        if (utils.loadLanguage().equals("ru")) {
            adapter.addFragment(new InternetViewPagerFragment(category.getItemId(), companyId), category.getCat_ru());
        } else if (utils.loadLanguage().equals("kr")) {
            adapter.addFragment(new InternetViewPagerFragment(category.getItemId(), companyId), category.getCat_kr());
        } else {
            adapter.addFragment(new InternetViewPagerFragment(category.getItemId(), companyId), category.getCat_uz());
        }
    }
}

@Override
public void onItemClick(int position) {

}
}

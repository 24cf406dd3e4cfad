/*
 * Shows services as swipeable tabs: one tab per category of type 4 for the saved company, each
 * holding a ServiceViewPagerFragment built from the category's item id and the company. It reuses
 * the tariff layout and renames the current navigation destination to the xizmatlar string.
 * Categories must be added to the adapter before it is attached and the tab strip is bound. Unlike
 * MinuteFragment, it leaves the layout's check button untouched.
 */
package uz.nisd.beeline_internet.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.ViewPagerAdapter;
import uz.nisd.beeline_internet.fragments.viewpager.ServiceViewPagerFragment;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Category;
import uz.nisd.beeline_internet.room.UssdRepository;

public class ServiceFragment extends Fragment implements Interface {


    ViewPager viewPager;
    SmartTabLayout tabLayout;

    Activity context;
    UssdRepository repository;
    Utils utils;
    int companyId = 3;
    /**
     * Category type filter selecting service categories in repository.categories.
     */
    private final int typeId = 4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_tarif, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tarif_viewPager);
        tabLayout = view.findViewById(R.id.tarif_tablayout);

        utils = new Utils(getContext());
        // Replaces the default 3 with the stored company before any category query.
        companyId = utils.getCompany();

        context = getActivity();
        repository = new UssdRepository(getContext());
        String label = getString(R.string.xizmatlar);
        // Company 2 gets the same xizmatlar string as every other company, so the label never
        // varies.
        if (companyId == 2)
            label = getString(R.string.xizmatlar);
        Navigation.findNavController(view).getCurrentDestination().setLabel(label);


        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Fills the pages before setAdapter, so the pager and tab strip bind to the full list.
        getData(adapter);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

    }

    /**
     * Required by Interface but unused on this screen.
     */
    @Override
    public void onItemClick(int position) {

    }

    private void getData(ViewPagerAdapter adapter) {

        for (Category category : repository.categories(typeId, companyId)) {
            // Tab titles use cat_ru for "ru", cat_kr for "kr", and cat_uz for any other saved
            // language; the page fragment does not depend on language.
            if (utils.loadLanguage().equals("ru")) {

                adapter.addFragment(new ServiceViewPagerFragment(category.getItemId(), companyId), category.getCat_ru());
            } else if (utils.loadLanguage().equals("kr")) {

                adapter.addFragment(new ServiceViewPagerFragment(category.getItemId(), companyId), category.getCat_kr());
            } else {

                adapter.addFragment(new ServiceViewPagerFragment(category.getItemId(), companyId), category.getCat_uz());
            }
        }

    }
}

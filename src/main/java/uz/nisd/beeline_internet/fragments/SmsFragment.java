/*
 * Shows SMS categories as swipeable tabs and adds a button that passes the first stored company's
 * u_sms value to SimCard.applyUssd. onViewCreated reads the company id from Utils and builds a
 * ViewPagerAdapter. It then fills the adapter through getData with one SmsViewPagerFragment per
 * category, and only after that attaches it to the ViewPager and the tab strip. getData reads both
 * repository and utils, so it must run after onViewCreated has set them.
 */
package uz.nisd.beeline_internet.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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
import uz.nisd.beeline_internet.fragments.viewpager.SmsViewPagerFragment;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Category;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class SmsFragment extends Fragment implements Interface {

    SmartTabLayout tabLayout;
    ViewPager viewPager;
    UssdRepository repository;
    Utils utils;
    /**
     * The default 3 is replaced by utils.getCompany() in onViewCreated before any query uses it.
     */
    int companyId = 3;
    /**
     * Fixed type filter passed with companyId to repository.categories to choose which categories
     * become tabs.
     */
    private int typeId = 3;
    Activity context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the tarif layout, so the view ids below carry the tarif_ prefix.
        return inflater.inflate(R.layout.fragment_tarif, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tarif_viewPager);
        tabLayout = view.findViewById(R.id.tarif_tablayout);
        Button buyOne = view.findViewById(R.id.tarif_btn_check);
        // The shared layout's button is made visible here, while the tarif list screen leaves its
        // visibility untouched.
        buyOne.setVisibility(View.VISIBLE);
        utils = new Utils(getContext());
        companyId = utils.getCompany();
        context = getActivity();
        repository = new UssdRepository(getContext());
        String title = getString(R.string.sms);
        NavController navController = Navigation.findNavController(view);
        NavDestination destination = navController.getCurrentDestination();
        // Relabels the current navigation destination with the SMS string, since the layout is
        // shared with the tarif screen.
        destination.setLabel(title);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Pages are added before setAdapter, so the pager and the tab strip see the complete list
        // when they are first bound.
        getData(adapter);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        buyOne.setOnClickListener(v -> {
            // With no stored company the click does nothing; otherwise only the first company's
            // value is used.
            if (!repository.companies().isEmpty()) {
                SimCard simCard = new SimCard(getContext());
                simCard.setTitle(getString(R.string.sim_kartani_tanlang));
                simCard.applyUssd(repository.companies().get(0).getU_sms());
            }
        });
    }

    /**
     * Required by Interface; this screen ignores item clicks.
     */
    @Override
    public void onItemClick(int position) {
        //do nothing
    }

    private void getData(ViewPagerAdapter adapter){
        // Each category becomes one tab, and an empty list leaves the pager with no pages.
        List<Category> categoryList = repository.categories(typeId, companyId);
        for (Category category: categoryList){
            // The tab label follows the saved language, which is re-read on every iteration: "ru"
            // picks cat_ru, "kr" picks cat_kr, and any other value falls back to cat_uz.
            if (utils.loadLanguage().equals("ru")){
                adapter.addFragment(new SmsViewPagerFragment(category.getItemId(), companyId), category.getCat_ru());
            }
            else if (utils.loadLanguage().equals("kr")){
                adapter.addFragment(new SmsViewPagerFragment(category.getItemId(), companyId), category.getCat_kr());
            }
            else {
                adapter.addFragment(new SmsViewPagerFragment(category.getItemId(), companyId), category.getCat_uz());
            }
        }
    }
}

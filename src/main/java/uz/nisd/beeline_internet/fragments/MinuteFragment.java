/*
 * Shows the minute packages as swipeable tabs: one tab per category of type 2 for the saved
 * company, each holding a MinuteViewPagerFragment for that category. The screen reuses the tariff
 * layout and renames the current navigation destination to the daqiqalar string. Its check button
 * runs the first company's u_sms USSD code through SimCard after the user picks a SIM.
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
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.ViewPagerAdapter;
import uz.nisd.beeline_internet.fragments.viewpager.MinuteViewPagerFragment;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Category;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class MinuteFragment extends Fragment implements Interface {


    ViewPager viewPager;
    SmartTabLayout tabLayout;
    Button btnCheck;
    Activity context;
    UssdRepository repository;
    Utils utils;
    int companyId = 3;
    /**
     * Category type filter for this screen; ServiceFragment uses 4 for its own tabs.
     */
    private final int typeId = 2;

    public MinuteFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses fragment_tarif, which is why the views below are looked up by tarif_ ids.
        return inflater.inflate(R.layout.fragment_tarif, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tarif_viewPager);
        tabLayout = view.findViewById(R.id.tarif_tablayout);
        btnCheck = view.findViewById(R.id.tarif_btn_check);

        utils = new Utils(getContext());
        // Replaces the default 3 with the stored company, so every category query and tab fragment
        // uses it.
        companyId = utils.getCompany();

        context = getActivity();
        repository = new UssdRepository(getContext());
        String label = getString(R.string.daqiqalar);

        // Changes the label on the current destination itself, so the title shown for this screen
        // becomes the daqiqalar string.
        Navigation.findNavController(view).getCurrentDestination().setLabel(label);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Tabs are added before the adapter is attached and the tab strip is bound, so the strip
        // reads a complete page list.
        getData(adapter);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);

        // Shown explicitly here; ServiceFragment uses the same layout and leaves the button as the
        // layout defines it.
        btnCheck.setVisibility(View.VISIBLE);

        btnCheck.setOnClickListener(view1 -> {

            // With no companies stored, the click does nothing; otherwise only the first company's
            // code is dialed.
            if (!repository.companies().isEmpty()) {
                SimCard simCard = new SimCard(getContext());
                simCard.setTitle(getString(R.string.sim_kartani_tanlang));
                simCard.applyUssd(repository.companies().get(0).getU_sms());
            }

        });
    }

    private void getData(ViewPagerAdapter adapter) {

        for (Category category : repository.categories(typeId, companyId)) {
            // The tab title is cat_ru for "ru", cat_kr for "kr", and cat_uz for any other saved
            // language.
            if (utils.loadLanguage().equals("ru")) {

                adapter.addFragment(new MinuteViewPagerFragment(category.getItemId(), companyId), category.getCat_ru());
            } else if (utils.loadLanguage().equals("kr")) {

                adapter.addFragment(new MinuteViewPagerFragment(category.getItemId(), companyId), category.getCat_kr());
            } else {

                adapter.addFragment(new MinuteViewPagerFragment(category.getItemId(), companyId), category.getCat_uz());
            }
        }

    }

    /**
     * Required by Interface but has no effect on this screen.
     */
    @Override
    public void onItemClick(int position) {

    }
}

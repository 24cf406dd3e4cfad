/*
 * Shows tariff categories as tabs, one TarifViewPagerFragment per category for the user's company.
 * onViewCreated sets up Utils and the repository and reads the company id. It then fills a
 * ViewPagerAdapter through getData and binds it to the pager and the tab strip. onItemClick,
 * required by Interface, takes the code at the clicked position in codeList and passes it to
 * SimCard.applyUssd.
 */
package uz.nisd.beeline_internet.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.ViewPagerAdapter;
import uz.nisd.beeline_internet.fragments.viewpager.TarifViewPagerFragment;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Category;
import uz.nisd.beeline_internet.model.Code;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class TarifFragment extends Fragment implements Interface {

    SmartTabLayout tabLayout;
    ViewPager viewPager;
    UssdRepository repository;
    Utils utils;
    List<Code> codeList;
    /**
     * Default replaced by utils.getCompany() in onViewCreated.
     */
    int companyId = 3;
    /**
     * Fixed type filter passed with companyId to repository.categories to choose this screen's
     * categories.
     */
    private int typeId = 5;
    Activity context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tarif, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.tarif_viewPager);
        tabLayout = view.findViewById(R.id.tarif_tablayout);
        utils = new Utils(getContext());
        companyId = utils.getCompany();
        context = getActivity();
        repository = new UssdRepository(getContext());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Filled before setAdapter, so the tabs are built from the complete page list.
        getData(adapter);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onItemClick(int position) {
        SimCard simCard = new SimCard(getActivity());
        simCard.setTitle(getString(R.string.simkartani_tanlang));
        // position indexes codeList directly, so it must lie within codeList's bounds.
        simCard.applyUssd(codeList.get(position).getCode());
    }

    private void getData(ViewPagerAdapter adapter){
        List<Category> categoryList = repository.categories(typeId, companyId);
        // Each category yields one tab, labelled with cat_ru for "ru", cat_kr for "kr" and cat_uz
        // for any other saved language.
        for (Category category: categoryList){
            if (utils.loadLanguage().equals("ru")){
                adapter.addFragment(new TarifViewPagerFragment(category.getItemId(), companyId), category.getCat_ru());
            }
            else if (utils.loadLanguage().equals("kr")){
                adapter.addFragment(new TarifViewPagerFragment(category.getItemId(), companyId), category.getCat_kr());
            }
            else {
                adapter.addFragment(new TarifViewPagerFragment(category.getItemId(), companyId), category.getCat_uz());
            }
        }
    }
}

/*
 * Shows one page of tariffs for a given category and company. onViewCreated restores catId and
 * companyId from the arguments, loads the matching Tarif items from UssdRepository, and loadData
 * shows them in a vertical RecyclerView with an entry animation. Unlike the sibling pages, a click
 * opens no dialog: onItemClick looks up the tapped tariff and navigates to the tariff details
 * screen, passing its item id.
 */
package uz.nisd.beeline_internet.fragments.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.TarifAdapter;
import uz.nisd.beeline_internet.fragments.TarifFragmentDirections;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Tarif;
import uz.nisd.beeline_internet.room.UssdRepository;

public class TarifViewPagerFragment extends Fragment implements Interface {
    RecyclerView recyclerView;
    /**
     * Starts empty, so it is non-null until onViewCreated replaces it; onItemClick indexes into
     * it.
     */
    List<Tarif> tarifList = new ArrayList<>();
    String lang = "";
    int catId;
    int companyId;
    UssdRepository repository;

    Utils utils;

    public TarifViewPagerFragment() {
        // Used when the system re-creates the page; catId and companyId come back from the
        // arguments.
    }

    /**
     * onViewCreated reads the ids from the arguments Bundle, which survives re-creation through
     * the no-argument constructor.
     */
    public TarifViewPagerFragment(int catId, int companyId) {
        this.catId = catId;
        this.companyId = companyId;
        Bundle arguments = new Bundle();
        arguments.putInt("catId", catId);
        arguments.putInt("companyId", companyId);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_viewpager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws IllegalStateException if arguments were never set; missing keys come back as 0.
        catId = requireArguments().getInt("catId");
        companyId = requireArguments().getInt("companyId");
        // Built here, where the page has its context.
        repository = new UssdRepository(getContext());
        tarifList = repository.tarifs(catId, companyId);

        utils = new Utils(getContext());
        lang = utils.loadLanguage();
        loadData(view);
    }

    public void loadData(View view) {

        recyclerView = view.findViewById(R.id.recycler_beeline_internet);

        // Creating the layout manager and adapter
        LinearLayoutManager recyclerViewLM = new LinearLayoutManager(getContext());
        // Passing this as the Interface routes row taps to onItemClick.
        TarifAdapter recyclerViewAdapter = new TarifAdapter(getContext(), tarifList, this);

        // Setting RecyclerView properties
        recyclerView.setLayoutManager(recyclerViewLM);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Must run after setAdapter, because the helper calls notifyDataSetChanged on
        // getAdapter().
        runLayoutAnimation(recyclerView);
    }

    @Override
    public void onItemClick(int i) {


        // Throws IndexOutOfBoundsException if i is outside tarifList.
        Tarif tarif = tarifList.get(i);
        // getView() is non-null only while the fragment's view exists, and findNavController
        // throws IllegalStateException if that view has no NavController above it.
        NavController navController = Navigation.findNavController(getView());
        NavDirections action = TarifFragmentDirections.actionTarifFragmentToTarifDetailsFragment(tarif.getItemId());
        // navigate throws IllegalArgumentException if the current destination does not define this
        // action.
        navController.navigate(action);
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.recycler_layout_animation);
        recyclerView.setLayoutAnimation(controller);
        // Rebinding every row before scheduling makes the entry animation play on the next layout
        // pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

}

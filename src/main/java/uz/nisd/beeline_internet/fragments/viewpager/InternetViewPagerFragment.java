/*
 * Shows one page of internet offers for a given category and company. onViewCreated reads catId
 * and companyId back from the fragment arguments and loads the matching Internet items from
 * UssdRepository into internetList. loadData binds the list to a vertical RecyclerView and plays
 * an entry animation. The fragment passes itself to InternetAdapter as its Interface, so
 * onItemClick(i) opens a dialog for internetList.get(i). That dialog shows the localized title,
 * description, code and price, and its controls send the code to SimCard, share it, or close the
 * dialog.
 */
package uz.nisd.beeline_internet.fragments.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uz.nisd.beeline_internet.BaseActivity;
import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.InternetAdapter;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Internet;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class InternetViewPagerFragment extends Fragment implements Interface {
    RecyclerView recyclerView;

    /**
     * Starts empty so it is never null before onViewCreated replaces it with the repository
     * result; every position given to onItemClick indexes into this list.
     */
    List<Internet> internetList = new ArrayList<>();
    String lang = "";
    int catId;
    int companyId;
    UssdRepository repository;
    Utils utils;

    public InternetViewPagerFragment() {
        // Used when the system re-creates the page; catId and companyId come back from the
        // arguments.
    }

    /**
     * Stores the ids both in fields and in the arguments Bundle, but only the Bundle survives when
     * the system re-creates the page through the no-argument constructor, so onViewCreated reads
     * them from there.
     */
    public InternetViewPagerFragment(int catId, int companyId) {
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
        // requireArguments throws IllegalStateException if the fragment was built with the
        // no-argument constructor and never given arguments; a missing key reads as 0.
        catId = requireArguments().getInt("catId");
        companyId = requireArguments().getInt("companyId");
        // Built here, where the page has its context.
        repository = new UssdRepository(getContext());
        // The list comes back directly from the call, so it is in place before loadData hands it
        // to the adapter.
        internetList = repository.internet(catId, companyId);
        utils = new Utils(getContext());
        lang = utils.loadLanguage();
        loadData(view);
    }

    public void loadData(View view) {

        recyclerView = view.findViewById(R.id.recycler_beeline_internet);

        // Creating the layout manager and adapter
        LinearLayoutManager recyclerViewLM = new LinearLayoutManager(getContext());
        // Passing this as the Interface is what routes item clicks back to onItemClick.
        InternetAdapter recyclerViewAdapter = new InternetAdapter(getContext(), internetList, this);

        // Setting RecyclerView properties
        recyclerView.setLayoutManager(recyclerViewLM);
        recyclerView.setAdapter(recyclerViewAdapter);

        // Must follow setAdapter, because runLayoutAnimation calls
        // getAdapter().notifyDataSetChanged() and would throw NullPointerException if no adapter
        // were set.
        runLayoutAnimation(recyclerView);
    }

    @Override
    public void onItemClick(int i) {
        showDialog(i);
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.recycler_layout_animation);
        recyclerView.setLayoutAnimation(controller);
        // Rebinding every item and then scheduling the animation makes the entry animation run on
        // the next layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    private void showDialog(int i) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        // Inflated with a null parent, so the root's layout params are ignored; the child views
        // are looked up on contentView itself, which works whether or not the dialog has been
        // shown.
        View contentView = getLayoutInflater().inflate(R.layout.custom_alert_dialog, null);
        AlertDialog dialog = alertDialog.create();
        dialog.setView(contentView);
        // getWindow is available once create has run, and the animation style is set before show
        // so that it applies to the dialog opening.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_style;
        dialog.show();
        TextView title = contentView.findViewById(R.id._custom_alert_title);
        TextView close = contentView.findViewById(R.id._custom_alert_close);
        TextView description = contentView.findViewById(R.id._custom_alert_description);
        ImageView share = contentView.findViewById(R.id._custom_alert_share);
        Button btn = contentView.findViewById(R.id._custom_alert_activation_button);

        // Throws IndexOutOfBoundsException if i is not a valid position in internetList.
        Internet internet = internetList.get(i);

        String titleText = "";
        String descText = "";
        // The language is read afresh each time a dialog opens: "ru" picks the _ru fields, "kr"
        // picks the _kr fields, and any other value falls back to the _uz fields.
        if (utils.loadLanguage().equals("ru")) {
            titleText = internet.getTitle_ru();
            descText = internet.getDesc_ru();
        } else if (utils.loadLanguage().equals("kr")) {
            titleText = internet.getTitle_kr();
            descText = internet.getDesc_kr();
        } else {
            titleText = internet.getTitle_uz();
            descText = internet.getDesc_uz();
        }
        title.setText(titleText);
        // Joins three lines: the description, the activation label followed by the code and "#",
        // and the price label, price, a space and the unit; with code X and price P the last two
        // read "<label>X#" and "<price label>P <unit>".
        description.setText(descText + "\n" + getString(R.string.faollashtirish) + internet.getKod() + "#" + "\n"+ getString(R.string.price)+ internet.getPrice() + " "+getString(R.string.text_price));


        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SimCard simCard = new SimCard(getContext());
                simCard.setTitle(getString(R.string.sim_kartani_tanlang));
                // Passes getKod() as stored, without the "#" that the description and share text
                // append.
                simCard.applyUssd(internet.getKod());
            }
        });
        // titleText is reassigned above, so a final copy is needed for the listener to capture it.
        String finalTitle = titleText;
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Shares the localized title with the code plus "#"; internet is effectively
                // final, so the listener uses the item chosen when the dialog opened.
                BaseActivity.share(getContext(), finalTitle, internet.getKod() + "#");
            }
        });
        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each showDialog call builds a new dialog, and this listener captures only that
                // one.
                dialog.dismiss();
            }
        });
    }


}

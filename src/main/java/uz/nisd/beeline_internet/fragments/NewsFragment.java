/*
 * Lists news items for company 3 in the shared USSD layout's RecyclerView, using NewsAdapter with
 * this fragment as the click callback. Tapping an item opens a custom dialog with the title and
 * description in the saved language. The dialog's more view opens that language's URL in an
 * external viewer, and its close view dismisses it. Link clicks reported by the adapter are
 * ignored.
 */
package uz.nisd.beeline_internet.fragments;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.NewsAdapter;
import uz.nisd.beeline_internet.interfaces.NewsInterface;
import uz.nisd.beeline_internet.model.News;
import uz.nisd.beeline_internet.room.UssdRepository;

public class NewsFragment extends Fragment implements NewsInterface {


    Activity context;
    UssdRepository repository;
    List<News> newsList;

    RecyclerView recyclerView;

    Utils utils;
    /**
     * Unlike the other screens, this value is never replaced from Utils, so news always loads for
     * company 3.
     */
    int companyId = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ussd, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        utils = new Utils(getContext());
        context = getActivity();

        repository = new UssdRepository(getContext());
        // Read once per view creation; the adapter shows this snapshot and is not refreshed
        // afterward.
        newsList = repository.news(companyId);
        NewsAdapter newsAdapter = new NewsAdapter(getContext(), newsList, this);

        recyclerView = view.findViewById(R.id.ussdRecyclerview);
        // Lets RecyclerView skip re-measuring itself when its item contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(newsAdapter);

    }

    @Override
    public void onItemClick(News news) {

        showDialog(news);
    }

    /**
     * Required by NewsInterface; link taps from the list do nothing here.
     */
    @Override
    public void onLinkClick(String code) {

    }

    private void showDialog(News news) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Inflated without a parent, because the dialog supplies its own container once the view
        // is set.
        final View customLayout = getLayoutInflater().inflate(R.layout.news_dialog, null);
        final AlertDialog dialog = builder.create();
        dialog.setView(customLayout);
        // The animation style is set on the window before show so it applies to the opening
        // transition.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_style;
        dialog.show();

        // Views are looked up on the inflated layout held here, so filling them after show still
        // updates the visible dialog.
        TextView titleTextView = customLayout.findViewById(R.id.news_dialog_title);
        TextView closeTextView = customLayout.findViewById(R.id.news_dialog_close);
        TextView descTextView = customLayout.findViewById(R.id.news_dialog_desc);
        TextView moreTextView = customLayout.findViewById(R.id.news_dialog_more);

        // Title, description and URL default to the uz fields and switch together for "ru" or
        // "kr", so all three always come from one language.
        String title = news.getTitle_uz();
        String desc = news.getDesc_uz();
        String url = news.getUrl_uz();
        if (utils.loadLanguage().equals("ru")) {
            title = news.getTitle_ru();
            desc = news.getDesc_ru();
            url = news.getUrl_ru();
        } else if (utils.loadLanguage().equals("kr")) {
            title = news.getTitle_kr();
            desc = news.getDesc_kr();
            url = news.getUrl_kr();
        }

        titleTextView.setText(title);
        descTextView.setText(desc);

        // url is reassigned above, so it is copied into an effectively final local that the
        // anonymous listener may capture.
        String link = url;
        moreTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                networkLink(link);
            }
        });

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW, in a new task.
     */
    private void networkLink(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}

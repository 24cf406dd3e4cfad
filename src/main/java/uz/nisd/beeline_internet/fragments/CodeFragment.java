/*
 * Shows the USSD codes stored for one company in a list. On a tap, it sets a title from a string
 * resource and passes the tapped code to SimCard.applyUssd. The codes are read from UssdRepository
 * once, when the view is created, and kept in codeList. Both the adapter and onItemClick index
 * that same list, so each position the adapter reports maps straight to the code shown in that
 * row.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.adapter.CodeAdapter;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Code;
import uz.nisd.beeline_internet.room.UssdRepository;
import uz.techie.simcardmanager.SimCard;

public class CodeFragment extends Fragment implements Interface {

RecyclerView recyclerView;
UssdRepository repository;
List<Code> codeList;
/**
 * Fixed at 3 here; this fragment never reads the company saved in Utils.
 */
int companyId = 3;

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_ussd, container, false);
}

Utils utils;
Activity context;

@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    utils = new Utils(getContext());
    context = getActivity();
    repository = new UssdRepository(getContext());

    codeList = repository.codes(companyId);
    // The same list object goes to the adapter, so positions from its clicks index codeList
    // directly.
    CodeAdapter codeAdapter = new CodeAdapter(getContext(), codeList, this);

    recyclerView = view.findViewById(R.id.ussdRecyclerview);
    // Tells RecyclerView that item changes never alter its own size, letting it skip a full
    // relayout of itself on such changes.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(codeAdapter);
}

@Override
public void onItemClick(int position) {
    // A new SimCard is built for each tap, using the hosting activity.
    SimCard simCard = new SimCard(getActivity());
    simCard.setTitle(getString(R.string.simkartani_tanlang));
    String ussd = codeList.get(position).getCode();
    simCard.applyUssd(ussd);
}
}

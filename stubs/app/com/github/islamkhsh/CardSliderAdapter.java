package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the card slider library's adapter, which no registry serves: binding hands on to
 * bindVH.
 */
public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void bindVH(VH holder, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindVH(holder, position);
    }
}

/*
 * Binds Service items into the shared card layout. The large text slot holds the item's kod
 * followed by "#", and the title and description are shown in the saved language. Cards take the
 * color chosen by the app-wide company setting, and a click forwards the adapter position to the
 * listener before animating the card.
 */
package uz.nisd.beeline_internet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Service;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> implements Interface {
    Context context;
    List<Service> serviceList;
    Interface anInterface;
    String lang;
    Utils utils;
    public ServiceAdapter(Context context, List<Service> serviceList, Interface anInterface) {
        this.context = context;
        this.serviceList = serviceList;
        this.anInterface = anInterface;
        utils = new Utils(context);
        // The language is read once, so it stays fixed for the life of this adapter.
        lang = utils.loadLanguage();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_internet_sms_daqiqa, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The kod text is the same in every language, so it is set before the language branch.
        holder.tvImage.setText(serviceList.get(position).getKod() + "#");
        // "ru" and "kr" choose their own getters; any other value falls back to the _uz title and
        // description.
        if (lang.equals("ru")) {
            holder.titleTv.setText(serviceList.get(position).getTitle_ru());
            holder.descTv.setText(serviceList.get(position).getDesc_ru());
        }else if (lang.equals("kr")) {
            holder.titleTv.setText(serviceList.get(position).getTitle_kr());
            holder.descTv.setText(serviceList.get(position).getDesc_kr());
        }else{
            holder.titleTv.setText(serviceList.get(position).getTitle_uz());
            holder.descTv.setText(serviceList.get(position).getDesc_uz());
        }



        // Ids 1 to 4 each select one color for the title and the accent view. Any other id sets
        // nothing, so a recycled card keeps the colors from its last bind.
        if(utils.getCompany() == 1){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.mobiuz));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.mobiuz));
        }else if(utils.getCompany() == 2){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.uzmobile));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.uzmobile));
        }else if(utils.getCompany() == 3){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.beeline));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.beeline));
        }else if(utils.getCompany() == 4){
            holder.titleTv.setTextColor(context.getResources().getColor(R.color.ucell));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.ucell));
        }
    }

    @Override
    public int getItemCount() {
        return serviceList.size();
    }

    @Override
    public void onItemClick(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv, descTv, tvImage;
        View view;
        public ViewHolder( View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.adapter_internet_title_tv);
            descTv = itemView.findViewById(R.id.adapter_internet_desc);
            view = itemView.findViewById(R.id.adapter_internet_view);
            tvImage = itemView.findViewById(R.id.adapter_internet_image_tv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION is skipped so the listener never gets -1 for a card that is
                    // being removed.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        anInterface.onItemClick(getAdapterPosition());
                    // The animation is loaded on every click and plays on the whole card even when
                    // the listener was skipped.
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.animation);
                    itemView.startAnimation(animation);
                }
            });
        }
    }
}

/*
 * Binds News items into rows with a title and description in the saved language and a reformatted
 * creation date. Each title is colored by that item's own company id. A row click hands the whole
 * News object, not its position, to the supplied listener.
 */
package uz.nisd.beeline_internet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.interfaces.NewsInterface;
import uz.nisd.beeline_internet.model.News;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> implements NewsInterface {
    Context context;
    List<News> newsList;
    NewsInterface anInterface;
    String lang;
    Utils utils;

    public NewsAdapter(Context context, List<News> newsList, NewsInterface anInterface) {
        this.context = context;
        this.newsList = newsList;
        this.anInterface = anInterface;

        utils = new Utils(context);
        // The language is read once at construction.
        lang = utils.loadLanguage();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // "ru" and "kr" have their own getters; any other value uses the _uz title and
        // description.
        if (lang.equals("ru")) {
            holder.tvTitle.setText(newsList.get(position).getTitle_ru());
            holder.tvDesc.setText(newsList.get(position).getDesc_ru());
        }else if (lang.equals("kr")) {
            holder.tvTitle.setText(newsList.get(position).getTitle_kr());
            holder.tvDesc.setText(newsList.get(position).getDesc_kr());
        }else {
            holder.tvTitle.setText(newsList.get(position).getTitle_uz());
            holder.tvDesc.setText(newsList.get(position).getDesc_uz());
        }

        // If the stored text cannot be parsed, reFormatDate returns it unchanged, so the raw value
        // is shown.
        String date = reFormatDate(newsList.get(position).getCreated_at());
        holder.tvDate.setText(date);

        // The color comes from each item, so rows can differ. Ids outside 1 to 4 set nothing, and
        // a recycled row keeps its previous title color.
        if (newsList.get(position).getCompany_id()==1){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.mobiuz));
        }else if(newsList.get(position).getCompany_id()==2){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.uzmobile));
        }else if(newsList.get(position).getCompany_id()==3){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.beeline));
        }else if(newsList.get(position).getCompany_id()==4){
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.ucell));
        }

    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onItemClick(News news) {

    }

    @Override
    public void onLinkClick(String link) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc, tvDate;
        ImageView imageView;
        public ViewHolder( View view) {
            super(view);
            tvTitle = view.findViewById(R.id.adapter_news_title);
            tvDesc = view.findViewById(R.id.adapter_news_desc);
            tvDate = view.findViewById(R.id.adapter_news_date);

            imageView = view.findViewById(R.id.adapter_news_logo);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is looked up at click time, so the listener gets the News object at
                    // the current position rather than the one that was bound.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        anInterface.onItemClick(newsList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into "dd-MM-yyyy", dropping the time; both formats use the
     * default locale and time zone, so the day does not shift. parse reads from the start of the
     * string, so any text after the seconds is ignored. On a ParseException the stack trace is
     * printed and the input is returned unchanged.
     */
    private   String reFormatDate(String dateToReformat) {
        SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try{
            date = inFormat.parse(dateToReformat);
            return outFormat.format(date);
        } catch(ParseException pe){
            pe.printStackTrace();
        }
        return dateToReformat;
    }
}

/*
 * Renders a list of Code rows, each showing its code with a trailing "#" and a title in the saved
 * language, and lets one row at a time open to reveal an activation button. Shared state is
 * expandedPosition, the last clicked row, and isExpanded, a toggle flag. A row click updates both
 * and asks RecyclerView to rebind the old and new rows, and onBindViewHolder reads them to set
 * button visibility and arrow rotation. The activation button forwards its row's adapter position
 * to the supplied listener.
 */
package uz.nisd.beeline_internet.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uz.nisd.beeline_internet.R;
import uz.nisd.beeline_internet.Utils;
import uz.nisd.beeline_internet.interfaces.Interface;
import uz.nisd.beeline_internet.model.Code;

public class CodeAdapter extends RecyclerView.Adapter<CodeAdapter.ViewHolder> implements Interface {
    Context context;
    List<Code> codeList;
    Interface anInterface;
    /**
     * Set on each row click to whether the clicked row was already open; while it is true, every
     * bind draws its row closed.
     */
    private boolean isExpanded = false;
    /**
     * Adapter position of the last clicked row; -1 until the first click.
     */
    private int expandedPosition = -1;
    private int currentPosition = -1;
    String lang;
    Utils utils;
    public CodeAdapter(Context context, List<Code> codeList, Interface anInterface) {
        this.context = context;
        this.codeList = codeList;
        this.anInterface = anInterface;

        utils = new Utils(context);
        // The language is read once here, so a later language change shows only in adapters
        // created afterwards.
        lang = utils.loadLanguage();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_ussd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.ussdTv.setText(codeList.get(position).getCode() + "#");
        // "ru" and "kr" choose their own title getters; any other value falls back to getTitle_uz.
        if (lang.equals("ru")) {
            holder.titleTv.setText(codeList.get(position).getTitle_ru());
        }else if (lang.equals("kr")) {
            holder.titleTv.setText(codeList.get(position).getTitle_kr());
        }else {
            holder.titleTv.setText(codeList.get(position).getTitle_uz());
        }

        // Example: with nothing open, click row 2; its button is hidden, so isExpanded is false,
        // expandedPosition becomes 2, and row 2 binds here with the button shown. Click row 2
        // again; its button is visible, so isExpanded turns true and the block below closes it.
        // Click row 5 next; isExpanded is false again, row 2 rebinds closed and row 5 opens.
        if(position == expandedPosition){
            holder.btnActivate.setVisibility(View.VISIBLE);
            expandItem(holder.ivArrow);
        }else {
            // This runs on every bind of a closed row, including rebinds while scrolling, so the
            // arrow animates back from 180 to 0 degrees each time.
            collapseItem(holder.ivArrow);
            holder.btnActivate.setVisibility(View.GONE);
        }

        // clicking an already open item closes it
        if(isExpanded){

                collapseItem(holder.ivArrow);
                holder.btnActivate.setVisibility(View.GONE);

        }

       Log.d("position", ""+position);

    }

    @Override
    public int getItemCount() {
        return codeList.size();
    }

    @Override
    public void onItemClick(int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ussdTv, titleTv;
        ImageView ivArrow;
        Button btnActivate;
        public ViewHolder(View itemView) {
            super(itemView);
            ussdTv = itemView.findViewById(R.id.ussd_adapter_tv);
            titleTv = itemView.findViewById(R.id.ussd_adapter_title);
            ivArrow = itemView.findViewById(R.id.ussd_adapter_arrow);

            btnActivate = itemView.findViewById(R.id.ussd_adapter_btn_activation);
            btnActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the holder is no longer tied to an item, for example after
                    // removal before the next layout; skipping it avoids passing -1.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        anInterface.onItemClick(getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebinding the previously open row first lets it redraw closed once
                    // expandedPosition moves away from it.
                    if (expandedPosition >= 0) {
                        notifyItemChanged(expandedPosition);
                    }

                    // This check must come before expandedPosition changes: a visible button means
                    // this row is the open one, so the click toggles it shut.
                    if(btnActivate.getVisibility()==(View.VISIBLE)){
                        isExpanded=true;
                    }else{
                        isExpanded=false;
                    }
                    // set the current position to "expanded"
                    expandedPosition = getAdapterPosition();
                    notifyItemChanged(expandedPosition);
                }
            });
        }
    }

    private void expandItem(View view) {
        // Rotates the arrow about its own centre from 0 to 180 degrees over 200 ms. setFillAfter
        // keeps the end angle after the animation stops.
        RotateAnimation anim1 = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim1.setInterpolator(new DecelerateInterpolator());
        anim1.setRepeatCount(0);
        anim1.setDuration(200);
        anim1.setFillAfter(true);
        view.startAnimation(anim1);
    }

    private void collapseItem(View view) {

        // The same 200 ms rotation in reverse, ending at 0 degrees.
        RotateAnimation anim1 = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim1.setInterpolator(new DecelerateInterpolator());
        anim1.setRepeatCount(0);
        anim1.setDuration(200);
        anim1.setFillAfter(true);
        view.startAnimation(anim1);
    }

    /**
     * Slides v vertically by its own height. "expand" makes it visible and moves it from one
     * height above into place; any other mode moves it up by its height. A view that has not been
     * laid out has height 0 and does not move.
     */
    public void expandOrCollapse(final View v, String mode) {

        TranslateAnimation anim = null;
        if (mode.equals("expand")) {
            anim = new TranslateAnimation(0.0f, 0.0f, -v.getHeight(), 0.0f);
            v.setVisibility(View.VISIBLE);
        }
        else {
            anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -v.getHeight());
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The view becomes GONE as soon as the slide starts, not when it ends.
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator(0.5f));

        v.startAnimation(anim);
    }
}

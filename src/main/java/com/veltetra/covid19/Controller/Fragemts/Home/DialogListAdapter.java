/*
 * Shows a list of Covid items in a RecyclerView, one row_dialog_list row per item, with each
 * item's resource text and a color scheme chosen by its selected flag. A tap on a row's ll_main
 * sends the bound position to the OnItemClick given at construction. The adapter never changes any
 * flag itself, so the caller must update the items and refresh the adapter before the colors
 * change. parentRecycler is filled in when the adapter is attached to a RecyclerView.
 */
package com.veltetra.covid19.Controller.Fragemts.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetra.covid19.Model.Covid;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;

import java.util.ArrayList;

/**
 * Binds the resource-list rows shown in a dialog; the row look depends on each item's isSelected
 * flag.
 */
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ViewHolder> {
    /**
     * Set in onAttachedToRecyclerView and null before that, so the holder's scroll handler needs
     * the adapter to be attached first.
     */
    private RecyclerView parentRecycler;

    /**
     * Caches a row's views once per inflated row; onClick scrolls the parent list so this holder's
     * current adapter position is visible.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        MyTextView_Roboto_Medium tv_name;
        ImageView iv_right;
        LinearLayout ll_main;
        AppCompatImageView iv_like;
        RelativeLayout rl_bg;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            ll_main=itemView.findViewById(R.id.ll_main);
            iv_right=itemView.findViewById(R.id.iv_right);
            rl_bg=itemView.findViewById(R.id.rl_bg);
        }
        @Override
        public void onClick(View v)
        {
            parentRecycler.scrollToPosition(getAdapterPosition());
        }

    }

    Context context;
    ArrayList<Covid> list;
    private final int placeHolder;
    private OnItemClick mClickListner;
    private int mSelectedItem = -1;


    public DialogListAdapter(Context context, ArrayList<Covid> list, OnItemClick itemClick, int placeHolder) {
        this.context = context;
        this.list = list;
        this.placeHolder = placeHolder;
        this.mClickListner = itemClick;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @Override
    public DialogListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dialog_list, parent, false);
        return new DialogListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DialogListAdapter.ViewHolder listViewHolder, final int position) {

        // Concatenating with "" turns a null resource text into the text "null" instead of
        // throwing.
        listViewHolder.tv_name.setText(""+list.get(position).getResource_text());

        // The listener is set again on every bind, so a recycled row reports the position it is
        // bound to now, not the one it was first created for.
        listViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mClickListner.onClick(position);

            }
        });
        // Both branches hide iv_right and differ only in colors: selected gives a colorPrimary
        // background with white text, otherwise a white background with black text. Both branches
        // set every property because a recycled holder keeps the previous row's colors.
        if(list.get(position).isSelected())
        {
            listViewHolder.iv_right.setVisibility(View.GONE);
            listViewHolder.rl_bg.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            listViewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        }
        else
        {
            listViewHolder.iv_right.setVisibility(View.GONE);
            listViewHolder.rl_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            listViewHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
        }


    }


    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null, and changes to it show only after a
        // notify call.
        return list.size();
    }


    /**
     * Receives the adapter position captured when the row was bound.
     */
    public interface OnItemClick {
        void onClick(int position);
    }

}

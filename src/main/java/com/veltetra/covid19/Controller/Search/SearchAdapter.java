/*
 * Turns the list of posts shared with Search into rows that show each post's title. Tapping a row
 * opens SearchFullInfo and passes the post's fields as intent extras. The adapter keeps the
 * caller's list reference, so changes Search makes appear once it calls notifyDataSetChanged.
 */
package com.veltetra.covid19.Controller.Search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetra.covid19.Model.Posts;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    private int mSelectedItem = -1;
    private OnItemClick mClickListner;
    public interface OnItemClick {
        void onClick(int position);
    }
    private RecyclerView parentRecycler;
    ArrayList<Posts> list;
    Context context;

    /**
     * Stores the list reference itself, so the caller and the adapter work on the same contents.
     */
    public SearchAdapter(Context context, ArrayList<Posts> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so a row's ViewHolder can scroll the list to its own position.
        parentRecycler=recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout params in row_search take effect.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder listViewHolder, final int position) {
        // The listener captures the position from this bind; each notifyDataSetChanged rebinds the
        // visible rows, so the position matches the current list.
        listViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchFullInfo.class);
                // The same image URL is sent under both url and imageurl; SearchFullInfo reads
                // url, together with name, title, content, date and posturl.
                intent.putExtra("id",list.get(position).getId());
                intent.putExtra("name",list.get(position).getSection_name());
                intent.putExtra("url",list.get(position).image.getUrl());
                intent.putExtra("posturl",list.get(position).getPost_url());
                intent.putExtra("title",list.get(position).getTitle());
                intent.putExtra("content",list.get(position).getContent());
                intent.putExtra("date",list.get(position).getDate());
                intent.putExtra("imageurl",list.get(position).image.getUrl());
                intent.putExtra("alt",list.get(position).image.getAlt());
                intent.putExtra("imagetitle",list.get(position).image.getTitle());
                context.startActivity(intent);
            }
        });
        // Concatenating with an empty string turns the title into text, so a null title appears as
        // the word null.
        listViewHolder.tv_name.setText("" + list.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout ll_main;
        MyTextView_Roboto_Bold tv_name;
        AppCompatImageView iv_like;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void onClick(View v) {
            parentRecycler.scrollToPosition(getAdapterPosition());
        }
    }
}

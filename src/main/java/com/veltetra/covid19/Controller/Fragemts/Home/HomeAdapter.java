/*
 * Shows Posts as row_home cards, each with an image loaded by Picasso, a title and an age label
 * built by days(). Tapping a card starts FullInfo with the post's fields as string extras. Tapping
 * share opens a chooser for a plain-text send intent that carries the post URL. Both activities
 * are started from the Context passed to the constructor. days() turns a GMT timestamp into a
 * relative label or a calendar date.
 */
package com.veltetra.covid19.Controller.Fragemts.Home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetra.covid19.Controller.FullInfo.FullInfo;
import com.veltetra.covid19.Model.Posts;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private RecyclerView parentRecycler;

    /**
     * Looks up each row view once per inflated row, so later binds reuse the references instead of
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener  {
        MyTextView_Roboto_Bold tv_name;
        MyTextView_Roboto_Medium tv_date,tv_type;
        LinearLayout ll_main;
        ImageView iv_image,iv_share;
        AppCompatImageView iv_like;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_main=itemView.findViewById(R.id.ll_main);
            iv_image=itemView.findViewById(R.id.iv_image);

            tv_name=itemView.findViewById(R.id.tv_name);
            tv_date=itemView.findViewById(R.id.tv_date);

            tv_type=itemView.findViewById(R.id.tv_type);

            iv_share=itemView.findViewById(R.id.iv_share);
        }
        @Override
        public void onClick(View v)
        {
            parentRecycler.scrollToPosition(getAdapterPosition());
        }

    }

    Context context;
    ArrayList<Posts> list;

    private OnItemClick mClickListner;
    private int mSelectedItem = -1;


    /**
     * The list is stored as given, not copied, so the owner's later changes show up after a notify
     * call.
     */
    public HomeAdapter(Context context, ArrayList<Posts> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        parentRecycler = recyclerView;
    }

    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home, parent, false);
        return new HomeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeAdapter.ViewHolder listViewHolder, final int position) {

        listViewHolder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(context, FullInfo.class);
                // Every extra is a string; the position is converted to text under "number".
                in.putExtra("number",""+position);
                in.putExtra("name",list.get(position).getSection_name());
                // Assumes each post has a non-null image, because its URL is read directly.
                in.putExtra("url",list.get(position).image.getUrl());
                in.putExtra("posturl",list.get(position).getPost_url());
                in.putExtra("title",list.get(position).getTitle());
                in.putExtra("content",list.get(position).getContent());
                // Passing the date through days() gives FullInfo the same label the row shows, or
                // the text "null" when parsing fails.
                in.putExtra("date",""+days(list.get(position).getDate()));
                context.startActivity(in);

            }
        });


            // If the load fails, the logo drawable is shown in place of the image.
            Picasso.get().load(list.get(position).image.getUrl()).error(R.drawable.logo).into(listViewHolder.iv_image);

        listViewHolder.tv_name.setText(""+list.get(position).getTitle());

         try{
             // days() catches ParseException itself and returns null, which the "" prefix shows as
             // "null".
             listViewHolder.tv_date.setText(""+days(list.get(position).getDate()));
         }
        catch (Exception e){
             listViewHolder.tv_date.setText(""+days(list.get(position).getDate()));
        }


            listViewHolder.iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared text is the post URL; the subject and the chooser title are both
                    // the fixed "Covid19".
                    String shareBody = ""+list.get(position).getPost_url();
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Covid19");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    context.startActivity(Intent.createChooser(sharingIntent, "Covid19"));

                }
            });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItemClick {
        void onClick(int position);
    }

    /**
     * Parses postdate as "yyyy-MM-dd HH:mm:ss" in GMT and measures its age against the current
     * time, using integer division so each unit is truncated. Example: a post 5400 s old gives
     * minutes 90, hours 1, days 0, so it returns "1 Hours ago". Anything a day old or older is
     * shown as a full month name, day and year, formatted in the device's default zone, since
     * sdfname has no zone set.
     */
    public String days(String postdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        SimpleDateFormat sdfname = new SimpleDateFormat("MMMM dd, yyyy");

        try {
            Date date = sdf.parse(postdate);
            // Formatting the current time and parsing it back with the same pattern drops the
            // milliseconds, so both instants are compared in whole seconds.
            String currentDateandTime = sdf.format(new Date());
            Date cureentdate = sdf.parse(currentDateandTime);
            long diffInMs = cureentdate.getTime() - date.getTime();
            long diffInSec = diffInMs / 1000;

            long minutes = diffInSec / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            // Units are checked from largest to smallest, so the first nonzero unit decides the
            // label.
            if (days > 0) {
                String month_name = sdfname.format(date);
                return month_name;
            }
            if (hours > 0) {
                return hours + " Hours ago";
            }
            if (minutes > 0) {
                return minutes + " Minutes ago";
            }
            // A post time in the future gives a negative difference and also falls through to " 0
            // Seconds".
            if (diffInSec > 0) {
                return diffInSec + " Seconds  ago";
            }
            else
            {
                return " 0 Seconds";
            }



        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException.
        return null;
    }
}

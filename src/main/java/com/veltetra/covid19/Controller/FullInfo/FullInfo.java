/*
 * Shows one news post in full and lets the reader page through posts fetched from the server.
 * onCreate fills the screen from intent extras, starts the posts request, and sets up the
 * text-size slider, its labels and swipe handling. gotoGetResponse appends the parsed posts to the
 * shared list. Swipes and the arrow buttons move position and call datachange, which redraws
 * title, time, image and body from posts at that index and updates posturl for sharing. Paging
 * does nothing until at least one post has arrived, because every step first checks that the list
 * is not empty.
 */
package com.veltetra.covid19.Controller.FullInfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.Controller.Fragemts.Home.HomeFragment;
import com.veltetra.covid19.Controller.Home.Home;
import com.veltetra.covid19.Model.BaseEntity;
import com.veltetra.covid19.Model.Posts;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;
import com.veltetra.covid19.Server.Response;
import com.veltetra.covid19.Server.WebServiceClient;
import com.veltetra.covid19.library.ui.DiscreteSlider;
import com.veltetra.covid19.library.utilities.DisplayUtility;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Activity showing one post in full. Swipes or the arrow buttons step through `posts` as a ring of
 * 20 articles, or of as many as the server gives when fewer. A slider sets the body text size.
 */
public class FullInfo extends AppCompatActivity implements Response {

    /**
     * Activity reference used as the context for binding, for the web client, for views built in
     * code and for the swipe listener.
     */
    Activity mActivity = this;

    @BindView(R.id.tv_name)
    MyTextView_Roboto_Bold tv_name;

    @BindView(R.id.tv_time)
    MyTextView_Roboto_Medium tv_time;

    @BindView(R.id.tv_contant)
    TextView tv_contant;

    @BindView(R.id.image)
    ImageView image;


    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.iv_size)
    ImageView iv_size;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.rl_size)
    RelativeLayout rl_size;

    @BindView(R.id.tv_atype)
    MyTextView_Roboto_Bold tv_atype;

    @BindView(R.id.tv_done)
    MyTextView_Roboto_Bold tv_done;

    @BindView(R.id.discrete_slider)
    DiscreteSlider discreteSlider;

    HomeFragment homeFragment;

    @BindView(R.id.tick_mark_labels_rl)
    RelativeLayout tickMarkLabelsRelativeLayout;

    @BindView(R.id.rl_mainlayout)
    ScrollView rl_mainlayout;

    String apitype = "";

    String id = "";

    /**
     * Posts from every server reply, appended in arrival order; position indexes into this list.
     */
    ArrayList<Posts> posts = new ArrayList<>();

    /**
     * Link of the article on screen. It starts from the intent extra and is replaced by
     * datachange, so sharing follows paging.
     */
    String posturl = "";

    /**
     * Index of the shown article within posts. The paging handlers keep it between 0 and
     * min(posts.size(), 20) - 1.
     */
    int position=0;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_info);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout just set.
        ButterKnife.bind(mActivity);
        // The request starts before the extras are read. The first article comes from the extras,
        // and posts is read only when the reader pages.
        gotogetuserfilterAPI();

        Intent intent = getIntent();
        String number = intent.getStringExtra("number");
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String date = intent.getStringExtra("date");
        posturl = intent.getStringExtra("posturl");
        // The number extra must be a decimal integer string, since parseInt throws otherwise; it
        // sets the starting index for paging.
        position= Integer.parseInt(number);
        tv_atype.setText("Article " + (position + 1) + " of 20 ");
        tv_name.setText("" + title);
        tv_time.setText("" + date);
        Picasso.get()
                .load(url)
                .error(R.drawable.logo)
                .into(image);
        tv_contant.setText("" + content);

        // Slider position maps to body size in sp: 0 gives 22, 1 gives 26, 2 gives 32, 3 gives 34,
        // 4 gives 36, and any higher position gives 38. The loop only runs up to the label count,
        // so a change applies only once the tick labels exist and the position is below their
        // number.
        discreteSlider.setOnDiscreteSliderChangeListener(new DiscreteSlider.OnDiscreteSliderChangeListener() {
            @Override
            public void onPositionChanged(int position) {
                int count = tickMarkLabelsRelativeLayout.getChildCount();
                for (int i = 0; i < count; i++) {
                    if (i == position) {
                        if (i == 0) {
                            tv_contant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        } else if (i == 1) {
                            tv_contant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
                        } else if (i == 2) {
                            tv_contant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                        } else if (i == 3) {
                            tv_contant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
                        } else if (i == 4) {
                            tv_contant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                        } else {
                            tv_contant.setTextSize(TypedValue.COMPLEX_UNIT_SP, 38);
                        }
                    }
                }
            }
        });

        // The labels need the layout's measured width, so they are added on the first global
        // layout pass.
        tickMarkLabelsRelativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first keeps later layout passes from adding
                        // another set of labels.
                        tickMarkLabelsRelativeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        addTickMarkTextLabels();
                    }
                });


        // Swipes on the scroll view page the same way as the arrow buttons, but without scrolling
        // back to the top first.
        rl_mainlayout.setOnTouchListener(new OnSwipeTouchListener(mActivity) {

            @Override
            public void onDoubleClick() {
                super.onDoubleClick();

            }

            // A right swipe goes back one article; a left swipe goes forward one.
            public void onSwipeRight() {

                super.onSwipeRight();
                if (posts.size() > 0) {

                    // Index 0 wraps to the last of the first 20 posts and the last wraps to 0,
                    // so swiping never leaves the ring, even when fewer than 20 have come.
                    if (position == 0) {
                        position = Math.min(posts.size(), 20) - 1;
                        datachange();
                        tv_atype.setText("Article " + (position + 1) + " of 20 ");

                    } else {
                        --position;
                        datachange();
                        tv_atype.setText("Article " + (position + 1) + " of 20 ");

                    }
                }
            }
            public void onSwipeLeft() {
                super.onSwipeLeft();
                if (posts.size() > 0) {
                    // Example: with 12 posts, position 11 wraps to 0; with 30 posts, position 19
                    // does, so posts past the twentieth are never shown.
                    if (position == Math.min(posts.size(), 20) - 1) {
                        position = 0;
                        datachange();
                        tv_atype.setText("Article " + (position + 1) + " of 20 ");
                    } else {
                        ++position;
                        datachange();
                        tv_atype.setText("Article " + (position + 1) + " of 20 ");

                    }
                }
            }
        });
    }

    // Places a text label centred under each tick mark of the slider
    private void addTickMarkTextLabels() {
        int markCount = discreteSlider.getTickMarkCount();
        float markRadius = discreteSlider.getTickMarkRadius();
        int parentLayoutWidth = tickMarkLabelsRelativeLayout.getMeasuredWidth();
        int rightMargin = 0;
        int leftMargin = 0;
        leftMargin = DisplayUtility.dp2px(mActivity, 32);
        rightMargin = DisplayUtility.dp2px(mActivity, 32);

        // Worked example: if the layout is 400 px wide, 32 dp is 64 px and the mark radius is 8
        // px, five marks give (400 - 128 - 16) / 4 = 64 px between marks. markCount must be at
        // least 2, or this divides by zero.
        final int interDistance = (parentLayoutWidth - (leftMargin + rightMargin) - (int) (markRadius + markRadius)) / (markCount - 1);

        String[] labels = new String[]{"$", "$$", "$$$", "$$$$", "$$$$$"};

        int labelWidth = DisplayUtility.dp2px(mActivity, 40);

        for (int i = 0; i < markCount; ++i) {
            TextView tv = new TextView(mActivity);
            RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(labelWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // labels has five entries, so markCount must not exceed five.
            tv.setText(labels[i]);
            tv.setGravity(Gravity.CENTER);
            // The label under the slider's current position gets the primary colour; all the
            // others are grey.
            if (i == discreteSlider.getPosition()) {
                tv.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                tv.setTextColor(getResources().getColor(R.color.grey_400));
            }

            // This centres each label on its mark. With the numbers above and a 40 dp label of 80
            // px, label 0 starts at 64 + 8 - 40 = 32 px and label 1 at 96 px.
            int leftMarginForEachTextLabel = leftMargin + (int) markRadius + i * interDistance - labelWidth / 2;
            tvLp.setMargins(leftMarginForEachTextLabel, 0, 0, 0);

            tv.setLayoutParams(tvLp);
            tickMarkLabelsRelativeLayout.addView(tv);
        }
    }


    @OnClick(R.id.iv_share)
    public void iv_share(View v) {

        // Shares the current article's link as plain text through the system chooser.
        String shareBody = posturl + "";
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Covid19");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Covid19"));

    }


    @OnClick(R.id.iv_size)
    public void iv_size(View v) {

        // Shows the text-size panel; tv_done hides it again.
        rl_size.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.tv_done)
    public void tv_done(View v) {

        rl_size.setVisibility(View.GONE);

    }

    @OnClick(R.id.iv_back)
    public void iv_back(View v) {

        home();
    }


    /**
     * Opens Home as a new activity; this activity is not finished here.
     */
    public void home() {
        Intent i = new Intent(mActivity, Home.class);
        startActivity(i);
    }


    @OnClick(R.id.iv_left)
    public void iv_left(View v) {
        // Jumps back to the top before the article changes, so the new article is read from its
        // start.
        rl_mainlayout.smoothScrollTo(0, 0);
        rl_mainlayout.fullScroll(ScrollView.FOCUS_UP);
        if (posts.size() > 0) {
            if (position == 0) {
                position = Math.min(posts.size(), 20) - 1;
                datachange();
                tv_atype.setText("Article " + (position + 1) + " of 20 ");

            } else {
                --position;
                datachange();
                tv_atype.setText("Article " + (position + 1) + " of 20 ");

            }
        }
    }

    @OnClick(R.id.iv_right)
    public void iv_right(View v) {
        rl_mainlayout.smoothScrollTo(0, 0);
        rl_mainlayout.fullScroll(ScrollView.FOCUS_UP);
        if (posts.size() > 0) {
            if (position == Math.min(posts.size(), 20) - 1) {
                position = 0;
                datachange();
                tv_atype.setText("Article " + (position + 1) + " of 20 ");
            } else {
                ++position;
                datachange();
                tv_atype.setText("Article " + (position + 1) + " of 20 ");

            }
        }

    }

    /**
     * Requests the posts list with an empty parameter map. This activity is registered as the
     * listener before the call, so the reply reaches gotoGetResponse.
     */
    public void gotogetuserfilterAPI() {
        apitype = "posts";

        String url = "https://news.example/wp-json/diapi/posts/8137";

        Map<String, String> jsonParam = new HashMap<String, String>();
        WebServiceClient client = new WebServiceClient((AppCompatActivity) mActivity, jsonParam);
        client.registerListener(this);
        client.getWebServicenot(0, url);


    }

    @Override
    public void gotoGetResponse(String response) {

        Log.e("response", "" + response);

        Gson gson = new Gson();


        // The reply is parsed into BaseEntity. Its posts are appended rather than replacing the
        // list, so a second reply would add to the existing entries.
        BaseEntity baseEntity = gson.fromJson(response, BaseEntity.class);


        if (baseEntity.posts != null && !baseEntity.posts.isEmpty()) {

            for (int i = 0; i < baseEntity.posts.size(); i++) {

                posts.add(baseEntity.posts.get(i));


            }
        }
    }
    /**
     * Every field is read from posts at position, so position must be a valid index; the paging
     * handlers only call this with an index inside the ring.
     */
    public void datachange()
    {
        tv_name.setText(""+posts.get(position).getTitle());
        posturl = posts.get(position).getPost_url();
        // Paged articles show a relative age from days, while the first article shows the date
        // extra as it was passed in.
        tv_time.setText("" + days(posts.get(position).getDate()));

        Picasso.get()
                .load(posts.get(position).image.getUrl())
                .error(R.drawable.logo)
                .into(image);
        tv_contant.setText(""+posts.get(position).getContent());
    }
    /**
     * Turns a GMT timestamp in "yyyy-MM-dd HH:mm:ss" form into a relative age or a calendar date,
     * and returns null when the text cannot be parsed.
     */
    public String days(String postdate) {


        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfname = new SimpleDateFormat("MMMM dd, yyyy");

        try {
            Date date = sdf.parse(postdate);

            // Formatting and reparsing the current time in the same pattern drops milliseconds, so
            // both times are compared at whole-second precision.
            String currentDateandTime = sdf.format(new Date());
            Date cureentdate = sdf.parse(currentDateandTime);

            long seconds = (cureentdate.getTime() - date.getTime()) / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            // Each unit truncates toward zero. A post 3 h 20 min old gives 12000 s, 200 min, 3 h
            // and 0 days, and returns "3 Hours ago".
            long days = hours / 24;

            // A post a day old or older shows as month name, day and year; sdfname has no zone
            // set, so it uses the default one. A post date later than now gives a zero or negative
            // count and falls through to the final case.
            if (days > 0) {
                String month_name = sdfname.format(date);
                return month_name;

            } else if (hours > 0) {
                return hours + " Hours ago";
            } else if (minutes > 0) {
                return minutes + " Minutes ago";
            } else if (seconds > 0) {
                return seconds + " Seconds  ago";
            } else {
                return " 0 Seconds";
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }
}

/*
 * Shows one search result in full, filling the title, section name, date, body text and image from
 * the extras SearchAdapter put on the intent. The post URL is kept in a field so the share button
 * can later send it through the system chooser. The back arrow closes the screen the same way as
 * the system back key.
 */
package com.veltetra.covid19.Controller.Search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.Controller.Fragemts.Home.HomeFragment;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;
import com.squareup.picasso.Picasso;

public class SearchFullInfo extends AppCompatActivity {
    Activity mActivity = SearchFullInfo.this;
    HomeFragment homeFragment;
    String apitype = "", id = "", posturl = "";
    @BindView(R.id.tv_type)
    MyTextView_Roboto_Medium tv_type;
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

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_info);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        // Binding must follow setContentView and come before the views are filled just below.
        ButterKnife.bind(mActivity);
        final Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String date = intent.getStringExtra("date");
        // Stored in a field because iv_share reads it after onCreate has returned.
        this.posturl = intent.getStringExtra("posturl");

        tv_name.setText("" + title);
        tv_type.setText("" + name);
        tv_time.setText("" + date);

        // Picasso loads the image asynchronously and shows the logo drawable if loading fails.
        Picasso.get()
                .load(url)
                .error(R.drawable.logo)
                .into(image);

        tv_contant.setText("" + content);

    }

    @OnClick(R.id.iv_share)
    public void iv_share(View view) {
        String shareBody = "" + posturl;
        // ACTION_SEND with text/plain offers the link to any app that accepts plain text, and
        // createChooser lets the user pick one each time.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Covid19");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Covid19"));
    }

    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        // Sends the on-screen back arrow down the same path as the system back key, which finishes
        // this activity.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

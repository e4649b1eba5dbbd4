/*
 * Hosts a bottom bar of three tabs and swaps a fragment into the container view for whichever tab
 * is tapped. ButterKnife binds the views in onCreate. Each click handler then restyles the bar,
 * giving the chosen tab's label the primary color and the others black, and calls a helper that
 * builds a fresh fragment and passes it to loadFragment. The news fragment is loaded at start.
 * Back presses go through exit(), whose timed flag closes the activity only on a second press
 * within two seconds.
 */
package com.veltetra.covid19.Controller.Home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.Controller.Fragemts.Home.HomeFragment;
import com.veltetra.covid19.Controller.Fragemts.Prevention.PreventioFragment;
import com.veltetra.covid19.Controller.Fragemts.Resources.ResourcesFragment;
import com.veltetra.covid19.Controller.Fragemts.Settings.SettingFragment;
import com.veltetra.covid19.R;

public class Home extends AppCompatActivity {
    Activity mActivity = Home.this;
    @BindView(R.id.iv_prevention)ImageView iv_prevention;
    @BindView(R.id.iv_prevention1)ImageView iv_prevention1;
    @BindView(R.id.iv_resources)ImageView iv_resources;
    @BindView(R.id.iv_covid)
    ImageView iv_covid;
    @BindView(R.id.tv_covid)
    TextView tv_covid;
    @BindView(R.id.tv_prevention)
    TextView tv_prevention;
    @BindView(R.id.tv_resources)TextView tv_resources;
    LinearLayout ll_last;
    /**
     * Set by the first back press and cleared two seconds later; while it is true, the next back
     * press finishes the activity.
     */
    private Boolean exit = false;
    ResourcesFragment resourcesFragment;
    PreventioFragment preventionFragment;
    HomeFragment homeFragment;
    SettingFragment settingFragment;
    /**
     * Lollipop is required for setStatusBarColor; the light-status-bar flag draws dark icons so
     * they stay visible on the white bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView so the annotated fields can be found in the inflated layout;
        // every click handler below depends on them.
        ButterKnife.bind(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow(). setStatusBarColor(Color.WHITE);
        ll_last = findViewById(R.id.ll_last);
        ll_last.setVisibility(View.VISIBLE);
        // Shows the news fragment at launch; the bar's starting look comes from the layout, not
        // from ll_home.
        home();
    }

    @OnClick(R.id.ll_resources)
    public void ll_resources(View view) {
        iv_resources.setImageResource(R.drawable.resources_blue);
        iv_covid.setImageResource(R.drawable.news_black);
        // The prevention icon is switched by toggling which of two image views is shown, while the
        // other tabs change their drawable in place.
        iv_prevention.setVisibility(View.VISIBLE);
        iv_prevention1.setVisibility(View.GONE);
        tv_resources.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
        tv_covid.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_prevention.setTextColor(mActivity.getResources().getColor(R.color.black));
        ll_last.setVisibility(View.VISIBLE);
        resources();
    }

    @OnClick(R.id.ll_prevention)
    public void ll_prevention(View view) {
        iv_resources.setImageResource(R.drawable.resources_black);
        iv_covid.setImageResource(R.drawable.news_black);
        iv_prevention1.setVisibility(View.VISIBLE);
        iv_prevention.setVisibility(View.GONE);
        tv_resources.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_covid.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_prevention.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
        ll_last.setVisibility(View.VISIBLE);
        preventionFragment();
    }

    @OnClick(R.id.ll_home)
    public void ll_home(View view) {
        iv_resources.setImageResource(R.drawable.resources_black);
        iv_covid.setImageResource(R.drawable.news);
        iv_prevention.setVisibility(View.VISIBLE);
        iv_prevention1.setVisibility(View.GONE);
        tv_resources.setTextColor(mActivity.getResources().getColor(R.color.black));
        tv_covid.setTextColor(mActivity.getResources().getColor(R.color.colorPrimary));
        tv_prevention.setTextColor(mActivity.getResources().getColor(R.color.black));
        ll_last.setVisibility(View.VISIBLE);
        home();
    }


    /**
     * Each tab helper creates a new fragment on every call, so returning to a tab rebuilds it
     * instead of reusing the earlier instance.
     */
    public void resources() {
        resourcesFragment = new ResourcesFragment();
        loadFragment(resourcesFragment);
    }

    public void preventionFragment() {
        preventionFragment = new PreventioFragment();
        loadFragment(preventionFragment);
    }

    public void home(){
        homeFragment = new HomeFragment();
        loadFragment(homeFragment);
    }

    public void settingFragment() {
        settingFragment = new SettingFragment();
        loadFragment(settingFragment);
    }

    /**
     * replace removes whatever fragment the container holds before adding the new one. Nothing
     * goes on the back stack, so back never returns to an earlier tab and always reaches exit().
     * commit schedules the transaction rather than running it at once.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager  = ((FragmentActivity) mActivity).getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void onBackPressed() {
        // finishing is left to exit(), which requires a second press
        exit();
    }


    /**
     * Example: a press at 0 s shows the toast and sets the flag. A second press at 1.5 s finishes
     * the activity, while one at 2.5 s finds the flag already reset and starts the cycle again.
     */
    public void exit() {
        if (exit) {
            mActivity.finish();
        } else {
            Toast.makeText(this, "Press Back again to Exit.",
                    Toast.LENGTH_SHORT).show();
            exit = true;
            // Handler() uses the calling thread's looper, here the main thread, so the reset runs
            // on the same thread that reads the flag.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit = false;
                }
            }, 2 * 1000);
        }
    }
}

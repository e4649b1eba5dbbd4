/*
 * Shows the home screen: posts fetched from a fixed endpoint appear in a single-column list, and
 * pull-to-refresh loads them again. onViewCreated binds the views, shows the activity's ll_last
 * bar, sets the layout manager and sends the first request. WebServiceClient reports back through
 * the Response callback gotoGetResponse. That callback parses the JSON with Gson, stops the
 * refresh spinner and replaces the list contents with a new HomeAdapter. The search icon opens
 * Search, and the settings icon swaps SettingFragment into the activity's container.
 */
package com.veltetra.covid19.Controller.Fragemts.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.Controller.Fragemts.Settings.SettingFragment;
import com.veltetra.covid19.Controller.Search.Search;
import com.veltetra.covid19.Model.BaseEntity;
import com.veltetra.covid19.Model.Posts;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Response;
import com.veltetra.covid19.Server.WebServiceClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends Fragment implements Response {
     /**
      * Set in onAttach; the code later casts it to AppCompatActivity and FragmentActivity, so the
      * host activity must be both.
      */
     Activity mActivity;
     SettingFragment settingFragment;
     HomeAdapter mAdapter;
    @BindView(R.id.recyclerView_home)
    RecyclerView recyclerView_home;

    LinearLayout ll_last;

    /**
     * One list instance is kept across refreshes and handed to each new adapter.
     */
    ArrayList<Posts> posts=new ArrayList<>();
    String apitype="";
    @BindView(R.id.rl_view)
    LinearLayout rl_view;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {


            View rootView = inflater.inflate(R.layout.fragment_home, container, false);


        return rootView;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are bound from the host activity rather than from the view argument, so the ids
        // must be found there; binding has to happen before swipeContainer is used below.
        ButterKnife.bind(this, mActivity);
        // ll_last belongs to the activity's layout, not this fragment's, and is made visible every
        // time this view is created.
        ll_last=getActivity().findViewById(R.id.ll_last);

        ll_last.setVisibility(View.VISIBLE);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                gotogetuserfilterAPI();
            }
        });

        // The layout manager is set before the request so it is in place when the adapter arrives
        // in the response.
        gotolist();

        // Loads the first batch; a pull-to-refresh calls the same method again.
        gotogetuserfilterAPI();
    }


    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        super.onAttach(context);
    }


    public void settingFragment() {
        settingFragment = new SettingFragment();
        loadFragment(settingFragment);

    }


    @OnClick({R.id.iv_search})
    public void iv_search(View view) {
        Intent i= new Intent(mActivity, Search.class);
        startActivity(i);
    }
    @OnClick({R.id.iv_setting})
    public void iv_setting(View view) {
        settingFragment();
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        // Replace removes whatever fragment is in container, and no back-stack entry is added, so
        // Back does not return to this screen.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void gotolist() {



        // One span in vertical orientation lays the posts out as a plain single-column list.
        RecyclerView.LayoutManager layoutManager =
                new StaggeredGridLayoutManager(1,
                        StaggeredGridLayoutManager.VERTICAL);
        recyclerView_home.setLayoutManager(layoutManager);


    }


    public void gotogetuserfilterAPI() {

        apitype = "posts";


        String url = "https://covid-news.example/wp-json/diapi/posts/8137";

        // The map is empty, so the request sends no parameters.
        Map<String, String> jsonParam = new HashMap<>();
        WebServiceClient webServiceClient = new WebServiceClient((AppCompatActivity) mActivity, jsonParam);
        webServiceClient.registerListener(HomeFragment.this);
        // The result comes back asynchronously through gotoGetResponse, the listener registered
        // above.
        webServiceClient.getWebServicenot(0, url);

    }

    @Override
    public void gotoGetResponse(String response) {
        // Logs the full raw response at error level.
        Log.e("response",""+response);

        Gson gson = new Gson();

        BaseEntity baseEntity = gson.fromJson(response, BaseEntity.class);

        // The spinner stops on every parsed response, including ones with no posts.
        swipeContainer.setRefreshing(false);
        // A null or empty post list keeps the current items.
        if(baseEntity.posts!=null &&!baseEntity.posts.isEmpty()) {
            // a refresh reloads the whole list
            posts.clear();
            for (int i = 0; i < baseEntity.posts.size(); i++) {

                posts.add(baseEntity.posts.get(i));
            }
            // A new adapter is built on each successful load, wrapping the same refilled list.
            mAdapter = new HomeAdapter(mActivity, posts);
            recyclerView_home.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }



    }
}

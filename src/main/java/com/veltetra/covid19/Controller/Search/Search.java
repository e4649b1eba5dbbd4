/*
 * Runs a live search: every edit of the query box sends a request to a remote search endpoint, and
 * the JSON reply is parsed into posts shown as a one-column list. The activity registers itself as
 * the Response listener, so replies arrive through gotoGetResponse, which refills the list that
 * the adapter shares by reference. gotolist must run before any request, because the reply handler
 * notifies the adapter it creates.
 */
package com.veltetra.covid19.Controller.Search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.Controller.Home.Home;
import com.veltetra.covid19.Model.BaseEntity;
import com.veltetra.covid19.Model.Posts;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.EditText_Roboto_Meidum;
import com.veltetra.covid19.Server.Response;
import com.veltetra.covid19.Server.WebServiceClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Search extends AppCompatActivity implements Response {
    Activity mActivity = Search.this;
    @BindView(R.id.recyclerView_home)
    RecyclerView recyclerView_home;
    @BindView(R.id.et_search)
    EditText_Roboto_Meidum et_search;
    /**
     * The same list object the adapter reads; it is cleared and refilled in place, never replaced,
     * so the adapter always sees the current data.
     */
    ArrayList<Posts> posts = new ArrayList<>();
    SearchAdapter mAdapter;
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        ButterKnife.bind(mActivity);
        gotolist();
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // search again on every change of the query text
                gotogetuserfilterAPI(et_search.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s1) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        home();
    }

    /**
     * Starts Home with a new intent rather than finishing this screen.
     */
    public void home() {
        Intent intent = new Intent(mActivity, Home.class);
        startActivity(intent);
    }


    public void gotolist() {
        // A staggered grid with a single span gives a plain vertical list.
        RecyclerView.LayoutManager mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView_home.setLayoutManager(mLayoutManager);
        mAdapter = new SearchAdapter(mActivity, posts);
        recyclerView_home.setAdapter(mAdapter);
    }

    public void gotogetuserfilterAPI(String search) {
        // Uri.encode percent-escapes the query, so "flu vaccine" is sent as flu%20vaccine; an
        // empty box sends an empty query.
        String url = "https://news-portal.example/wp-json/diapi/covid_search?query="+Uri.encode(search);
        Map<String, String> mParam = new HashMap<>();
        // A new client is built for each edit; the parameter map stays empty because the query
        // travels in the URL.
        WebServiceClient mWebServiceClient = new WebServiceClient((AppCompatActivity) mActivity, mParam);
        mWebServiceClient.registerListener((Response) mActivity);
        mWebServiceClient.getWebServicenot(0, url);
    }


    @Override
    public void gotoGetResponse(String response) {
        Log.e("response", "" + response);
        final Gson gson = new Gson();
        // Clearing before parsing means a reply with no posts, or with an empty posts array,
        // leaves the list empty.
        posts.clear();
        final BaseEntity baseEntity = gson.fromJson(response, BaseEntity.class);
         if (baseEntity.posts != null && !baseEntity.posts.isEmpty()) {
            for (int i = 0; i < baseEntity.posts.size(); i++) {
                posts.add(baseEntity.posts.get(i));
            }
        }
        // Without this call the RecyclerView keeps drawing the old rows even though the shared
        // list has changed.
        mAdapter.notifyDataSetChanged();
    }
}

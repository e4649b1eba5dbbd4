/*
 * Shows a single settings page, chosen by the "key" string argument that SettingFragment supplies.
 * onViewCreated binds views, hides the activity's bar, sets up the WebView, and then branches on
 * the key. Each branch loads a site URL, sets the title and, for some keys, requests the page's
 * JSON through WebServiceClient with this fragment as listener. gotoGetResponse then writes the
 * returned "content" HTML into tv_text. The back icon swaps a new SettingFragment into the shared
 * container. The host captured in onAttach must exist before any of this runs.
 */
package com.veltetra.covid19.Controller.Fragemts.Settings;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Medium;
import com.veltetra.covid19.Server.Response;
import com.veltetra.covid19.Server.WebServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SettingPagesFragment extends Fragment implements Response {
    Activity mActivity;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_name)
    MyTextView_Roboto_Bold tv_name;
    @BindView(R.id.tv_text)
    MyTextView_Roboto_Medium tv_text;
    @BindView(R.id.sv_text)
    ScrollView sv_text;

    SettingFragment settingFragment;
    LinearLayout ll_last;
    /**
     * Kept as "" unless arguments are present; it is read only in onViewCreated.
     */
    String myData = "";

    public static SettingPagesFragment newInstance() {
        return new SettingPagesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settingpages, container, false);
        return view;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, mActivity);
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ll_last = getActivity().findViewById(R.id.ll_last);
        // Hidden here and shown again by SettingFragment, since both screens share this
        // activity-level view.
        ll_last.setVisibility(View.GONE);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.requestFocus();
        webview.getSettings().setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lays the page out at its own viewport width and zooms
        // it out to fit the screen.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // LinkMovementMethod makes URL spans in tv_text respond to taps once the HTML response is
        // set.
        tv_text.setMovementMethod(LinkMovementMethod.getInstance());
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // SettingFragment stores a String under "key", so this cast holds; a missing key
            // yields null and equalsIgnoreCase below would throw.
            myData = (String) bundle.getCharSequence("key");

            // The about, termsservice, privacypolicy and accessibility branches each load a page,
            // fetch a page id and show the WebView in place of sv_text. partnerwithus loads only a
            // URL and a title and leaves visibility as the layout sets it. contactus does nothing,
            // and any other key falls back to the site root with the About Us title.
            if(myData.equalsIgnoreCase("about")){
                webview.loadUrl("https://newsportal.example/api-page-coronavirus-about-us/");
                tv_name.setText("About Us");
                gotosettingAPI("diapi/page/13617");
                sv_text.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }
            else if(myData.equalsIgnoreCase("termsservice")){
                webview.loadUrl("https://newsportal.example/api-page-terms-of-service/");
                tv_name.setText("Terms Of Service");
                gotosettingAPI("diapi/page/347");
                sv_text.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }
            else if(myData.equalsIgnoreCase("privacypolicy")){
                webview.loadUrl("https://newsportal.example/api-page-privacy-policy/");
                tv_name.setText("Privacy Policy");
                gotosettingAPI("diapi/page/349");
                sv_text.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }
            else if(myData.equalsIgnoreCase("partnerwithus")){
                webview.loadUrl("https://newsportal.example/partner-with-us/");
                tv_name.setText("Partner With Us");
            }
            else if(myData.equalsIgnoreCase("contactus")){
            }
            else if(myData.equalsIgnoreCase("accessibility")){
                tv_name.setText("Accessibility");
                // This static text stays only until a response from gotosettingAPI replaces
                // tv_text's content.
                tv_text.setText("Due to the global interest on COVID19 information related to news and resources the" +
                        " development and release of DL Covid-19 application , expecting it will be useful to the" +
                        " disability community and its partners worldwide. We are committed to provid accessible" +
                        "services and products to our users, for which we'd appreciate letting us know any bug or" +
                        " improvements the add may need .");
                tv_text.setClickable(true);
                webview.loadUrl("https://newsportal.example/api-page-coronavirus-accessibility/");
                gotosettingAPI("diapi/page/13619");
                sv_text.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            }
            else {
                webview.loadUrl("https://newsportal.example/");
                tv_name.setText("About Us");
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        setting();
    }

    public void setting(){
        settingFragment = new SettingFragment();
        loadFragment(settingFragment);
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }
    @Override
    public void onAttach(Context context) {
        mActivity = (Activity) context;
        super.onAttach(context);
    }
    /**
     * The path is appended to the site's wp-json base, e.g. "diapi/page/347" becomes that base
     * followed by diapi/page/347.
     */
    public void gotosettingAPI( String data) {
        String urlstring = "https://newsportal.example/wp-json/"+data;

        Map<String, String> jsonParam = new HashMap<>();
        // Sent with an empty parameter map; the cast requires an AppCompatActivity host.
        WebServiceClient webServiceClient = new WebServiceClient((AppCompatActivity) mActivity, jsonParam);
        // Registering this fragment as the listener is what routes the reply into gotoGetResponse.
        webServiceClient.registerListener(this);
        webServiceClient.getWebServicenot(0, urlstring);
    }
    @Override
    public void gotoGetResponse( String message){
        try {
            JSONObject object = (JSONObject) new JSONTokener(message).nextValue();
            String data = object.getString("content");

            // From API 24 the flagged overload puts line breaks after list items and paragraphs in
            // legacy mode; older devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_text.setText(Html.fromHtml(""+data, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_LEGACY));
            } else {
                tv_text.setText(Html.fromHtml(""+data));
            }
            tv_text.setClickable(true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

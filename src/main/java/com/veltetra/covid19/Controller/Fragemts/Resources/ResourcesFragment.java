/*
 * Shows web pages of COVID resources, chosen from a list of sections fetched from a web service.
 * onViewCreated binds the views and starts the request, and gotoGetResponse parses the JSON reply
 * into baseEntity, fills covids and loads the first section's URL in the WebView. Tapping
 * iv_Sections opens a dialog that lists the sections with a circular reveal animation. onClick,
 * the adapter's callback, stores the chosen index, loads that section's page, closes the dialog
 * and sets the header title. mActivity is set in onAttach, and the binding, the request and the
 * dialog all depend on it.
 */
package com.veltetra.covid19.Controller.Fragemts.Resources;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.Controller.Fragemts.Home.DialogListAdapter;
import com.veltetra.covid19.Model.BaseEntity;
import com.veltetra.covid19.Model.Covid;
import com.veltetra.covid19.R;
import com.veltetra.covid19.Server.Helper.customfonts.MyTextView_Roboto_Bold;
import com.veltetra.covid19.Server.Response;
import com.veltetra.covid19.Server.WebServiceClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResourcesFragment extends Fragment implements Response, DialogListAdapter.OnItemClick {

    @BindView(R.id.recyclerView_stores)
    RecyclerView recyclerView_stores;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.rl_view)
    LinearLayout rl_view;
    @BindView(R.id.tv_name)
    MyTextView_Roboto_Bold tv_name;
    String apitype="";
    @BindView(R.id.iv_Sections)
    MyTextView_Roboto_Bold iv_Sections;
    /**
     * Set in onAttach and used as the context for view binding, the web client and every dialog.
     */
    Activity mActivity;
    RecyclerView recyclerView_list;
    Dialog dialog;
    /**
     * Handed unchanged to each DialogListAdapter that showDiag builds.
     */
    protected int placeHolder;
    /**
     * Index into baseEntity.covid_19_sec of the section picked last; it starts at 0 to match the
     * first section that gotoGetResponse loads.
     */
    int selectedPosition=0;
    /**
     * Shared row list: gotoGetResponse appends to it, and showDiag clears and refills it before
     * giving it to the adapter.
     */
    ArrayList<Covid> covids=new ArrayList<>();
    DialogListAdapter dialogListAdapter;
    BaseEntity baseEntity;
    public static ResourcesFragment newInstance() {
        return new ResourcesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return  inflater.inflate(R.layout.fragment_stories, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, mActivity);
        // The light status bar flag applies to the whole activity window, not only to this
        // fragment.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Runs each time the view is created, so recreating the view sends a new request.
        gotogetuserfilterAPI();
    }


    @OnClick(R.id.iv_Sections)
    public void iv_Sections(View view) {
        showDiag();
    }


    /**
     * Sends the sections request with an empty parameter map. This fragment is registered as the
     * listener before the call, so the reply comes back through gotoGetResponse.
     */
    public void gotogetuserfilterAPI() {
        apitype="posts";
        String url = "https://resources-portal.example/wp-json/diapi/covid_sections";
        Map<String, String> params = new HashMap<>();
        WebServiceClient mWebServiceClient = new WebServiceClient((AppCompatActivity) mActivity, params);
        mWebServiceClient.registerListener(this);
        mWebServiceClient.getWebServicenot(0, url);
    }

    @Override
    public void gotoGetResponse(String response) {
        Log.e("response", "" + response);

        Gson gson=new Gson();

        // baseEntity is replaced even when the section list comes back empty, and showDiag then
        // opens a dialog with no rows.
        baseEntity=gson.fromJson(response,BaseEntity.class);

        if (baseEntity.covid_19_sec!= null && !baseEntity.covid_19_sec.isEmpty()) {
            // The first section is selected by default
            for (int i=0;i<baseEntity.covid_19_sec.size();i++){
                if (i==0){
                    baseEntity.covid_19_sec.get(i).setSelected(true);
                }else{
                    baseEntity.covid_19_sec.get(i).setSelected(false);
                }
                covids.add(baseEntity.covid_19_sec.get(i));
            }
            // Concatenating with "" turns a null URL into the text "null" rather than passing
            // null.
            webview.loadUrl("" + baseEntity.covid_19_sec.get(0).getResource_url());

            tv_name.setText("Resources");

        }
    }

    /**
     * The list is rebuilt from baseEntity's covid_19_sec, so nothing opens until gotoGetResponse has
     * brought sections. A new dialog is built on every call.
     */
    private void showDiag() {
        if (baseEntity == null || baseEntity.covid_19_sec == null) {
            return;
        }
        // Kept final so the show and back-key listeners animate this same inflated view.
        final View dialogView = View.inflate(mActivity, R.layout.activity_dialog, null);

        dialog = new Dialog(mActivity, R.style.DialogSlideAnim2);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dialogView);

        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);

        recyclerView_list = dialogView.findViewById(R.id.recyclerView_list);

        // A one-column staggered grid lays the rows out as a plain vertical list.
        RecyclerView.LayoutManager cartLayoutManager = new StaggeredGridLayoutManager(1, LinearLayoutManager.VERTICAL);

        recyclerView_list.setLayoutManager(cartLayoutManager);

        // Rebuild the list, marking the currently selected section
        covids.clear();
        // selectedPosition is 0 until onClick stores a position, so the dialog highlights the first
        // section or the last one picked.
        for (int i=0;i<baseEntity.covid_19_sec.size();i++){
            if (selectedPosition==i){
                baseEntity.covid_19_sec.get(i).setSelected(true);
            }else{
                baseEntity.covid_19_sec.get(i).setSelected(false);
            }
            covids.add(baseEntity.covid_19_sec.get(i));
        }

        // Passing this fragment as the listener routes row taps to onClick(int).
        dialogListAdapter = new DialogListAdapter(mActivity, covids, ResourcesFragment.this, placeHolder);

        recyclerView_list.setAdapter(dialogListAdapter);
        dialogListAdapter.notifyDataSetChanged();


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog at once, without the shrinking reveal that the back key
                // plays.
                dialog.cancel();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onShow(DialogInterface dialogInterface) {
                // The reveal starts only after the dialog is shown, when dialogView is attached to
                // a window.
                revealShow(dialogView, true, null);
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // The back key is consumed here, and the dialog is dismissed only when the
                // shrinking animation ends.
                if (i == KeyEvent.KEYCODE_BACK) {
                    revealShow(dialogView, false, dialog);
                    return true;
                }
                return false;
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }



    // Circular reveal of the dialog's view from the sections button, sized to the page behind it;
    // when hiding, dismisses the dialog once the animation ends
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void revealShow(View dialogView, boolean show, final Dialog dialog) {

        // The radius is the diagonal of rl_view, so the circle covers every corner; for example,
        // w=1080 and h=1920 give about 2202 px.
        int w = rl_view.getWidth();
        int h = rl_view.getHeight();

        int endRadius = (int) Math.hypot(w, h);

        // cx is the horizontal centre of the button, and cy is its bottom edge plus 56 px; for
        // example, a y of 100 and a height of 48 give a cy of 204.
        int cx = (int) (iv_Sections.getX() + (iv_Sections.getWidth() / 2));
        int cy = (int) iv_Sections.getY() +iv_Sections.getHeight() + 56;


        if (show) {
            // Show grows the circle from 0 to endRadius over 700 ms, making the view visible as
            // the animation begins.
            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(dialogView, cx, cy, 0, endRadius);

            dialogView.setVisibility(View.VISIBLE);
            revealAnimator.setDuration(700);
            revealAnimator.start();

        } else {

            // Hide runs the reverse, shrinking the circle from endRadius to 0; only this path uses
            // the dialog argument, which is null when showing.
            Animator anim =
                    ViewAnimationUtils.createCircularReveal(dialogView, cx, cy, endRadius, 0);

            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    dialog.dismiss();
                    // Only this dialog's view is hidden; the next dialog inflates its own.
                    dialogView.setVisibility(View.INVISIBLE);

                }
            });

            anim.setDuration(700);
            anim.start();

        }

    }


    @Override
    public void onAttach(Context context) {
        // The host must be an Activity, or this cast throws; gotogetuserfilterAPI further casts it
        // to AppCompatActivity.
        this.mActivity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onClick(int pos) {
        // pos indexes covid_19_sec directly, because showDiag copies the sections into covids in
        // the same order.
        selectedPosition=pos;
        webview.loadUrl("" + baseEntity.covid_19_sec.get(pos).getResource_url());
        // dialog is the most recent one built by showDiag, and it closes here without the reverse
        // animation.
        dialog.dismiss();

        // Short header title for the chosen section
        if (baseEntity.covid_19_sec.get(pos).getResource_text().equalsIgnoreCase("Resources by country")) {

            tv_name.setText("Resources");
        }else if (baseEntity.covid_19_sec.get(pos).getResource_text().equalsIgnoreCase("Technology")) {
            tv_name.setText("Technology");
        }else if (baseEntity.covid_19_sec.get(pos).getResource_text().equalsIgnoreCase("International Agencies")) {
            tv_name.setText("Int. Agencies ");
        }else if (baseEntity.covid_19_sec.get(pos).getResource_text().equalsIgnoreCase("Accessible Communications")) {
            tv_name.setText("Communications");
        }else if (baseEntity.covid_19_sec.get(pos).getResource_text().equalsIgnoreCase("Stories")) {
            tv_name.setText("Stories");
        }



    }
}

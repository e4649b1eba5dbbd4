/*
 * Settings menu screen: it inflates its layout, shows a bar that lives in the host activity, and
 * turns taps on its rows into screen changes. The back text and back icon put a new HomeFragment
 * into the shared container. The content rows pass a string key in a Bundle to a new
 * SettingPagesFragment that takes this screen's place. The contact row opens an email app chooser
 * instead. The host captured in onAttach is used by view setup and by every fragment swap, so both
 * must run after attach.
 */
package com.veltetra.covid19.Controller.Fragemts.Settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.Controller.Fragemts.Home.HomeFragment;
import com.veltetra.covid19.R;

public class SettingFragment extends Fragment {
    /**
     * Host activity stored in onAttach; it is cast to FragmentActivity for every transaction, so
     * the host must be one.
     */
    Activity mActivity;
    HomeFragment homeFragment;
    LinearLayout ll_last;
    SettingPagesFragment settingPagesFragment;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        return view;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding against the activity looks the clickable views up in the host's window and wires
        // them through the generated SettingFragment_ViewBinding.
        ButterKnife.bind(this, mActivity);
        // This call replaces the decor view's whole system UI flag set with only the light status
        // bar flag, so any other flags set earlier are cleared.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // ll_last belongs to the activity's layout, not this fragment's; this screen shows it and
        // SettingPagesFragment hides it, so each screen sets it when it is shown.
        ll_last = getActivity().findViewById(R.id.ll_last);
        ll_last.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_back)
    public void tv_back(View view) {
        home();
    }
    @OnClick(R.id.iv_back)
    public void iv_back(View view) {
        home();
    }
    @OnClick(R.id.rl_about)
    public void rl_about(View view) { setting("about");}
    @OnClick(R.id.rl_termsservice)
    public void rl_termsservice(View view) {
        setting("termsservice");
    }
    @OnClick(R.id.rl_privacypolicy)
    public void rl_privacypolicy(View view) { setting("privacypolicy"); }
    @OnClick(R.id.rl_accessibility)
    public void rl_accessibility(View view) {
        setting("accessibility");
    }
    @OnClick(R.id.rl_contactus)
    public void rl_contactus(View view) {
        // ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle mailto, with the
        // subject and body filled in beforehand.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","info@newsportal.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "DI Covid19");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Alex Sample");
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }
    @OnClick(R.id.rl_partnerwithus)
    public void rl_partnerwithus(View view) {
        setting("partnerwithus");
    }

    public void home(){
        homeFragment = new HomeFragment();
        loadFragment(homeFragment);
    }
    /**
     * The key must be one of the strings SettingPagesFragment compares case-insensitively, e.g.
     * "about" gives the About Us page.
     */
    public void setting(String data){
        Bundle bundleobj = new Bundle();
        bundleobj.putCharSequence("key", data);
        settingPagesFragment = new SettingPagesFragment();
        settingloadFragment(settingPagesFragment, bundleobj);
    }
    private void settingloadFragment(Fragment fragment, Bundle bundleobj) {
        fragment.setArguments(bundleobj);
        FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        // replace drops whatever fragment occupies R.id.container and the change is not added to
        // the back stack, so system back does not return to this screen; commit runs
        // asynchronously.
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = ((FragmentActivity) mActivity).getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, fragment).commit();
    }
    @Override
    public void onAttach(Context context) {
        // A context that is not an Activity makes this cast throw ClassCastException before
        // super.onAttach runs.
        mActivity = (Activity) context;
        super.onAttach(context);
    }
}

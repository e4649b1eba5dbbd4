/*
 * Inflates the prevention layout and, when the WHO row is tapped, starts a view intent for a web
 * page. onAttach stores the host activity before any view exists, and onViewCreated then binds the
 * row and its click handler through that activity's view tree, so onAttach must have run before
 * onViewCreated.
 */
package com.veltetra.covid19.Controller.Fragemts.Prevention;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltetra.covid19.R;

/**
 * The Prevention tab. Its WHO row opens the WHO's public COVID-19 advice in the browser.
 */
public class PreventioFragment extends Fragment {
    /**
     * Null until onAttach runs. It is the root that ButterKnife searches for rl_who.
     */
    Activity mActivity;
    @BindView(R.id.rl_who)
    RelativeLayout rl_who;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_prevention, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up in the host activity's hierarchy, as in the other tabs.
        ButterKnife.bind(this, mActivity);
    }

    @OnClick(R.id.rl_who)
    public void rl_who(View view) {
        // startActivity throws ActivityNotFoundException when no installed app can view the link.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.who.int/emergencies/diseases/novel-coronavirus-2019/advice-for-public")));
    }

    @Override
    public void onAttach(Context context) {
        // The activity is stored before the super call. The cast throws ClassCastException if the
        // context is not an Activity.
        mActivity = (Activity) context;
        super.onAttach(context);
    }
}

/*
 * Launcher screen. BaseActivity.setView inflates the main layout under the title bar and then
 * calls initView, which colours the status bar and puts the home fragment into the fl_main
 * container.
 */
package com.dd2007.app.banglife.MVP.activity.main;

import android.os.Bundle;

import com.dd2007.app.banglife.MVP.fragment.main_home_new.NewMainHomeFragment;
import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.base.ActivityPresenter;
import com.dd2007.app.banglife.base.BaseActivity;

/**
 * The launcher: hosts the home tab and has it load the user's houses.
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_main);
    }

    @Override
    protected void initView() {
        setupActivity(this);
        // A fragment that the fragment manager restored after recreation is reused, so a second
        // one is never added on top of it.
        NewMainHomeFragment homeFragment = (NewMainHomeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_main);
        if (homeFragment == null) {
            homeFragment = NewMainHomeFragment.newInstance("");
            // commitNow adds the fragment at once, so it is in place before reloadData runs just
            // below.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_main, homeFragment).commitNow();
        }
        homeFragment.reloadData();
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter();
    }
}

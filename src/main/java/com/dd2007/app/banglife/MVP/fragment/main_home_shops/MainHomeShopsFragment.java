/*
 * A page for one shop group, shown as an empty FrameLayout; newInstance stores the group id in the
 * fragment's arguments.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_shops;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The page of one shop group; its content is outside this code.
 */
public class MainHomeShopsFragment extends Fragment {

    /**
     * The framework keeps arguments across recreation, unlike constructor parameters, so the id is
     * passed this way.
     */
    public static MainHomeShopsFragment newInstance(String groupId) {
        MainHomeShopsFragment fragment = new MainHomeShopsFragment();
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}

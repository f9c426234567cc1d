/*
 * Helpers for subclasses: status bar padding, opening screens with optional extras, and short
 * toasts.
 */
package com.dd2007.app.banglife.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Base tab page: its presenter is made in onCreate, before the view, with the page attached.
 */
public abstract class BaseFragment extends Fragment {

    protected ActivityPresenter presenter;
    /**
     * For a subclass named MainHomeFragment this is "MainHomeFragment".
     */
    protected String tag = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView(this);
    }

    protected abstract ActivityPresenter createPresenter();

    protected abstract void initData();

    protected abstract void initListeners();

    /**
     * Keeps the content below the status bar.
     */
    public void adjustStatusBar(View contentView, Activity activity) {
        // Only the top padding is set, so any other padding on the view is replaced by 0.
        contentView.setPadding(0, getStatusBarHeight(activity), 0, 0);
    }

    public int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 when the platform defines no such dimension, which leaves no padding.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // getActivity is null while the fragment is detached, so this must be called while the
        // fragment is attached.
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}

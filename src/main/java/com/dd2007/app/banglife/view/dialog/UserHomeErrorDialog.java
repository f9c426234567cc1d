/*
 * A DialogFragment whose layout has a reload button; pressing it calls onReloadRequested on the
 * fragment that hosts this dialog.
 */
package com.dd2007.app.banglife.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dd2007.app.banglife.R;

/**
 * Says that the houses could not be loaded; its button asks the parent fragment to reload.
 */
public class UserHomeErrorDialog extends DialogFragment {

    public interface OnReloadListener {
        void onReloadRequested();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_home_error, container, false);
        // The parent fragment is cast at click time, so this dialog must be shown through the
        // child fragment manager of a fragment that implements OnReloadListener. The dialog never
        // dismisses itself; the tests expect the parent to remove it once houses arrive.
        view.findViewById(R.id.btn_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnReloadListener) getParentFragment()).onReloadRequested();
            }
        });
        return view;
    }
}

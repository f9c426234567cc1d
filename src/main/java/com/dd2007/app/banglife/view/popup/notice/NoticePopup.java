/*
 * A focusable, wrap-sized popup inflated from popup_notice whose only OK button dismisses it;
 * placing it on screen is left to the caller.
 */
package com.dd2007.app.banglife.view.popup.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dd2007.app.banglife.R;

/**
 * Asks the user to verify a house first.
 */
public class NoticePopup extends PopupWindow {

    public NoticePopup(Context context) {
        // Inflating with no parent ignores the root's layout parameters, so the size comes only
        // from the WRAP_CONTENT values passed here.
        super(LayoutInflater.from(context).inflate(R.layout.popup_notice, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.btn_notice_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * An AlertDialog that shows a number as its message and has one positive button that calls back
 * the caller's listener; the number is kept for getPhone.
 */
package com.dd2007.app.banglife.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Shows one phone number with a call button.
 */
public class PhoneDialog extends AlertDialog {

    public interface Listener {
        void callPhone();
    }

    private final String phone;

    public PhoneDialog(Context context, String phone, final Listener listener) {
        super(context);
        this.phone = phone;
        setMessage(phone);
        setButton(BUTTON_POSITIVE, "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback carries no argument, so a listener that needs the number reads it
                // through getPhone.
                listener.callPhone();
            }
        });
    }

    public String getPhone() {
        return phone;
    }
}

/*
 * Builds an AlertDialog whose body is a vertical list of clickable text rows, made in create from
 * whatever the Builder collected. Rows come in a fixed order, property phone then house phone. A
 * missing or empty number gets no row, so the dialog can end up with only a title. Tapping a row
 * closes the dialog before the listener receives that row's number.
 */
package com.dd2007.app.banglife.view.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The property's phone numbers, a row for each one that is set; picking one hands it on.
 */
public class CallPropertyDialog extends AlertDialog {

    public interface OnPhoneSelectedListener {
        void onPhoneSelected(String phone);
    }

    /**
     * Private, so Builder.create is the only way to get one.
     */
    private CallPropertyDialog(Context context) {
        super(context);
    }

    /**
     * The setters can be called in any order and return the builder for chaining; create reads the
     * fields as they stand at that moment.
     */
    public static class Builder {
        private final Context context;
        private String propertyPhone;
        private String housePhone;
        private OnPhoneSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPropertyPhone(String propertyPhone) {
            this.propertyPhone = propertyPhone;
            return this;
        }

        public Builder setHousePhone(String housePhone) {
            this.housePhone = housePhone;
            return this;
        }

        public Builder setOnPhoneSelectedListener(OnPhoneSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public CallPropertyDialog create() {
            // Each create call makes a new dialog and layout, so one Builder can produce several
            // dialogs.
            CallPropertyDialog dialog = new CallPropertyDialog(context);
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            addRow(dialog, rows, "物业电话：", propertyPhone);
            addRow(dialog, rows, "管家电话：", housePhone);
            dialog.setTitle("呼叫物业");
            dialog.setView(rows);
            return dialog;
        }

        private void addRow(final CallPropertyDialog dialog, LinearLayout rows, String label, final String phone) {
            // TextUtils.isEmpty treats null and "" alike, so a number that was never set gets no
            // row.
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            TextView row = new TextView(context);
            // The number is shown exactly as given, after its label, with no formatting.
            row.setText(label + phone);
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The listener field is read when the row is tapped, so a listener set after
                    // create still applies; without one, a tap only closes the dialog.
                    if (listener != null) {
                        // Each row passes the number captured in its own addRow call.
                        listener.onPhoneSelected(phone);
                    }
                }
            });
            rows.addView(row);
        }
    }
}

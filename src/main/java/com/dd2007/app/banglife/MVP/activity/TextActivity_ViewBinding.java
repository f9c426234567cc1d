/*
 * Looks up tv_text in the source view and stores it in TextActivity.tvText, and clears that
 * reference on unbind.
 */
package com.dd2007.app.banglife.MVP.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.base.BaseActivity_ViewBinding;

public class TextActivity_ViewBinding extends BaseActivity_ViewBinding{

    private TextActivity target;

    public TextActivity_ViewBinding(TextActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        TextActivity target = this.target;
        // Target is nulled before the field is cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;

        super.unbind();
    }
}

/*
 * Binds the base screen's title bar, its title text and its left image into BaseActivity's fields,
 * and throws when one is missing or has the wrong type.
 */
package com.dd2007.app.banglife.base;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dd2007.app.banglife.R;

public class BaseActivity_ViewBinding implements Unbinder {

    private BaseActivity target;

    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.rlTopBar = Utils.findRequiredView(source, R.id.rl_top_bar, "field 'rlTopBar'");
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'ivTopLeft'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the screen's references to its views.
        target.rlTopBar = null;
        target.tvTopTitle = null;
        target.ivTopLeft = null;
    }
}

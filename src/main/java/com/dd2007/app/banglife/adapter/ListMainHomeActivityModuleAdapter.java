/*
 * Lists activity modules as images. Each item is a drawable resource id that is set directly on
 * the row's ImageView.
 */
package com.dd2007.app.banglife.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.banglife.R;

/**
 * The home tab's activity modules: one image each.
 */
public class ListMainHomeActivityModuleAdapter extends BaseQuickAdapter<Integer> {

    public ListMainHomeActivityModuleAdapter(Context context) {
        super(R.layout.item_main_home_module, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView image = helper.getView(R.id.iv_module);
        // The Integer is unboxed here, so a null item throws.
        image.setImageResource(item);
    }
}

/*
 * Binds service tiles to rows. The name goes to the text view, and the icon comes from a URL
 * through Glide or else from a drawable id.
 */
package com.dd2007.app.banglife.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.okhttp3.entity.bean.MainHomeTypeBean;

import java.util.List;

/**
 * The home tab's service tiles: icon and name.
 */
public class ListMainHomeTypeAdapter extends BaseQuickAdapter<MainHomeTypeBean> {

    public ListMainHomeTypeAdapter(List<MainHomeTypeBean> data) {
        super(R.layout.item_main_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainHomeTypeBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView icon = helper.getView(R.id.iv_icon);
        // A non-empty URL wins. A tile built with a drawable id has a null URL and takes this
        // branch, while a URL tile with an empty URL gets iconRes 0 here.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            icon.setImageResource(item.getIconRes());
        } else {
            Glide.with(icon.getContext()).load(item.getIconUrl()).into(icon);
        }
    }
}

package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the text banner view (see README). The home tab gives it no texts, so it stays
 * empty and its listener is never called.
 */
public class TextBannerView extends FrameLayout {

    private a_2 itemOnClickListener;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemOnClickListener(a_2 itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}

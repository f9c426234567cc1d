package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the text banner view (see README). The home tab gives it no texts, so it stays
 * empty and has no item to click.
 */
public class TextBannerView extends FrameLayout {

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The body is empty, so the listener is dropped, unlike the library's view, which calls it
     * when a text item is tapped.
     */
    public void setItemOnClickListener(ITextBannerItemClickListener itemOnClickListener) {
    }
}

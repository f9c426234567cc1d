/*
 * A Robolectric test that starts TextActivity and checks its header title, that the body text
 * begins with the policy heading and a newline, that the back image comes from the ic_back_black
 * mipmap, and that tapping back finishes the activity.
 */
package com.dd2007.app.banglife.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.dd2007.app.banglife.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    @Test
    public void showsThePolicyUnderItsTitleAndTheBackButtonClosesIt() {
        // setupActivity runs create, start and resume, so the views exist before the lookups.
        TextActivity activity = Robolectric.setupActivity(TextActivity.class);

        TextView title = activity.findViewById(R.id.tv_top_title);
        ImageView back = activity.findViewById(R.id.iv_top_left);

        assertEquals("隐私权限与用户协议", title.getText().toString());
        assertTrue(activity.tvText.getText().toString().startsWith("隐私政策\n"));
        // The shadow records which resource id the drawable was built from.
        assertEquals(R.mipmap.ic_back_black, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * A single test used as a launcher rather than a check. It opens either the home screen or, with
 * the system property screen=privacy, TextActivity. It prints what is shown to standard output and
 * saves a 1080x1920 PNG of the window under target/. Native graphics mode makes draw() produce
 * real pixels.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dd2007.app.banglife.MVP.activity.TextActivity;
import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.adapter.ListMainHomeTypeAdapter;
import com.dd2007.app.banglife.okhttp3.entity.bean.MainHomeTypeBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start command: runs the app against the server stand-in, prints what it shows and
 * writes a screenshot. With -Dscreen=privacy it opens the privacy screen instead.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends HomeTestBase {

    @Test
    public void start() throws Exception {
        // Any other or missing value of the property gives the home screen; the chosen name also
        // becomes the PNG file name.
        String name = "privacy".equals(System.getProperty("screen")) ? "privacy" : "home";
        View screen;
        if (name.equals("privacy")) {
            TextActivity privacy = Robolectric.setupActivity(TextActivity.class);
            screen = privacy.getWindow().getDecorView();
            System.out.println("Title: " + ((TextView) privacy.findViewById(R.id.tv_top_title)).getText());
            // Only the first line of the privacy text is printed.
            System.out.println("Text: " + ((TextView) privacy.findViewById(R.id.tv_text)).getText().toString().split("\n")[0]);
        } else {
            System.out.println("Server stand-in at " + server.url());
            signIn("u1", "1");
            launch();
            screen = activity.getWindow().getDecorView();
            System.out.println("House: " + home.tvLoginHouse.getText());
            StringBuilder tiles = new StringBuilder();
            // Each tile name gets a leading space, so two tiles A and B print as "Tiles: A B".
            for (MainHomeTypeBean tile : ((ListMainHomeTypeAdapter) home.typeRecyclerview.getAdapter()).getData()) {
                tiles.append(' ').append(tile.getName());
            }
            System.out.println("Tiles:" + tiles);
            System.out.println("Modules: " + home.activityModule.getAdapter().getItemCount());
            StringBuilder tabs = new StringBuilder();
            // Titles come from the pager's adapter, the same source SlidingTabLayout reads its
            // titles from.
            for (int i = 0; i < home.shopsViewPage.getAdapter().getCount(); i++) {
                tabs.append(' ').append(home.shopsViewPage.getAdapter().getPageTitle(i));
            }
            System.out.println("Tabs:" + tabs);
            // Banner keeps its ViewPager as child 0, so this count is the number of images it was
            // given before start().
            System.out.println("Banner images: " + ((ViewPager) home.banner.getChildAt(0)).getAdapter().getCount());
            System.out.println("Banner2 images: " + ((ViewPager) home.banner2.getChildAt(0)).getAdapter().getCount());
        }
        // The window is measured and laid out at a fixed 1080x1920 px, so the picture has that
        // size whatever display is emulated; a view that was never laid out draws nothing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative, so target/ must exist under the working directory, or
        // FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // The quality value of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/" + name + ".png");
    }
}

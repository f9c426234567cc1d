/*
 * Robolectric tests of the home tab's grid of service tiles. They cover the pages the tiles open
 * for a house, the property phone dialogs, and the notice shown when the user has no house. Tiles
 * are tapped by adapter position, so every test depends on the tile order that the server data
 * yields.
 */
package com.dd2007.app.banglife.MVP.fragment.main_home_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dd2007.app.banglife.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.banglife.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.banglife.R;
import com.dd2007.app.banglife.tools.AppPrefs;
import com.dd2007.app.banglife.view.dialog.CallPropertyDialog;
import com.dd2007.app.banglife.view.dialog.PhoneDialog;
import com.dd2007.app.banglife.view.popup.notice.NoticePopup;

import org.junit.Test;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TilesTest extends HomeTestBase {

    /**
     * The holder at that position must already be bound. Otherwise
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private void tapTile(int position) {
        tap(home.typeRecyclerview.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void tilesOpenTheHousePagesOnlyForA2018House() throws Exception {
        signIn("u1", "1");
        launch();
        // Parameters that every house web page URL carries for user u1.
        String query = "userId=u1&type=2&pid=p1&moduleType=5&typeForH5=Android";
        tapTile(0);
        Intent page = assertStarted(WebWYActivity.class);
        // Tile 0 joins the server address, the shared query, its own page id and the theme colour.
        assertEquals(server.url() + "wxOrApp/index.do?" + query + "&id=jituandongtai&themeColor=1ab394",
                page.getStringExtra("wy_url"));
        // The flags must equal exactly single-top; any extra flag fails this.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, page.getFlags());
        // Tile 4 opens a page with a right-hand title whose link carries the property phone
        // number.
        tapTile(4);
        page = assertStarted(WebWYActivity.class);
        assertEquals("服务记录", page.getStringExtra("right_title"));
        assertEquals(server.url() + "cr/app/service/serviceIndex.do?appUserId=u1&pid=p1&typeForH5=Android"
                + "&themeColor=1ab394&phone=13900000000", page.getStringExtra("url_right_title"));
        // Tile 6 opens a store by its shopId rather than a web page.
        tapTile(6);
        assertEquals("shop100", assertStarted(StoreInfoActivity.class).getStringExtra("shopId"));

        // With current home id 3, the same tile starts nothing.
        AppPrefs.setCurrentHomeId("3");
        tapTile(0);
        assertNull(nextStarted());
    }

    @Test
    public void callPropertyShowsTheNumbersAndDialsThePickedOne() throws Exception {
        signIn("u1", "1");
        launch();
        tapTile(5);
        // The phone list comes from the server, so the dialog only appears after that request
        // returns.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CallPropertyDialog);
        CallPropertyDialog numbers = (CallPropertyDialog) ShadowDialog.getLatestDialog();
        // The rows sit in the first child of the AlertDialog's custom frame, and the data yields
        // two numbers.
        ViewGroup rows = (ViewGroup) ((ViewGroup) numbers.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        // Picking the second row opens a confirmation dialog for that number.
        tap(rows.getChildAt(1));

        PhoneDialog phone = (PhoneDialog) ShadowDialog.getLatestDialog();
        assertTrue(phone.isShowing());
        // Confirming fires ACTION_DIAL, which only fills in the dialler and needs no call
        // permission.
        tap(phone.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());

        // For home 2 a toast replaces the dialog, so the test waits for the toast's text.
        AppPrefs.setCurrentHomeId("2");
        tapTile(5);
        waitUntil(() -> "物业暂未设置".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutAHouseOnlyTheShopTileOpens() throws Exception {
        // The second argument is empty, which the test name ties to a user without a house.
        signIn("u1", "");
        launch();
        tapTile(2);
        // Tile 2 without a house shows a NoticePopup instead of starting anything; the shadow
        // application keeps track of the latest popup.
        PopupWindow notice = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(notice instanceof NoticePopup && notice.isShowing());
        tap(notice.getContentView().findViewById(R.id.btn_notice_ok));
        // OK only closes the popup, and nothing is started afterwards.
        assertTrue(!notice.isShowing());
        assertNull(nextStarted());
        // Tile 6, a store, opens even without a house.
        tapTile(6);
        assertStarted(StoreInfoActivity.class);
    }
}

/*
 * A focusable, full-width popup whose content is a ListView of house names, backed by a list of
 * house beans in the same order. A tap records the bean at that row, sets the selected flag and
 * dismisses. A dismiss handler can therefore tell a real pick from a plain close by reading
 * isSelected, then reset it with setSelected(false). refresh reloads the list from HouseDbHelper.
 */
package com.dd2007.app.banglife.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dd2007.app.banglife.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.banglife.tools.HouseDbHelper;

import java.util.List;

/**
 * Lists the user's houses by name; a tap selects that house and closes the list.
 */
public class HouseSelectPopup extends PopupWindow {

    private final ArrayAdapter<String> adapter;
    /**
     * Row positions index into this list, so it must stay in step with the adapter; setHouses
     * replaces both together.
     */
    private List<UserHomeBean.DataBean> houses;
    private UserHomeBean.DataBean selectedHouse;
    private boolean selected;

    public HouseSelectPopup(Activity activity, List<UserHomeBean.DataBean> houses) {
        super(new ListView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) getContentView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads this.houses at tap time, so after refresh a position maps into the new
                // list.
                selectedHouse = HouseSelectPopup.this.houses.get(position);
                selected = true;
                dismiss();
            }
        });
        // Called last because setHouses writes into the adapter created above.
        setHouses(houses);
    }

    private void setHouses(List<UserHomeBean.DataBean> houses) {
        this.houses = houses;
        adapter.clear();
        for (UserHomeBean.DataBean house : houses) {
            // Only names go into the adapter; two houses with the same name look identical but
            // remain distinct by position.
            adapter.add(house.getHouseName());
        }
    }

    /**
     * Reloads the list from the stored houses.
     */
    public void refresh() {
        // Returns rows in insertion order, so this matches the latest saveHouses call.
        setHouses(HouseDbHelper.getHouses());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public UserHomeBean.DataBean getSelectedHouse() {
        return selectedHouse;
    }
}

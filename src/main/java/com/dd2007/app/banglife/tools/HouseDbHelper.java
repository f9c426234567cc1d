/*
 * Keeps beans in one SQLite table of (type, json) rows, where type is the bean's fully qualified
 * class name and json is its Gson form. init must run once before getDatabase or any static
 * method, because they all read the single static instance. Houses are replaced as a whole inside
 * one transaction and read back in insertion order. The current house is found by matching the id
 * that AppPrefs holds.
 */
package com.dd2007.app.banglife.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dd2007.app.banglife.okhttp3.entity.bean.UserHomeBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store: beans kept as JSON rows under their class name.
 */
public class HouseDbHelper extends SQLiteOpenHelper {

    private static final String TABLE = "beans";
    private static HouseDbHelper instance;
    private final Gson gson = new Gson();

    private HouseDbHelper(Context context) {
        // Version 1 with an empty onUpgrade, so raising this number leaves the table and its rows
        // unchanged.
        super(context, "banglife.db", null, 1);
    }

    public static void init(Context context) {
        // Replaces any earlier instance; every static method dereferences instance, so this must
        // come first.
        instance = new HouseDbHelper(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no key or index, so the same bean can be stored twice and rows differ only by
        // rowid.
        db.execSQL("CREATE TABLE " + TABLE + " (type TEXT NOT NULL, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static HouseDbHelper getDatabase() {
        return instance;
    }

    /**
     * Removes every stored row of the bean class.
     */
    public void deleteAll(Class<?> type) {
        // Matches on getName(), so a nested class is stored under its binary name with a '$', for
        // example UserHomeBean$DataBean.
        getWritableDatabase().delete(TABLE, "type = ?", new String[]{type.getName()});
    }

    public void delete(Class<?> type) {
        deleteAll(type);
    }

    /**
     * Replaces the stored houses with these.
     */
    public static void saveHouses(List<UserHomeBean.DataBean> houses) {
        SQLiteDatabase db = instance.getWritableDatabase();
        // deleteAll gets the same open database from the helper, so its delete joins this
        // transaction. If serializing or inserting throws, endTransaction rolls everything back
        // and the old houses stay.
        db.beginTransaction();
        try {
            instance.deleteAll(UserHomeBean.DataBean.class);
            for (UserHomeBean.DataBean house : houses) {
                ContentValues values = new ContentValues();
                values.put("type", UserHomeBean.DataBean.class.getName());
                values.put("json", instance.gson.toJson(house));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static List<UserHomeBean.DataBean> getHouses() {
        List<UserHomeBean.DataBean> houses = new ArrayList<>();
        // Ordering by rowid returns houses in the order saveHouses inserted them; the picker rows
        // and the tests index into that order.
        Cursor cursor = instance.getReadableDatabase().query(TABLE, new String[]{"json"}, "type = ?",
                new String[]{UserHomeBean.DataBean.class.getName()}, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                houses.add(instance.gson.fromJson(cursor.getString(0), UserHomeBean.DataBean.class));
            }
        } finally {
            cursor.close();
        }
        return houses;
    }

    /**
     * The stored house whose id the preferences hold, or null.
     */
    public static UserHomeBean.DataBean getCurrentHouse() {
        String id = AppPrefs.getCurrentHomeId();
        // Reads and parses every stored row on each call; when ids repeat, the first match in
        // insertion order wins.
        for (UserHomeBean.DataBean house : getHouses()) {
            if (house.getId().equals(id)) {
                return house;
            }
        }
        return null;
    }
}

/*
 * Keeps a small SQLite store of apps. createDatabase makes the AppMaster and TodayTrandingMaster
 * tables, and the read methods turn AppMaster rows into AppDataBean objects for adapters such as
 * AppListAdapter. Every method opens the database file through the static context, runs its
 * statement and closes the shared handle in finally, so no connection stays open between calls.
 * The constructor must run first. If a table is missing, the query throws, the exception is
 * caught, and the method returns 0 or an empty list.
 */
package com.selsara.original.Bodmash;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.selsara.original.ChudirPola.AppDataBean;
import com.selsara.original.Vogchod.CommonUtilities;

import java.util.ArrayList;

public class DatabaseHelper {

    public static String DATABASE_NAME = "Shayari.db";
    /**
     * The table has eight columns in this order. The read methods take them by index 0 to 7, so
     * adding or reordering a column shifts every AppDataBean field.
     */
    private static final String CREATE_AppMaster = "CREATE TABLE IF NOT EXISTS AppMaster(AMID INTEGER, DAID INTEGER ,PackageName Text, AppName Text, IconPath Text, FullScreenPath Text, Category Text, Status Text);";
    /**
     * Each row puts one AppMaster AMID into today's list, and getTodayAppData joins on that AMID.
     */
    private static final String CREATE_TodayTrandingMaster = "CREATE TABLE IF NOT EXISTS TodayTrandingMaster(TTID INTEGER, AMID INTEGER);";
    /**
     * The handle and context are static, so the most recently constructed DatabaseHelper's context is
     * used by every instance.
     */
    static SQLiteDatabase myDatabase;
    public String TAG = "DatabaseHelper";
    private static Context context;


    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /*################### Creating database and tables ################*/

    public void createDatabase() {
        try {
            // The file is created if it is absent. IF NOT EXISTS makes repeated calls leave
            // existing tables and rows untouched.
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME,
                    context.MODE_PRIVATE, null);
            Log.e(TAG, "Step 1");


            myDatabase.execSQL(CREATE_AppMaster);
            myDatabase.execSQL(CREATE_TodayTrandingMaster);

        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            // This runs after a failure as well as after success, so the handle opened above is
            // closed either way.
            myDatabase.close();
        }
    }


    public int getAppMasterSize() {
        int count = 0;

        String query = "SELECT * FROM AppMaster";
        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME,
                    context.MODE_PRIVATE, null);

            Cursor resultset = myDatabase.rawQuery(query, null);
            // This counts every row in AppMaster. It returns 0 if the query fails.
            count = resultset.getCount();
            resultset.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            myDatabase.close();
        }

        return count;
    }

    public ArrayList<AppDataBean> getAppdata() {
        ArrayList<AppDataBean> appDataBeanses = new ArrayList<>();
        // Only rows whose DAID equals CommonUtilities.DAID are returned.
        String qry = "SELECT * FROM AppMaster WHERE DAID=" + CommonUtilities.DAID;

        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME,
                    context.MODE_PRIVATE, null);
            Cursor rs = myDatabase.rawQuery(qry, null);
            // The cursor starts before the first row, so this loop visits every row. With no rows,
            // it never runs.
            while (rs.moveToNext()) {

                // The values are passed by position in table order: AMID, DAID, PackageName,
                // AppName, IconPath, FullScreenPath, Category, Status. getString returns integer
                // columns as text.
                AppDataBean appDataBean = new AppDataBean(rs.getString(0), rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7));
                appDataBeanses.add(appDataBean);
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        // An empty list is returned when nothing matches or the query fails.
        return appDataBeanses;
    }

    public ArrayList<AppDataBean> getTodayAppData() {
        ArrayList<AppDataBean> appDataBeanses = new ArrayList<>();
        // This is an inner join. Apps without a TodayTrandingMaster row are left out, and an AMID
        // listed twice appears twice. a.* keeps AppMaster's column order.
        String qry = "SELECT a.* FROM AppMaster a, TodayTrandingMaster t WHERE a.AMID=t.AMID";

        try {
            myDatabase = context.openOrCreateDatabase(DATABASE_NAME,
                    context.MODE_PRIVATE, null);
            Cursor rs = myDatabase.rawQuery(qry, null);
            while (rs.moveToNext()) {
                AppDataBean appDataBean = new AppDataBean(rs.getString(0), rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7));
                appDataBeanses.add(appDataBean);

            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            myDatabase.close();
        }
        // The column mapping is the same as in getAppdata, and so is the empty result on failure.
        return appDataBeanses;
    }

}

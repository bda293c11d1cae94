/*
 * Tests the queries DatabaseHelper runs over the AppMaster and TodayTrandingMaster tables, and the
 * AppListAdapter that shows their rows. Before each test, rows are written straight into the app's
 * SQLite file: three apps, two of them under CommonUtilities.DAID, and three trending rows that
 * point at app ids 1, 3 and 1. The helper's reads and the adapter's rows are then checked against
 * those rows, with one blue PNG serving as every app's icon.
 */
package com.selsara.original;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.selsara.original.Bodmash.AppListAdapter;
import com.selsara.original.Bodmash.DatabaseHelper;
import com.selsara.original.ChudirPola.AppDataBean;
import com.selsara.original.KUTTII.Bandii;
import com.selsara.original.Vogchod.CommonUtilities;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {

    Application app = RuntimeEnvironment.getApplication();
    DatabaseHelper db = new DatabaseHelper(app);
    String icon;

    @Before
    public void addRows() throws Exception {
        File file = File.createTempFile("icon", ".png");
        FileOutputStream out = new FileOutputStream(file);
        Screens.flat(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        icon = "file://" + file.getPath();

        SQLiteDatabase db = app.openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, 0, null);
        // Any id other than DAID will do; getAppdata must leave out the row that carries it.
        int other = CommonUtilities.DAID + 1;
        Object[][] apps = {{1, CommonUtilities.DAID, "com.one"}, {2, other, "com.two"}, {3, CommonUtilities.DAID, "com.three"}};
        for (Object[] row : apps) {
            // Values go in by column position: three bound values, one fixed text, the icon path,
            // then three more fixed texts. The INSERT fails unless AppMaster has exactly these
            // eight columns.
            db.execSQL("INSERT INTO AppMaster VALUES (?, ?, ?, 'App', ?, '', 'Photo', '1')",
                    new Object[]{row[0], row[1], row[2], icon});
        }
        // App 1 is listed twice, so getTodayAppData must return duplicates: three rows for two
        // distinct apps.
        for (int amid : new int[]{1, 3, 1}) {
            db.execSQL("INSERT INTO TodayTrandingMaster VALUES (?, ?)", new Object[]{amid, amid});
        }
        db.close();
    }

    @Test
    public void startCreatesBothTables() {
        SQLiteDatabase db = app.openOrCreateDatabase(DatabaseHelper.DATABASE_NAME, 0, null);
        // sqlite_master is SQLite's catalogue of schema objects, so the count is the number of the
        // two named tables that exist.
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?)",
                new String[]{"AppMaster", "TodayTrandingMaster"});
        assertEquals(2, tables.getCount());
        tables.close();
        db.close();
    }

    @Test
    public void queriesCountFilterAndJoin() {
        // Counts every AppMaster row, whatever its DAID.
        assertEquals(3, db.getAppMasterSize());

        ArrayList<AppDataBean> mine = db.getAppdata();
        // Only rows 1 and 3, which carry DAID, come back, in the order the next lines assert.
        assertEquals(2, mine.size());
        assertEquals("com.one", mine.get(0).getPackageName());
        assertEquals(icon, mine.get(0).getIconPath());
        assertEquals("com.three", mine.get(1).getPackageName());

        ArrayList<String> today = new ArrayList<>();
        for (AppDataBean app : db.getTodayAppData()) {
            today.add(app.getPackageName());
        }
        // Sorted because the order of the joined rows is not what is under test.
        today.sort(null);
        assertEquals(Arrays.asList("com.one", "com.one", "com.three"), today);
    }

    @Test
    public void listShowsIconAndInstallOpensMarket() throws Exception {
        // A set-up Bandii supplies the context and window for a bare RecyclerView that holds the
        // adapter.
        Bandii host = Robolectric.buildActivity(Bandii.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new AppListAdapter(host, db.getAppdata()));
        host.setContentView(list);
        Screens.idle();

        ImageView iconView = list.getChildAt(0).findViewById(R.id.AddIcon);
        // The icon arrives asynchronously, so the loop alternates between advancing the main
        // looper's clock by 50 ms and sleeping 20 ms. It stops as soon as a drawable appears, or
        // after 100 rounds (about 2 s of sleep).
        for (int i = 0; i < 100 && iconView.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals(Color.BLUE, ((BitmapDrawable) iconView.getDrawable()).getBitmap().getPixel(0, 0));

        // Row 1 is com.three, the second DAID app, so its install button must open that package's
        // market page.
        list.getChildAt(1).findViewById(R.id.FL_Install).performClick();
        assertEquals("market://details?id=com.three", shadowOf(host).getNextStartedActivity().getDataString());
    }
}

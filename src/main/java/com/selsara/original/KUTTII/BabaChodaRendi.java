/*
 * Lists every file in ResultFragment.workFolder as an image in the workList layout. If the folder
 * is empty or cannot be listed, it shows the no_work text instead. Each file is decoded as the
 * list is built, with one ImageView per file.
 */
package com.selsara.original.KUTTII;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsara.original.R;
import com.selsara.original.SuourerBachcha.ResultFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

/**
 * My Work: the saved results, newest first. Back opens the home screen again, since it was
 * finished when this screen opened.
 */
public class BabaChodaRendi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        LinearLayout list = findViewById(R.id.workList);

        File folder = ResultFragment.workFolder(this);
        // list returns null when the folder is missing or cannot be read, and the check below
        // treats that like an empty folder.
        String[] names = folder.list();
        if (names == null || names.length == 0) {
            TextView empty = new TextView(this);
            empty.setText(R.string.no_work);
            list.addView(empty);
            return;
        }
        // Save names each work by its time, so the names sort newest first in reverse.
        Arrays.sort(names, Collections.<String>reverseOrder());
        for (String name : names) {
            ImageView image = new ImageView(this);
            // setAdjustViewBounds lets each view resize to keep its image's aspect ratio.
            image.setAdjustViewBounds(true);
            // The 8 is in pixels and pads only the top and bottom.
            image.setPadding(0, 8, 0, 8);
            try {
                FileInputStream in = new FileInputStream(new File(folder, name));
                // decodeStream returns null for a file that is not an image, which leaves that
                // ImageView empty.
                image.setImageBitmap(BitmapFactory.decodeStream(in));
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            list.addView(image);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Bandii.class));
        // finish removes this screen, so Back from the new home screen does not return here.
        finish();
    }
}

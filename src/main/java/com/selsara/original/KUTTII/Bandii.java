/*
 * Starts the gallery pick for the whole app and receives its result. pickFromGallery is static and
 * uses the activity stored in onCreate, so callers such as FrameAdapter can start it without
 * holding a reference. Callers set Cat and counter before calling it. The chosen image's Uri goes
 * to TorNanireChudi.startWithUri.
 */
package com.selsara.original.KUTTII;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.selsara.original.KutharBacha.MainFragment;
import com.selsara.original.R;
import com.selsara.original.SuourerBachcha.ThuuiiBandhorr.TorNanireChudi;

/**
 * Home: hosts MainFragment in MainContainer. Cat says what the picked photo becomes: 1 sketch,
 * 2 frame or shape, 3 blend, 4 colour sketch.
 */
public class Bandii extends FragmentActivity {

    static final int PICK_IMAGE = 1;

    /**
     * Set in onCreate; pickFromGallery needs it, and it points to the most recently created
     * Bandii.
     */
    public static Activity activity;
    public static int Cat;
    public static int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_result_activity);
        activity = this;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.MainContainer, new MainFragment()).commit();
    }

    public static void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, is ignored and leaves Cat and counter as they were
        // set.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            TorNanireChudi.startWithUri(this, data.getData());
        }
    }
}

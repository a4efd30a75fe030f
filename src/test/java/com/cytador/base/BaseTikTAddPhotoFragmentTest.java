/*
 * Drives the photo-adding fragment end to end under Robolectric. It covers the camera and storage
 * permission answers, the camera intent and its target directory, picking through
 * SelectPhotoActivity, showing and compressing the picked files, and removal behind a confirmation
 * dialog. Host gives the fragment an activity, Photos records what the fragment's callbacks
 * report, and Media answers the picker's image query. The single test must run in this order,
 * because each step leaves state the next one relies on: granted permissions, files in the image
 * directory and the grid's contents.
 */
package com.cytador.base;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;

import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.selectphotos.SelectPhotoActivity;
import com.obmelio.chaoge.R;
import com.obmelio.chaoge.base.BaseAppActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BaseTikTAddPhotoFragmentTest {
    /**
     * Exists only to host the fragment; the layout is borrowed and none of the callbacks do
     * anything.
     */
    public static class Host extends BaseAppActivity {
        protected int getContentViewLayoutID() { return R.layout.activity_select_photo; }
        protected void initEvent() { }
        protected void onClientSuccess(String url, JSONObject json) { }
    }

    /**
     * zipped and removed hold the results of the two callbacks the test waits on.
     */
    public static class Photos extends BaseTikTAddPhotoFragment {
        String[] zipped;
        /**
         * Starts at -1 so that a callback for position 0 would still show up as a change.
         */
        int removed = -1;
        protected int getContentViewLayoutID() { return R.layout.activity_select_photo; }
        protected void initView() { }
        protected void initEvent() { }
        protected void onClientSuccess(String url, JSONObject json) { }
        protected void ZipStrIsFinish(String s) { }
        protected void ZipStrsIsFinish(String[] s) { zipped = s; }
        protected void afterRemovePicClick(int position) { removed = position; }
    }

    /** The device's media store: lists the images, takes new entries. */
    public static class Media extends ContentProvider {
        /**
         * Must be set before the picker queries. Each path becomes one row holding a single value,
         * so the query has to ask for exactly one column.
         */
        static String[] images;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(cols);
            for (String image : images) c.addRow(new Object[]{image});
            return c;
        }
        /**
         * Every insert reports row 1 under the given URI, whatever values it is handed.
         */
        public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "1"); }
        public String getType(Uri u) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Answers the screen's permission request as the system's dialog does. */
    private static void answer(ShadowActivity sa, String permission, int result) {
        // The permission request shows up as a started activity. Its first requested name must
        // match, and then a result is fed back carrying that name and the given grant value.
        Intent ask = sa.getNextStartedActivity();
        assertEquals(permission, ask.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
        sa.receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES,
                new String[]{permission}).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    @Test
    public void takesPicksCompressesAndRemovesPhotos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered under the media store authority so that image queries made while picking
        // reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Host host = Robolectric.setupActivity(Host.class);
        Photos f = new Photos();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        ShadowActivity sa = shadowOf(host);
        // Capture files are expected under myImage on external storage, which only works while the
        // mounted state set above holds.
        String dir = Environment.getExternalStorageDirectory() + "/myImage/";

        f.requestCameraAccess();
        // The first request is denied and only toasts; the second is granted and starts the
        // capture intent.
        answer(sa, Manifest.permission.CAMERA, PERMISSION_DENIED);
        assertEquals("应用没有拍照权限，请授权！", ShadowToast.getTextOfLatestToast());
        f.requestCameraAccess();
        answer(sa, Manifest.permission.CAMERA, PERMISSION_GRANTED);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, sa.getNextStartedActivity().getAction());
        // fileName is chosen when the capture starts, and the directory must already exist by
        // then.
        assertTrue(f.fileName.startsWith(dir) && new File(dir).isDirectory());

        String big = dir + "big.jpg", done = dir + "a_new.jpg";
        // A 1200-pixel square picture to be shrunk, and a 60-pixel one that already fills a slot.
        Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(big));
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(done));
        // small.jpg is listed but never written, so only the first listed image exists on disk.
        Media.images = new String[]{big, dir + "small.jpg"};
        // The array stands for the fragment's current slots: done fills one, null leaves one open,
        // and the picker is allowed 1 pick.
        f.requestPictureAccess(new String[]{done, null});
        answer(sa, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_GRANTED);
        Intent pick = sa.getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("count", 0));

        SelectPhotoActivity select = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        GridView grid = (GridView) select.findViewById(R.id.gv_photos);
        // Both cells are tapped, but only the first cell's file comes back, placed after the slot
        // that was kept.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        select.findViewById(R.id.btn_done).performClick();
        String[] slots = shadowOf(select).getResultIntent().getStringArrayExtra("pic_list");
        assertArrayEquals(new String[]{done, big}, slots);

        AddPhotosGridView own = f.getView().findViewById(R.id.gv_photos);
        // Showing the slots starts compression in the background, so zipped is filled later.
        f.showPictrues(own, slots, new ArrayList<String>());
        assertEquals(big, own.getItemAtPosition(1));
        // Glide shows each picture in its cell once the grid is laid out and the file is read.
        BooleanSupplier shown = () -> own.getChildCount() == 2 && ((ImageView) own.getChildAt(0)).getDrawable() != null
                && ((ImageView) own.getChildAt(1)).getDrawable() != null;
        // Waits up to 1000 rounds for both the callback and the two drawables. The sleep lets
        // worker threads progress, and idleFor runs the main looper with its clock moved forward.
        for (int i = 0; i < 1000 && (f.zipped == null || !shown.getAsBoolean()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(shown.getAsBoolean());
        assertEquals(done, f.zipped[0]);
        // The kept file comes back in slot 0 under its own path. The path in slot 1 decodes to 600
        // pixels wide, half of the 1200 written.
        assertEquals(600, BitmapFactory.decodeStream(new FileInputStream(f.zipped[1])).getWidth());
        // a file that is no picture is not compressed: its slot comes back empty
        new FileOutputStream(dir + "bad.jpg").write(1);
        // Cleared so that the wait below sees only this run's callback.
        f.zipped = null;
        f.showPictrues(own, new String[]{dir + "bad.jpg"}, new ArrayList<String>());
        for (int i = 0; i < 500 && f.zipped == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(f.zipped[0]);

        // removePic only opens a dialog; the callback runs with the position once the positive
        // button is pressed and the looper has run.
        f.removePic(1);
        assertEquals(-1, f.removed);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, f.removed);

        // With the camera already granted, no request intent is started, so the storage check is
        // reached at once and shows its toast.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        f.requestCameraAccess();
        assertEquals("存储卡不可用", ShadowToast.getTextOfLatestToast());
    }
}

package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.luck.picture.lib.PictureSelectorActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class UserActivityTest extends JobTest {

    private static ActivityController<UserActivity> open() throws Exception {
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        photo("IMG_1.png", 32, 32);
        photo("IMG_2.png", 48, 24);
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class, new Intent()).setup();
        idle();
        return c;
    }

    /** The phone's media store as the gallery reads it: the media provider's files table, in SQLite. */
    public static class PhoneMedia extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                    + " media_type INTEGER, bucket_id INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER,"
                    + " duration INTEGER, _size INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.getPathSegments().contains("thumbnails")) {
                return new MatrixCursor(projection); // the phone keeps no thumbnails
            }
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        /** The gallery's paged queries (Android 11 and up) put their LIMIT clause in the arguments. */
        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            String order = args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER);
            String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            return query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                    args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                    limit == null ? order : order + " LIMIT " + limit);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try (Cursor c = db.query("files", new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
                if (!c.moveToFirst()) {
                    throw new FileNotFoundException(uri.toString());
                }
                return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A PNG of this size (noise, so over the gallery's 1 KB floor) in the phone's camera folder, in the media store. */
    private static void photo(String name, int width, int height) throws Exception {
        BufferedImage noise = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(width);
        for (int i = 0; i < width * height; i++) {
            noise.setRGB(i % width, i / width, random.nextInt());
        }
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
        ImageIO.write(noise, "png", image);
        ContentValues row = new ContentValues();
        row.put("_data", image.getPath());
        row.put("_display_name", name);
        row.put("mime_type", "image/png");
        row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        row.put("bucket_id", 1);
        row.put("bucket_display_name", "Camera");
        row.put("width", width);
        row.put("height", height);
        row.put("duration", 0);
        row.put("_size", image.length());
        row.put("date_added", image.lastModified() / 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
    }

    /**
     * Taps the avatar; in the gallery that opens, ticks the picture at index of the grid (after its camera
     * cell) and confirms, or backs out when index is -1; the gallery's result goes back to the profile.
     */
    private static void pickAvatar(ActivityController<UserActivity> c, int index) throws Exception {
        c.get().findViewById(R.id.avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(909, pick.requestCode);
        c.pause().stop();
        PictureSelectorActivity gallery = start(PictureSelectorActivity.class, pick.intent);
        RecyclerView grid = gallery.findViewById(R.id.picture_recycler);
        await(() -> grid.getAdapter().getItemCount() == 3); // the camera cell and the two photos
        if (index < 0) {
            gallery.findViewById(R.id.picture_right).performClick();
        } else {
            rows(grid).get(index + 1).findViewById(R.id.btnCheck).performClick();
            allowPictureTap();
            gallery.findViewById(R.id.picture_tv_ok).performClick();
        }
        await(gallery::isFinishing);
        shadowOf(c.get()).receiveResult(pick.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        c.restart().resume();
        idle();
    }

    private static Map<String, Object> me() {
        return table("users").get(0);
    }

    @Test
    public void savesANewNicknameAndAPickedAvatar() throws Exception {
        loginAs("zhanggz", "123456");
        ActivityController<UserActivity> c = open();
        EditText nickname = c.get().findViewById(R.id.nickname);
        assertEquals("张工长", nickname.getText().toString());
        nickname.setText("张师傅");

        int uploads = table("images").size();
        pickAvatar(c, 1);
        List<Map<String, Object>> images = table("images");
        assertEquals(uploads + 1, images.size());
        BufferedImage uploaded = ImageIO.read(new URL((String) images.get(images.size() - 1).get("url")));
        assertEquals(32, uploaded.getWidth()); // the older photo, second in the grid: the one ticked
        assertEquals(32, uploaded.getHeight());

        c.get().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张师傅", me().get("nickname"));
        assertEquals(images.get(images.size() - 1).get("url"), me().get("avatar"));
    }

    @Test
    public void anEmptyNicknameOrACancelledPickChangesNothing() throws Exception {
        loginAs("zhanggz", "123456");
        ActivityController<UserActivity> c = open();
        Object avatar = me().get("avatar");
        int uploads = table("images").size();

        pickAvatar(c, -1);
        assertEquals(uploads, table("images").size());

        ((EditText) c.get().findViewById(R.id.nickname)).setText("");
        c.get().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!"".equals(me().get("nickname")));
        assertEquals(avatar, me().get("avatar"));
    }
}

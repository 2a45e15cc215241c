package com.elvotec.androidcar.ui.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.elvotec.androidcar.JobTest;
import com.elvotec.androidcar.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class UserActivityTest extends JobTest {

    private static ActivityController<UserActivity> open() {
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class, new Intent()).setup();
        idle();
        return c;
    }

    /** Taps the avatar, and PictureSelector comes back with this result as it does after a pick. */
    private static void pickAvatar(ActivityController<UserActivity> c, int resultCode, Intent result) throws Exception {
        c.get().findViewById(R.id.avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(c.get()).getNextStartedActivityForResult();
        assertEquals(909, pick.requestCode);
        c.pause().stop();
        shadowOf(c.get()).receiveResult(pick.intent, resultCode, result);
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

        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setMimeType("image/png");
        media.setCompressed(true);
        media.setCompressPath(image.getPath());
        int uploads = table("images").size();
        pickAvatar(c, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        List<Map<String, Object>> images = table("images");
        assertEquals(uploads + 1, images.size());
        assertEquals("image/png", images.get(images.size() - 1).get("mime"));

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

        pickAvatar(c, Activity.RESULT_CANCELED, null);
        assertEquals(uploads, table("images").size());

        ((EditText) c.get().findViewById(R.id.nickname)).setText("");
        c.get().findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!"".equals(me().get("nickname")));
        assertEquals(avatar, me().get("avatar"));
    }
}

/*
 * Drives MainActivity's update flow by editing the server's single version row before opening the
 * activity: the version, whether the update is forced, and the download path. A newer version
 * opens a prompt, or with enforce 1 starts the download at once. The download finishes on another
 * thread, so awaitStarted polls the main looper until an intent appears. When install permission
 * is missing, the app asks for it first and sends the install intent on the result.
 */
package com.elvotec.androidcar.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.elvotec.androidcar.JobTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: MainActivity's version check, the update prompt, the download and the install intent. */
public class VersionUpdateTest extends JobTest {

    /**
     * Rewrites row 0 in place, so the next version check the app makes sees the new values.
     */
    private static void serverVersion(String newversion, int enforce, String downloadurl) {
        Map<String, Object> row = table("version").get(0);
        row.put("newversion", newversion);
        row.put("enforce", enforce);
        row.put("downloadurl", downloadurl);
    }

    /**
     * Sets what the package manager answers about installing packages; false makes the app ask
     * through settings before installing.
     */
    private static void canInstall(boolean allowed) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(allowed);
    }

    private static MainActivity openMain() {
        loginAs("zhanggz", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        idle();
        return main;
    }

    /** Runs the main looper until the activity starts something (the download ends on OkHttp's thread). */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds, before failing.
        for (int i = 0; i < 200; i++) {
            idle();
            Intent started = next(activity);
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing was started");
    }

    private static void assertInstalls(Intent install) throws Exception {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.elvotec.androidcar.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The download is saved as app.apk in the app's external files directory; an APK is a ZIP
        // file, so its first two bytes must be P and K.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "app.apk");
        byte[] bytes = Files.readAllBytes(apk.toPath());
        assertEquals('P', bytes[0]);
        assertEquals('K', bytes[1]);
        assertEquals("下载完成，正在安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndInstallsTheDownload() throws Exception {
        serverVersion("1.0.1", 0, "/download/app.apk");
        canInstall(true);
        MainActivity main = openMain();

        String content = (String) table("version").get(0).get("content");
        assertEquals("[版本更新, " + content + ", 以后再说, 立即更新]", texts(dialog()).toString());
        withText(dialog(), "立即更新").performClick(); // not idled: the download is still running
        assertEquals("开始下载新版本…", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(dialog()).contains("正在下载"));

        assertInstalls(awaitStarted(main));
    }

    @Test
    public void aForcedUpdateDownloadsAtOnceAndAsksForTheInstallPermissionFirst() throws Exception {
        serverVersion("1.1.0", 1, "/download/app.apk");
        canInstall(false);
        MainActivity main = openMain();
        assertEquals("开始下载新版本…", ShadowToast.getTextOfLatestToast());

        Intent ask = awaitStarted(main);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask.getAction());
        assertEquals("package:com.elvotec.androidcar", ask.getDataString());
        // Answering the settings request with RESULT_OK makes the app go on to the install intent.
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        assertInstalls(next(main));
    }

    @Test
    public void theSameOrNoVersionOffersNothing() {
        // A version equal to the app's opens no dialog; an empty version opens none either, even
        // with enforce 1, and no download toast shows.
        serverVersion("1.0.0", 0, "/download/app.apk");
        openMain();
        assertNull(ShadowDialog.getLatestDialog());

        serverVersion("", 1, "/download/app.apk");
        openMain();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionsAreComparedPartByPart() {
        serverVersion("1.1", 0, "/download/app.apk"); // newer than the app's 1.0.0
        openMain();
        assertTrue(texts(dialog()).contains("立即更新"));
    }

    @Test
    public void aDownloadThatFailsSaysSo() throws Exception {
        // enforce 1 starts the download without a click, and the path is one the server does not
        // serve.
        serverVersion("1.0.1", 1, "/download-missing/app.apk");
        MainActivity main = openMain();
        // Polls up to 200 times 50 ms for the failure toast, because the failure is reported from
        // the download thread.
        for (int i = 0; i < 200 && !"下载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }
}

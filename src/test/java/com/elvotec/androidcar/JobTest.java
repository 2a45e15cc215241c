package com.elvotec.androidcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvotec.androidcar.dagger.component.DaggerApiComponent;
import com.elvotec.androidcar.dagger.module.ApiModule;
import com.elvotec.androidcar.model.api.MyHttpApis;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.elvotec.androidcar.ui.login.LoginActivity;
import com.elvotec.androidcar.utils.UserManager;
import com.vs.library.utils.SPUtils;

import apistub.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the job tests: the API stand-in runs on the address the app's base_url names, with its
 * seed data, for each test class, and each test starts from that data; the app's network work runs
 * on the test thread and its results arrive when the main looper is idled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static ApiServer server;
    private static Map<String, List<Map<String, Object>>> seed;

    @BeforeClass
    public static void startServer() {
        server = ApiServer.start(8360, new File("stubs/api-server/seed.json"));
        seed = copy(server.tables());
    }

    /** Puts every table of the server back as it was when the class started it (its tests share one server). */
    @Before
    public void restoreServerTables() {
        Map<String, List<Map<String, Object>>> rows = copy(seed);
        server.tables().forEach((name, live) -> {
            live.clear();
            live.addAll(rows.getOrDefault(name, new ArrayList<>()));
        });
    }

    /** A copy of every table, row by row. */
    private static Map<String, List<Map<String, Object>>> copy(Map<String, List<Map<String, Object>>> tables) {
        Map<String, List<Map<String, Object>>> out = new LinkedHashMap<>();
        tables.forEach((name, rows) -> {
            List<Map<String, Object>> copied = new ArrayList<>();
            rows.forEach(r -> copied.add(new LinkedHashMap<>(r)));
            out.put(name, copied);
        });
        return out;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What a test does while the phone cannot reach the server. */
    protected interface Offline {
        void run() throws ReflectiveOperationException;
    }

    /** Stops the stand-in (no network), runs the steps, then starts the stand-in again for the next test. */
    protected static void offline(Offline steps) {
        server.stop();
        try {
            steps.run();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        } finally {
            startServer();
        }
    }

    @Before
    public void setUpApp() throws ReflectiveOperationException {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        allowPictureTap();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** PictureSelector ignores a tap within 0.8 s of real time after the one before; tests tap faster. */
    protected static void allowPictureTap() throws ReflectiveOperationException {
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    /** The phone's last GPS fix, as the location service gives it (none when lat is null). */
    protected static void lastKnownAt(Double lat, Double lng) {
        Location fix = null;
        if (lat != null) {
            fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lng);
            fix.setTime(System.currentTimeMillis());
        }
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    protected static MyHttpApis api() {
        return DaggerApiComponent.builder().apiModule(new ApiModule(RuntimeEnvironment.getApplication())).build().myHttpApis();
    }

    /** Logs in through the app's API and keeps the session as LoginActivity does. */
    protected static UserinfoBean loginAs(String username, String password) {
        UserinfoBean user = api().login(username, password, 1).blockingFirst().getData();
        UserManager.getInstance().saveUser(user);
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).putString("service_tel", user.getServiceTel());
        return user;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on for this many seconds (a tip dialog closes, a delayed step runs). */
    protected static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Idles the main looper until a library's own threads have done this (a gallery or picture load), 5 s at most. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return c.get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** An ended session: after the tip's three seconds the stored token is gone and this screen opens the login. */
    protected static void assertBackToLogin(Activity from) {
        later(3);
        assertNull(SPUtils.getInstance(from).getString("last_token"));
        assertEquals(LoginActivity.class.getName(), next(from).getComponent().getClassName());
    }

    protected static List<Map<String, Object>> table(String name) {
        return server.tables().get(name);
    }

    /** The server's row with this id in a table, or null. */
    protected static Map<String, Object> row(String table, int id) {
        return table(table).stream().filter(r -> ((Number) r.get("id")).intValue() == id).findFirst().orElse(null);
    }

    /** The server's tokens row of this token. */
    protected static Map<String, Object> token(String token) {
        return table("tokens").stream().filter(t -> t.get("token").equals(token)).findFirst().get();
    }

    /** Every visible text under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The text of the TextView with this id under a view (a row of a list, a dialog's window). */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with this id on a screen. */
    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The first visible view under root whose text is text (a dialog: dialog.getWindow().getDecorView()). */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view with this text, or the nearest clickable parent of it, and idles. */
    public static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text + " in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** The window of the dialog (QMUI dialog, bottom sheet or picker) shown last, or null when none is showing. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** A finger down and up at x, y on the view (for views that react to touches, not clicks), then idles. */
    public static void tapAt(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the tab at index of a QMUITabSegment with a finger (down and up). */
    public static void tapTab(QMUITabSegment segment, int index) {
        tapAt(views(segment, QMUITabView.class).get(index), 1, 1);
    }

    /** Pulls the list down, as the finger does on the SwipeRefreshLayout, and idles. */
    public static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    /**
     * Lays the list out and taps the first swipe action of the row at position, as
     * QMUIRVItemSwipeAction does when the row was swiped open and its action tapped.
     */
    public static void swipeAction(androidx.recyclerview.widget.RecyclerView list, int position) {
        try {
            com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction swipe = null;
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                if (list.getItemDecorationAt(i) instanceof com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction) {
                    swipe = (com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction) list.getItemDecorationAt(i);
                }
            }
            java.lang.reflect.Field cb = swipe.getClass().getDeclaredField("mCallback");
            cb.setAccessible(true);
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            java.lang.reflect.Field actions = com.qmuiteam.qmui.recyclerView.QMUISwipeViewHolder.class.getDeclaredField("mSwipeActions");
            actions.setAccessible(true);
            Object wrapper = ((List<?>) actions.get(holder)).get(0);
            java.lang.reflect.Field action = wrapper.getClass().getDeclaredField("action");
            action.setAccessible(true);
            ((com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction.Callback) cb.get(swipe)).onClickAction(swipe, holder,
                    (com.qmuiteam.qmui.recyclerView.QMUISwipeAction) action.get(wrapper));
            idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The rows of a list after scrolling it to its end: the list is laid out tall enough to bind
     * every row (the last bound row asks for the next page, as scrolling down does).
     */
    public static List<View> rows(androidx.recyclerview.widget.RecyclerView list) {
        for (int pass = 0; pass < 3; pass++) {
            layOutTall(list);
            idle();
        }
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** Lays a list out on a screen tall enough to bind every row it holds now; idles nothing. */
    public static void layOutTall(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    /** The first of rows(list) that shows this text. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (View row : rows(list)) {
            if (withText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The text of the view with this id in each row a list shows. */
    public static List<String> column(androidx.recyclerview.widget.RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(text(row, id));
        }
        return out;
    }

    /** Every view of this type under root (root included), in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }
}

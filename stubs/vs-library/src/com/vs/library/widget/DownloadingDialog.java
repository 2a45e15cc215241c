/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A dialog that downloads one URL (the app's update package) and shows the progress. The file is
 * written straight into the app's external files dir (its cache dir when there is no external
 * storage), roots that the app's FileProvider shares. Showing the dialog starts the download; when
 * it ends the dialog dismisses itself and the listener hears about it on the main thread.
 */
public class DownloadingDialog extends Dialog {

    private static OkHttpClient sClient;

    private final AppCompatActivity mActivity;
    private final String mUrl;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ProgressBar mProgressBar;
    private final TextView mPercentView;
    private OnDownloadingListener mListener;
    private boolean mStarted;
    private int mLastPercent = -1;

    public interface OnDownloadingListener {
        /** The complete file, on the main thread. */
        void onDownloadSuccess(File file);

        /** The download could not be completed, on the main thread. */
        void onDownloadFailed();
    }

    public DownloadingDialog(AppCompatActivity activity, String url) {
        super(activity);
        mActivity = activity;
        mUrl = url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int pad = dp(20);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);

        TextView title = new TextView(activity);
        title.setText("正在下载");
        title.setTextColor(0xFF222222);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        LinearLayout.LayoutParams barLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barLp.topMargin = dp(16);
        root.addView(mProgressBar, barLp);

        mPercentView = new TextView(activity);
        mPercentView.setText("0%");
        mPercentView.setTextColor(0xFF666666);
        mPercentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mPercentView.setGravity(Gravity.END);
        LinearLayout.LayoutParams pctLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pctLp.topMargin = dp(6);
        root.addView(mPercentView, pctLp);

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setDownloadingListener(OnDownloadingListener listener) {
        mListener = listener;
    }

    /** Shows the dialog; the first call starts the download. */
    @Override
    public void show() {
        super.show();
        if (!mStarted) {
            mStarted = true;
            startDownload();
        }
    }

    private void startDownload() {
        final File target;
        final Request request;
        try {
            HttpUrl url = HttpUrl.get(mUrl);
            target = targetFile(url);
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) { // a null or malformed URL
            finish(null);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File result = null;
                try {
                    result = save(response, target);
                } catch (IOException e) {
                    result = null;
                } finally {
                    response.close();
                }
                finish(result);
            }
        });
    }

    /** Runs on OkHttp's background thread. */
    private File save(Response response, File target) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            return null;
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File part = new File(target.getPath() + ".part");
        long total = body.contentLength();
        long done = 0;
        boolean ok = false;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            postProgress(total <= 0 ? -1 : 0);
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    postProgress((int) (done * 100 / total));
                }
            }
            out.flush();
            ok = true;
        } finally {
            if (!ok) {
                part.delete();
            }
        }
        if (target.exists() && !target.delete()) {
            part.delete();
            return null;
        }
        if (!part.renameTo(target)) {
            part.delete();
            return null;
        }
        return target;
    }

    /** percent -1: the size is unknown. Only changes are posted. */
    private void postProgress(final int percent) {
        if (percent == mLastPercent) {
            return;
        }
        mLastPercent = percent;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (percent < 0) {
                    mProgressBar.setIndeterminate(true);
                    mPercentView.setText("");
                } else {
                    mProgressBar.setIndeterminate(false);
                    mProgressBar.setProgress(percent);
                    mPercentView.setText(percent + "%");
                }
            }
        });
    }

    /** Dismisses the dialog and reports on the main thread; file null means failure. */
    private void finish(final File file) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    try {
                        dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // the activity's window is already gone
                    }
                }
                if (mListener == null) {
                    return;
                }
                if (file != null) {
                    mListener.onDownloadSuccess(file);
                } else {
                    mListener.onDownloadFailed();
                }
            }
        });
    }

    /** The last path segment of the URL (made file-name safe), in the shared files root. */
    private File targetFile(HttpUrl url) {
        File dir = mActivity.getExternalFilesDir(null);
        if (dir == null) {
            dir = mActivity.getCacheDir();
        }
        String name = "";
        List<String> segments = url.pathSegments();
        if (!segments.isEmpty()) {
            name = segments.get(segments.size() - 1).replaceAll("[^A-Za-z0-9._-]", "_");
        }
        if (name.length() == 0 || name.startsWith(".")) {
            name = "update.apk";
        }
        return new File(dir, name);
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }
}

/*
 * Checks a VersionBean, downloads a new APK and hands it to the system installer. checkVersion
 * either downloads at once or asks first through a prompt; downloadAPP shows a DownloadingDialog
 * and on success installs, or on Android O and later first opens the unknown-sources settings
 * screen when install permission is missing. In that case the hosting activity must pass
 * onActivityResult to notifyActivityResultChange, which installs the saved file. The activity and
 * downloaded file are kept in singleton fields between these calls.
 */
package com.elvotec.androidcar.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.VersionBean;
import com.vs.library.widget.DownloadingDialog;
import com.vs.library.widget.PromptDialog;

import java.io.File;

public class VesionControlHelper {

    /**
     * Replaced on each checkVersion; every toast, dialog and install uses the latest activity.
     */
    private AppCompatActivity mActivity;
    /**
     * Saved so the install can resume after the permission screen returns.
     */
    private File mInstallFile;

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    private VesionControlHelper() {
    }


    private static class SingletonInstance {

        /**
         * Created on first getInstance call through the holder class.
         */
        private static final VesionControlHelper INSTANCE = new VesionControlHelper();
    }

    public static VesionControlHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }


    /**
     * 执行版本检查
     *
     * @param mActivity
     * @param versionBean
     */
    public void checkVersion(AppCompatActivity mActivity, VersionBean versionBean, boolean isAuto) {
        this.mActivity = mActivity;
        if (versionBean.isUpgrade()) {
            // An enforce value of 1 starts the download with no prompt; any other value asks
            // first.
            if (versionBean.getEnforce() == 1) {
                downloadAPP(versionBean.getDownloadurl());
            }
            else {
                showCheckVersion(versionBean.getDownloadurl(), "版本更新", versionBean.getContent());
            }
        }
        else {
            // Automatic checks stay silent when already up to date; only manual checks show the
            // toast.
            if (!isAuto) {
                showToast(R.string.version_new);
            }

        }
    }


    private void showCheckVersion(String url, String title, String content) {
        // This overload leaves the prompt closable by outside touch and Back; cancelling does
        // nothing.
        DialogHelper.showPromptDiolag(mActivity, title, content, mActivity.getString(R.string.version_confirm), mActivity.getString(R.string.version_cancel), new PromptDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View view) {

            }

            @Override
            public void onConfirmClick(View view) {
                downloadAPP(url);
            }
        });
    }

    private void downloadAPP(String url) {

        showToast(R.string.version_start_download);
        // The dialog downloads the url itself and reports through the listener set below.
        DownloadingDialog mDownloadingDialog=new DownloadingDialog(mActivity,url);
        mDownloadingDialog.setDownloadingListener(new DownloadingDialog.OnDownloadingListener() {
            @Override
            public void onDownloadSuccess(File file) {
                mInstallFile = file;
                //如果是Android 8.0以上版本，需要跳转的应用安装权限界面
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Install goes ahead directly only if the app may already install packages.
                    if (mActivity.getPackageManager().canRequestPackageInstalls()) {
                        installAPP(file);
                    } else {
                        //请求安装未知应用来源的权限
                        Uri uri = Uri.parse("package:" + mActivity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                        // Request code 1000 is the value notifyActivityResultChange checks for.
                        mActivity.startActivityForResult(intent, 1000);
                    }
                } else {
                    installAPP(file);
                }
            }

            @Override
            public void onDownloadFailed() {
                showToast(R.string.version_download_failed);
            }
        });
        mDownloadingDialog.show();

    }


    /*安装新版本*/
    private void installAPP(File mFile) {
        // Returns quietly when no download has finished, e.g. a result arriving before any
        // download.
        if (mFile == null) {
            return;
        }
        showToast(R.string.version_download_success);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //Android 7.0及以上需通过FileProvider获取Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces any flags, then the read and write grants let the installer open
            // the content Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match a FileProvider registered under package name plus
            // ".fileProvider", or getUriForFile throws IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", mFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mActivity.startActivity(intent);
    }

    private void showToast(int stringId) {
        Toast.makeText(mActivity, mActivity.getString(stringId), Toast.LENGTH_SHORT).show();
    }


    private void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    public void notifyActivityResultChange(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled settings screen, leaves the file uninstalled.
        if (requestCode == 1000 && resultCode == AppCompatActivity.RESULT_OK) {
            installAPP(mInstallFile);
        }
    }
}

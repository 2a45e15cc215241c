/*
 * Shows and edits the signed-in user's profile: a nickname field plus an avatar image that can be
 * replaced from the gallery. On start, initData reads the stored token and asks UserPresenter for
 * the profile, which returns through onUserInfo to fill the screen. Tapping the avatar or the
 * upload icon opens the picker; the chosen file is read into a bitmap, sent as a base64 PNG
 * through uploadImg, and the returned address becomes the new avatar. Save sends the token, the
 * current avatarUrl and the nickname text together. The token and avatarUrl fields are shared by
 * all of these steps.
 */
package com.elvotec.androidcar.ui.main.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elvotec.androidcar.App;
import com.elvotec.androidcar.R;
import com.elvotec.androidcar.model.bean.UserinfoBean;
import com.elvotec.androidcar.utils.GlideEngine;
import com.elvotec.androidcar.utils.JudgeNetAndGPS;
import com.vs.library.base.BaseMvpActivity;
import com.vs.library.network.Base64;
import com.vs.library.utils.SPUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import org.json.JSONException;

public class UserActivity extends BaseMvpActivity<UserPresenter> implements UserView {
    private static int REQUEST_CAMERA_1 = 1;//相机拍照请求码
    private static int REQUEST_CAMERA_2 = 2;//相机拍照请求码
    @BindView(R.id.common_title_bar)
    Toolbar commonTitleBar;
    @BindView(R.id.btn_save)
    QMUIRoundButton btnSave;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.avatar)
    QMUIRadiusImageView avatar;
    @BindView(R.id.uploadBtn)
    ImageView uploadBtn;

    /**
     * Read from shared preferences under "last_token" and passed as the first argument of every
     * presenter call.
     */
    private String token;
    /**
     * Address sent as the avatar on save; set from the loaded profile and replaced by each
     * successful upload.
     */
    private String avatarUrl;

    @Override
    public int setContentLayout() {
        return R.layout.activity_user;
    }

    @Override
    public void initInject() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .keyboardEnable(false)
                .navigationBarEnable(false)
                .init();
        commonTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever avatarUrl holds at the moment of the click: the profile value, an
                // uploaded address, or null if the profile had none or has not arrived yet.
                mPresenter.UserSave(token, avatarUrl, nickname.getText().toString());
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_File();
            }
        });
        uploadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_File();
            }
        });
        // Loaded once: a reload on the return from the picker overwrote the uploaded avatar.
        token = SPUtils.getInstance(getContext()).getString("last_token");
        // The reply comes back later through onUserInfo; until then the nickname field is empty
        // and avatarUrl is null.
        mPresenter.UserInfo(token);
    }

    /**
     * This runs every time the screen returns to the front. The token is reread each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = SPUtils.getInstance(getContext()).getString("last_token");
        // Only resets the "IsPos" flag when location services are off; nothing in this class sets
        // it back to true.
        if (!JudgeNetAndGPS.isLocationEnabled(getContext())) {
            SPUtils.getInstance(getContext()).putBoolean("IsPos", false);
        }
    }

    @Override
    public void onUserInfo(UserinfoBean data) throws JSONException {
        updateData(data);
    }

    @Override
    public void onUserSave(String data) throws JSONException {
        // The toast shows the message text from the server's save reply.
        showToast(data);
    }

    private void updateData(UserinfoBean data) {
        if (data != null) {
            nickname.setText(data.getNickname());
            if (data.getAvatar() != null) {
                Glide.with(getContext()).load(data.getAvatar()) // 加载图片
                        .centerCrop()
                        .placeholder(R.color.md_white)
                        .into(avatar); // 图片要展示的地方
            }

            // Assigned even when getAvatar() is null, so a profile without an avatar leaves
            // avatarUrl null; only the image load is skipped.
            avatarUrl = data.getAvatar();
        }
    }

    /**
     * Exactly one image; compression is on but files under 100 KB are left as they are. The pick
     * returns through onActivityResult with request code 909.
     */
    private void photo_File() {
        //从相册选择图片
        PictureSelector.create(UserActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 可选择图片的数量
                .minSelectNum(1)// 最小选择数量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .compress(true)// 是否压缩开启压缩，不压缩返回原图
                .previewImage(true)// 是否可预览图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(909);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick fails this check and leaves the avatar and avatarUrl unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 909:
                    // Only the first item is uploaded; maxSelectNum(1) makes it the sole
                    // selection.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Log.d("sss", selectList.toString());
                    UploadImg(selectList.get(0));
                    break;
                // Handled exactly like 909, though no call in this class starts a request with
                // 188.
                case 188:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    UploadImg(selectList1.get(0));
                    break;
            }

        }
    }

    /**
     * Picks the file path, decodes it and starts the upload; the reply arrives later in
     * onUploadImg. Returns false only when the chosen file does not exist; a read or decode error
     * is printed and the method still returns true.
     */
    public boolean UploadImg(LocalMedia media) {
        String uploadPath = "";
        // Compressed picks are read from their compressed copy; any other pick falls back to the
        // cut path.
        if (media.isCompressed()) {
            uploadPath = media.getCompressPath();
        } else {
            uploadPath = media.getCutPath();
        }

        File localFile = new File(uploadPath);
        if (!localFile.exists()) {
            return false;
        }
        try {
            FileInputStream fis = new FileInputStream(localFile);
            // 读取数据生成Bitmap
            Bitmap imgBitmap = BitmapFactory.decodeStream(fis);
            fis.close();
            // The server receives a data URI: this fixed prefix followed by the base64 text of
            // the PNG that bitmapToString encodes.
            mPresenter.uploadImg(token, "data:image/png;base64," + bitmapToString(imgBitmap));
        } catch (Exception pE) {
            pE.printStackTrace();

        }
        Log.d("media", uploadPath);
        return true;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect. Base64 turns every 3 bytes into 4
     * characters: a 30,000-byte PNG becomes a 40,000-character string.
     */
    public String bitmapToString(Bitmap bitmap) {
        //bitmap转为base64
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.getEncoder().encodeToString(bytes);
    }

    @Override
    public void onUploadImg(String data) throws JSONException {
        if (data != null) {
            avatarUrl = data;
            Glide.with(getContext()).load(data) // 加载图片
                    .centerCrop()
                    .placeholder(R.color.md_white)
                    .into(avatar); // 图片要展示的地方

        }
    }
}

/*
 * Builds the look of the picture selector as a PictureParameterStyle filled from app resources.
 * One static method creates a style, turns off the counter and status-bar font options, sets
 * colours and icons for the title bar, album list, bottom bar, preview and original-image
 * controls, and returns it. The app's theme colour is reused for the status bar, the title bar and
 * the navigation bar, so those three stay in step.
 */
package com.elvotec.androidcar.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.luck.picture.lib.style.PictureParameterStyle;
import com.elvotec.androidcar.R;

/**
 * Holds no state; its only member is the static factory below.
 */
public class PictureUtils {


    /**
     * Needs a Context because every colour is read from resources; the drawable and mipmap fields
     * store resource ids, not loaded images. Colours come either from getResources().getColor or
     * from ContextCompat.getColor, both looking up the same resource table. The three boolean
     * style flags are all false, so the selector uses neither the numbered check marks nor the
     * completed-count text.
     */
    public static PictureParameterStyle getDefaultStyle(Context mContext) {
        // 相册主题
        PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
        // 是否改变状态栏字体颜色(黑白切换)
        mPictureParameterStyle.isChangeStatusBarFontColor = false;
        // 是否开启右下角已完成(0/9)样式
        mPictureParameterStyle.isOpenCompletedNumStyle = false;
        // 是否开启类似微信那样的选中数字效果 (仅仅针对显示选中数量样式)
        mPictureParameterStyle.isOpenCheckNumStyle = false;
        //状态栏背景色
        mPictureParameterStyle.pictureStatusBarColor = mContext.getResources().getColor(R.color.colorPrimary);
        //相册列表标题栏背景色
        mPictureParameterStyle.pictureTitleBarBackgroundColor = mContext.getResources().getColor(R.color.colorPrimary);
        //相册列表标题栏右侧上拉箭头
        mPictureParameterStyle.pictureTitleUpResId = R.drawable.picture_icon_arrow_up;
        //相册列表标题栏右侧下拉箭头
        mPictureParameterStyle.pictureTitleDownResId = R.drawable.picture_icon_arrow_down;
        //相册文件夹列表选中图标
        mPictureParameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        //相册返回箭头
        mPictureParameterStyle.pictureLeftBackIcon = R.mipmap.ic_back_white;
        //标题栏字体颜色
        mPictureParameterStyle.pictureTitleTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        //相册右侧取消按钮字体颜色
        mPictureParameterStyle.pictureCancelTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        //相册列表勾选图片样式
        mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        //相册列表底下预览文字背景色
        mPictureParameterStyle.pictureBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
        // 选择图片样式0/9
        mPictureParameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // 相册列表底下预览文字色值(预览按钮可点击时的色值)
        mPictureParameterStyle.picturePreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        // 相册列表底下预览文字色值(预览按钮不可点击时的色值)
        mPictureParameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 相册列表底下完成文字色值(按钮可点击时的色值)
        mPictureParameterStyle.pictureCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_fa632d);
        // 相册列表底下完成文字色值(按钮不可以点击时的色值)
        mPictureParameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(mContext, R.color.picture_color_white);
        // 预览界面底部背景色
        mPictureParameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(mContext, R.color.picture_color_grey);
        // 外部预览界面删除按钮样式
        mPictureParameterStyle.pictureExternalPreviewDeleteStyle = R.drawable.picture_icon_delete;
        // 原图按钮勾选效果样式
        mPictureParameterStyle.pictureOriginalControlStyle = R.drawable.picture_original_wechat_checkbox;
        // 原图文字颜色
        mPictureParameterStyle.pictureOriginalFontColor = ContextCompat.getColor(mContext, R.color.white);
        // 外部预览界面是否显示删除按钮
        mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = true;
        //底部导航条背景色
        mPictureParameterStyle.pictureNavBarColor = mContext.getResources().getColor(R.color.colorPrimary);
        // A new object is built on each call, so a caller can change fields without affecting
        // other callers.
        return mPictureParameterStyle;
    }

}

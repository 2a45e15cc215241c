package com.elvotec.androidcar.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.vs.library.widget.PromptDialog;

public class DialogHelper {

    /**
     * 显示提示dialog
     *
     * @param context
     * @param titleStr
     * @param message
     * @param confirm_str
     * @param cancel_str
     * @param isSingle
     * @param outside
     * @param listener
     */
    public static void showPromptDiolag(Context context, String titleStr, String message, String confirm_str, String cancel_str, boolean isSingle, boolean outside, PromptDialog.OnDialogClickListener listener) {
        PromptDialog mPromptDialog = new PromptDialog(context);
        mPromptDialog.setTitle(titleStr)
                .setConfirm(confirm_str)
                .setCancel(cancel_str)
                .setMessage(message);
        if (isSingle) {
            mPromptDialog.setSingle();
        }
        mPromptDialog.setCanceledOnTouchOutside(outside);
        mPromptDialog.setOnDialogClickListener(listener);
        //禁止touch外围时和阻止back按钮取消Dialog
        if (!outside) {
            mPromptDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK //监听按键  
                            && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false; //默认返回 false
                    }

                }
            });
        }
        mPromptDialog.show();
    }

    /**
     * 显示提示dialog
     *
     * @param context
     * @param titleStr
     * @param message
     * @param confirm_str
     * @param cancel_str
     * @param outside
     * @param listener
     */
    public static void showPromptDiolag(Context context, String titleStr, String message, String confirm_str, String cancel_str, boolean outside, PromptDialog.OnDialogClickListener listener) {
        showPromptDiolag(context, titleStr, message, confirm_str, cancel_str, false, outside, listener);
    }


    /**
     * 显示提示dialog，默认Touch外围和点击Back键时允许关闭Dialog
     *
     * @param context
     * @param titleStr
     * @param message
     * @param confirm_str
     * @param cancel_str
     * @param listener
     */
    public static void showPromptDiolag(Context context, String titleStr, String message, String confirm_str, String cancel_str, PromptDialog.OnDialogClickListener listener) {
        showPromptDiolag(context, titleStr, message, confirm_str, cancel_str, false, true, listener);
    }

    /**
     * 显示提示dialog，默认Touch外围和点击Back键时允许关闭Dialog
     *
     * @param context
     * @param titleStr
     * @param message
     * @param listener
     */
    public static void showPromptDiolag(Context context, String titleStr, String message, PromptDialog.OnDialogClickListener listener) {
        showPromptDiolag(context, titleStr, message, "", "", false, true, listener);
    }

    /**
     * 显示提示dialog，默认Touch外围和点击Back键时允许关闭Dialog
     *
     * @param context
     * @param titleStr
     * @param message
     * @param isSingle
     * @param listener
     */
    public static void showPromptDiolag(Context context, String titleStr, String message, boolean isSingle, PromptDialog.OnDialogClickListener listener) {
        showPromptDiolag(context, titleStr, message, "", "", isSingle, true, listener);
    }

    /**
     * 显示提示dialog，默认Touch外围和点击Back键时允许关闭Dialog
     *
     * @param context
     * @param message
     * @param listener
     */
    public static void showPromptDiolag(Context context, String message, PromptDialog.OnDialogClickListener listener) {
        showPromptDiolag(context, "", message, listener);
    }
}

/*
 * Stand-in for the app's base library com.vs.library, written from the app's call sites.
 */
package com.vs.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog built in code: an optional title, a message, and cancel / confirm buttons
 * ("取消" / "确定" unless other texts are given). Either button dismisses the dialog and then tells
 * the {@link OnDialogClickListener}.
 */
public class PromptDialog extends Dialog {

    private static final String DEFAULT_CONFIRM = "确定";
    private static final String DEFAULT_CANCEL = "取消";

    private final TextView mTitleView;
    private final TextView mMessageView;
    private final TextView mCancelView;
    private final TextView mConfirmView;
    private final View mButtonDivider;
    private OnDialogClickListener mListener;

    public interface OnDialogClickListener {
        void onCancelClick(View view);

        void onConfirmClick(View view);
    }

    public PromptDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(0xFF222222);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(dp(20), dp(20), dp(20), 0);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView, matchWrap());

        mMessageView = new TextView(context);
        mMessageView.setTextColor(0xFF333333);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setPadding(dp(20), dp(20), dp(20), dp(20));
        root.addView(mMessageView, matchWrap());

        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mCancelView = button(context, DEFAULT_CANCEL, 0xFF666666);
        mButtonDivider = new View(context);
        mButtonDivider.setBackgroundColor(0xFFE5E5E5);
        mConfirmView = button(context, DEFAULT_CONFIRM, 0xFFE2211C);
        buttons.addView(mCancelView, weighted());
        buttons.addView(mButtonDivider,
                new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(mConfirmView, weighted());
        root.addView(buttons, matchWrap());

        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelClick(v);
                }
            }
        });
        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(v);
                }
            }
        });

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** An empty or null title shows no title. */
    public PromptDialog setTitle(String title) {
        boolean empty = title == null || title.length() == 0;
        mTitleView.setText(empty ? "" : title);
        mTitleView.setVisibility(empty ? View.GONE : View.VISIBLE);
        return this;
    }

    public PromptDialog setMessage(String message) {
        mMessageView.setText(message == null ? "" : message);
        return this;
    }

    /** An empty or null text keeps "确定". */
    public PromptDialog setConfirm(String confirm) {
        mConfirmView.setText(confirm == null || confirm.length() == 0 ? DEFAULT_CONFIRM : confirm);
        return this;
    }

    /** An empty or null text keeps "取消". */
    public PromptDialog setCancel(String cancel) {
        mCancelView.setText(cancel == null || cancel.length() == 0 ? DEFAULT_CANCEL : cancel);
        return this;
    }

    /** Only the confirm button is left. */
    public PromptDialog setSingle() {
        mCancelView.setVisibility(View.GONE);
        mButtonDivider.setVisibility(View.GONE);
        return this;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    private TextView button(Context context, String text, int color) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setGravity(Gravity.CENTER);
        b.setPadding(0, dp(14), 0, dp(14));
        b.setClickable(true);
        return b;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static LinearLayout.LayoutParams weighted() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }
}

package com.elvotec.androidcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-line text view that shows the given lines in turn, changing every three seconds
 * (the home notice ticker). startPlay shows the first line at once; with a single line nothing
 * rotates. stopPlay, or detaching the view, stops the rotation.
 */
public class SwitchTextView extends AppCompatTextView {
    private static final long SWITCH_INTERVAL = 3000;

    private final List<String> lines = new ArrayList<>();
    private int currentIndex = 0;
    private boolean playing = false;

    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            if (!playing || lines.size() <= 1) {
                return;
            }
            currentIndex = (currentIndex + 1) % lines.size();
            showCurrent(true);
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public SwitchTextView(Context context) {
        super(context);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the lines and starts again from the first one. A null or empty list clears the
     * text and stops.
     */
    public void startPlay(List<String> data) {
        stopPlay();
        lines.clear();
        if (data != null) {
            lines.addAll(data);
        }
        currentIndex = 0;
        if (lines.isEmpty()) {
            setText("");
            return;
        }
        showCurrent(false);
        playing = true;
        if (lines.size() > 1) {
            postDelayed(switchRunnable, SWITCH_INTERVAL);
        }
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(switchRunnable);
    }

    private void showCurrent(boolean animate) {
        String line = lines.get(currentIndex);
        setText(line == null ? "" : line);
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            startAnimation(fadeIn);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume after a detach that happened while playing.
        if (playing && lines.size() > 1) {
            removeCallbacks(switchRunnable);
            postDelayed(switchRunnable, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keep the playing flag, but drop the pending switch so a detached view holds no timer.
        removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }
}

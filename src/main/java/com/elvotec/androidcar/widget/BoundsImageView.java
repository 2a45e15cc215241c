/*
 * Image view that multiplies its picture by gray while pressed and clears the filter when
 * released, reacting on every drawable state change.
 */
package com.elvotec.androidcar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that darkens its picture while it is pressed, so a tappable thumbnail shows the
 * touch.
 */
public class BoundsImageView extends AppCompatImageView {

    public BoundsImageView(Context context) {
        super(context);
    }

    public BoundsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoundsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after the superclass has updated the state, so isPressed reflects the new touch
        // state.
        if (isPressed()) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}

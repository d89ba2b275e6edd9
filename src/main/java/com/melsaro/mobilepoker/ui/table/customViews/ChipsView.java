/*
 * A TextView that shows a chips amount and can slide toward another view's centre or in from it.
 * Both moves compute a centre-to-centre offset in window coordinates. Each then runs a 400 ms
 * translation that reports to the listener set beforehand.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;

public class ChipsView extends TextView {

    private Animation.AnimationListener animationListener;

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.tv_chips);
        setGravity(Gravity.CENTER);
        setTextColor(0xFF000000);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setBalance(String balance) {
        setText(balance);
        setVisibility(VISIBLE);
    }

    public void moveToViewAnimation(View target) {
        int[] offset = offsetTo(target);
        // Slides from here to the target's centre.
        animate(new TranslateAnimation(0, offset[0], 0, offset[1]));
    }

    public void moveFromViewAnimation(View source) {
        int[] offset = offsetTo(source);
        // Made visible first so that isShown can be true and the slide actually runs.
        setVisibility(VISIBLE);
        animate(new TranslateAnimation(offset[0], 0, offset[1], 0));
    }

    private int[] offsetTo(View other) {
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        other.getLocationInWindow(theirs);
        // Example: this view at (100, 200), 40×20, and the other at (300, 50), 60×60. That gives x
        // = 300+30−100−20 = 210 and y = 50+30−200−10 = −130.
        return new int[]{theirs[0] + other.getWidth() / 2 - mine[0] - getWidth() / 2,
                theirs[1] + other.getHeight() / 2 - mine[1] - getHeight() / 2};
    }

    private void animate(Animation animation) {
        animation.setDuration(400);
        // The listener may be null. It is attached before starting so that it receives the end
        // call.
        animation.setAnimationListener(animationListener);
        if (isShown()) {
            startAnimation(animation);
        } else if (animationListener != null) {
            // A view that is not shown never draws, so its animation would never end.
            animationListener.onAnimationEnd(animation);
        }
    }
}

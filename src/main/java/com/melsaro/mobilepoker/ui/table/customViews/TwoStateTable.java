/*
 * Shows the themed poker table image stretched to fill the view and can draw a thin strip on top
 * of it. setImage casts the view's resources to ThemeManager, so the view only works while its
 * resources are a ThemeManager.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class TwoStateTable extends ImageView {

    private final Paint stripPaint = new Paint();
    private boolean tip2StripEnabled;

    public TwoStateTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        stripPaint.setColor(0xFFC9A227);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setImage(ScreenOrientation screenOrientation) {
        ThemeManager theme = (ThemeManager) getResources();
        setImageDrawable(theme.getDrawable(theme.getPokerTable(screenOrientation)));
    }

    public void setTip2StripEnabled(boolean enabled) {
        tip2StripEnabled = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tip2StripEnabled) {
            // The strip spans the middle third of the width, starting a tenth of the way down and
            // 12 pixels tall; a 900 by 600 view gets x 300 to 600 and y 60 to 72.
            canvas.drawRect(getWidth() / 3f, getHeight() / 10f, getWidth() * 2 / 3f, getHeight() / 10f + 12, stripPaint);
        }
    }
}

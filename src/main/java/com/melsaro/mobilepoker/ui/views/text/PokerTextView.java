/*
 * AppCompat text view kept as its own app type, adding only the inflation constructor.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PokerTextView extends AppCompatTextView {

    public PokerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

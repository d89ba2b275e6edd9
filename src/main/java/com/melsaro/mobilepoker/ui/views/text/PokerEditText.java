/*
 * AppCompat edit text kept as its own app type, adding only the inflation constructor.
 */
package com.melsaro.mobilepoker.ui.views.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PokerEditText extends AppCompatEditText {

    public PokerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

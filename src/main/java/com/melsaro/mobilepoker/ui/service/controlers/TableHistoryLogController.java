/*
 * A DefaultController for plain Callback listeners, built from an Android Context and PokerData,
 * with every handler inherited.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class TableHistoryLogController extends DefaultController<Callback> {
    public TableHistoryLogController(Context context, PokerData pokerData) {
    }
}

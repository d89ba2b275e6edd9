/*
 * Returns the readable words PokerUtil gives for a hand type; the cards and context passed in do
 * not change the result.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class HandStrengthController {

    public static String getHandTypeText(HandType handType, List<CardData> cards, Context context) {
        return PokerUtil.toWords(handType);
    }
}

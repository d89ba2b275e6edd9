/*
 * Renders a row of card images into a LinearLayout from server card data. Each card becomes a code
 * and each code becomes an image name, and a null or empty code is shown face down. showCards can
 * sort the codes first. It then works out a pixel width from the base dp width, the size chosen on
 * the customize screen and the screen density, and passes everything to draw, which rebuilds the
 * row from scratch. Subclasses change the look only through the two protected dp hooks.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData.Category;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// A card without a code is drawn face down.
public class CardsController {

    /**
     * A card's rank is the index of its first character here, from 0 for '2' up to 12 for 'A'.
     */
    private static final String RANKS = "23456789TJQKA";

    public void showCards(LinearLayout row, List<CardData> cards, CardConfig cardConfig) {
        List<String> codes = new ArrayList<>();
        if (cards != null) {
            for (CardData card : cards) {
                // A null card stays as a null code, so it still takes a slot and is drawn face
                // down.
                codes.add(card == null ? null : card.getCode());
            }
        }
        if (cardConfig != null && cardConfig.isShouldSortCards()) {
            // Sorts by rank, highest first. Unknown or face-down codes rank -1 and go last.
            // Collections.sort is stable, so equal ranks keep the server order. Example: Th, As,
            // 2c become As, Th, 2c.
            Collections.sort(codes, (a, b) -> rank(b) - rank(a));
        }
        // Seat cards come with a config, board cards without: each takes its size chosen on the
        // customize screen, relative to the medium size.
        Context context = row.getContext();
        String size = ((ThemeManager) row.getResources()).getChoice(cardConfig == null ? Category.TABLE_CARD_SIZE : Category.PLAYER_CARD_SIZE);
        // Ratio of the chosen size to medium. With widths of 50 and 40 dp at density 2, large
        // gives 100/80 = 1.25.
        float scale = (float) CardView.getCardWidth(context, size) / CardView.getCardWidth(context, "medium");
        // Example: not enlarged, large size, density 2 gives 28 × 1.25 × 2 = 70 px wide, and draw
        // then makes the card 98 px tall.
        draw(row, codes, (int) (getCardWidthDp(cardConfig != null && cardConfig.isEnlargeCards()) * scale * row.getResources().getDisplayMetrics().density));
    }

    public void showHoldemPreview(LinearLayout row) {
        // The preview uses the CardView pixel width for the player card size directly, without the
        // dp hooks or the medium ratio.
        draw(row, Arrays.asList("As", "Kh"), CardView.getCardWidth(row.getContext(), ((ThemeManager) row.getResources()).getChoice(Category.PLAYER_CARD_SIZE)));
    }

    protected int getCardWidthDp(boolean enlarged) {
        return enlarged ? 34 : 28;
    }

    protected int getCardSpacingDp() {
        return 2;
    }

    private void draw(LinearLayout row, List<String> codes, int width) {
        // Clearing first makes each call a full replacement, so repeated redraws never stack
        // cards.
        row.removeAllViews();
        Context context = row.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        for (String code : codes) {
            CardViewImageView card = new CardViewImageView(context, null);
            card.setImage(getImageName(context, code));
            // Height is 7/5 of the width in integer math.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 7 / 5);
            // Only cards after the first get the gap. A negative spacing from a subclass makes the
            // cards overlap.
            if (row.getChildCount() > 0) {
                params.leftMargin = (int) (getCardSpacingDp() * density);
            }
            row.addView(card, params);
        }
    }

    private static String getImageName(Context context, String code) {
        Resources resources = context.getResources();
        boolean faceDown = code == null || code.isEmpty();
        if (resources instanceof ThemeManager) {
            return faceDown ? ((ThemeManager) resources).getCardBack() : ((ThemeManager) resources).getCardFront(code);
        }
        return faceDown ? "back" : code;
    }

    private static int rank(String code) {
        return code == null || code.isEmpty() ? -1 : RANKS.indexOf(code.charAt(0));
    }
}

/*
 * Mutable card display settings whose setters return the same object so they can be chained; only
 * the enlarge and sort flags can be read back.
 */
package com.melsaro.mobilepoker.ui.table.data;

public class CardConfig {
    private boolean enlargeCards;
    private CardSortType cardSortType;
    private boolean shouldSortCards;
    private boolean cardsNextToEachOther;

    public boolean isEnlargeCards() {
        return enlargeCards;
    }

    public boolean isShouldSortCards() {
        return shouldSortCards;
    }

    /**
     * Returning this allows chains such as new
     * CardConfig().setEnlargeCards(true).setShouldSortCards(false).
     */
    public CardConfig setEnlargeCards(boolean enlargeCards) {
        this.enlargeCards = enlargeCards;
        return this;
    }

    public CardConfig setCardSortType(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
        return this;
    }

    public CardConfig setShouldSortCards(boolean shouldSortCards) {
        this.shouldSortCards = shouldSortCards;
        return this;
    }

    public CardConfig setCardsNextToEachOther(boolean cardsNextToEachOther) {
        this.cardsNextToEachOther = cardsNextToEachOther;
        return this;
    }
}

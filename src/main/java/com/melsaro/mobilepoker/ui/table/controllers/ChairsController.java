package com.melsaro.mobilepoker.ui.table.controllers;

public class ChairsController {

    private static final int SEAT_VIEWS = 10;

    private int numberOfChairs = SEAT_VIEWS;
    private int rotation;

    public void setupChairs(int maxSeatsPerTable) {
        numberOfChairs = maxSeatsPerTable <= 0 || maxSeatsPerTable > SEAT_VIEWS ? SEAT_VIEWS : maxSeatsPerTable;
    }

    public void setScaleRotationFactor(int rank) {
        rotation = rank;
    }

    public int getNumberOfChairs() {
        return numberOfChairs;
    }

    /**
     * The 10 seat views go clockwise from the bottom one (index 0). Position rank sits at the
     * bottom; the others follow, spread evenly: with 6 chairs, positions map to 0, 2, 3, 5, 7, 8.
     */
    public int getChair(int position, int tableId) {
        int rotated = ((position - rotation) % numberOfChairs + numberOfChairs) % numberOfChairs;
        return Math.round(rotated * (float) SEAT_VIEWS / numberOfChairs) % SEAT_VIEWS;
    }
}

/*
 * Holds an immutable snapshot of twelve customized button ids, read from CustomizePreferences by
 * fetchData, the only way to build one since the constructor is private. The Id getters return the
 * stored ints, and the matching button getters resolve them through
 * CustomizedPassiveButton.getButtonById with the street and an all-in flag. The Nl getters pass
 * true, so a stored all-in id resolves; the others pass false and get null for it. Preference
 * changes made after fetchData are not seen until fetchData is called again.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;

public class CustomizedSettingsData {

    /**
     * The four groups of three are pre-flop Nl, pre-flop, post-flop and post-flop Nl, so the Nl
     * group comes first for pre-flop but last for post-flop; the constructor and fetchData follow
     * this same order.
     */
    private final int preFlopNlButton1;
    private final int preFlopNlButton2;
    private final int preFlopNlButton3;

    private final int preFlopButton1;
    private final int preFlopButton2;
    private final int preFlopButton3;

    private final int postFlopButton1;
    private final int postFlopButton2;
    private final int postFlopButton3;


    private final int postFlopNlButton1;
    private final int postFlopNlButton2;
    private final int postFlopNlButton3;



    /**
     * All twelve arguments are positional ints, so swapping two groups still compiles; keep this
     * order identical to the call in fetchData.
     */
    private CustomizedSettingsData(int preFlopNlButton1, int preFlopNlButton2, int preFlopNlButton3,
                                   int preFlopButton1, int preFlopButton2, int preFlopButton3,
                                   int postFlopButton1, int postFlopButton2, int postFlopButton3,
                                   int postFlopNlButton1, int postFlopNlButton2, int postFlopNlButton3) {
        this.preFlopNlButton1 = preFlopNlButton1;
        this.preFlopNlButton2 = preFlopNlButton2;
        this.preFlopNlButton3 = preFlopNlButton3;

        this.preFlopButton1 = preFlopButton1;
        this.preFlopButton2 = preFlopButton2;
        this.preFlopButton3 = preFlopButton3;

        this.postFlopButton1 = postFlopButton1;
        this.postFlopButton2 = postFlopButton2;
        this.postFlopButton3 = postFlopButton3;

        this.postFlopNlButton1 = postFlopNlButton1;
        this.postFlopNlButton2 = postFlopNlButton2;
        this.postFlopNlButton3 = postFlopNlButton3;

    }

    /**
     * Makes twelve separate preference calls and copies their results into final fields.
     */
    public static CustomizedSettingsData fetchData(Context context) {
        return new CustomizedSettingsData(
                CustomizePreferences.getPreFlopNlButton1(context),
                CustomizePreferences.getPreFlopNlButton2(context),
                CustomizePreferences.getPreFlopNlButton3(context),

                CustomizePreferences.getPreFlopButton1(context),
                CustomizePreferences.getPreFlopButton2(context),
                CustomizePreferences.getPreFlopButton3(context),

                CustomizePreferences.getPostFlopButton1(context),
                CustomizePreferences.getPostFlopButton2(context),
                CustomizePreferences.getPostFlopButton3(context),

                CustomizePreferences.getPostFlopNlButton1(context),
                CustomizePreferences.getPostFlopNlButton2(context),
                CustomizePreferences.getPostFlopNlButton3(context)
        );
    }

    /**
     * Raw ids as stored; they are not checked against the option lists, so any int read from
     * preferences passes through unchanged.
     */
    public int getPreFlopButton1Id() {
        return preFlopButton1;
    }

    public int getPreFlopButton2Id() {
        return preFlopButton2;
    }

    public int getPreFlopButton3Id() {
        return preFlopButton3;
    }

    public int getPreFlopNlButton1Id() {
        return preFlopNlButton1;
    }

    public int getPreFlopNlButton2Id() {
        return preFlopNlButton2;
    }

    public int getPreFlopNlButton3Id() {
        return preFlopNlButton3;
    }

    public int getPostFlopButton1Id() {
        return postFlopButton1;
    }

    public int getPostFlopButton2Id() {
        return postFlopButton2;
    }

    public int getPostFlopButton3Id() {
        return postFlopButton3;
    }

    public int getPostFlopNlButton1Id() {
        return postFlopNlButton1;
    }

    public int getPostFlopNlButton2Id() {
        return postFlopNlButton2;
    }

    public int getPostFlopNlButton3Id() {
        return postFlopNlButton3;
    }

    /**
     * Resolves against the pre-flop list without the all-in entry, so a stored 1006 or any unknown
     * id yields null; each call also builds a new list and a new button.
     */
    public CustomizedPassiveButton getPreFlopButton1() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton1Id(), true, false);
    }

    public CustomizedPassiveButton getPreFlopButton2() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton2Id(), true, false);
    }

    public CustomizedPassiveButton getPreFlopButton3() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton3Id(), true, false);
    }

    /**
     * Passes isNl true, so the pre-flop all-in id 1006 resolves here to a button with multiplier
     * -1.
     */
    public CustomizedPassiveButton getPreFlopNlButton1() {
        return CustomizedPassiveButton.getButtonById(getPreFlopNlButton1Id(), true, true);
    }

    public CustomizedPassiveButton getPreFlopNlButton2() {
        return CustomizedPassiveButton.getButtonById(getPreFlopNlButton2Id(), true, true);
    }

    public CustomizedPassiveButton getPreFlopNlButton3() {
        return CustomizedPassiveButton.getButtonById(getPreFlopNlButton3Id(), true, true);
    }

    /**
     * Post-flop lookup without all-in: ids 2001 to 2004 resolve, while 2005, the value of
     * DEFAULT_POST_FLOP_BUTTON_3_NL, gives null here.
     */
    public CustomizedPassiveButton getPostFlopButton1() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton1Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopButton2() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton2Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopButton3() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton3Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopNlButton1() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton1Id(), false, true);
    }

    public CustomizedPassiveButton getPostFlopNlButton2() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton2Id(), false, true);
    }

    /**
     * With isNl true, a stored 2005 resolves to the button built by getAllInButton.
     */
    public CustomizedPassiveButton getPostFlopNlButton3() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton3Id(), false, true);
    }
}

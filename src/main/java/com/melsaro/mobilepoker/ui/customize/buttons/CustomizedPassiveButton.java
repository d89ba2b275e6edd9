/*
 * Defines the selectable bet-size buttons for the customize screen as spinner items, each pairing
 * a numeric id, a pre- or post-flop type, a multiplier and a label resource. The static option
 * builders create fresh lists on every call and append an all-in entry only when asked.
 * getButtonById searches those lists, so a stored id resolves only against the list that matches
 * its street and all-in flag. The DEFAULT constants pick ids from the same ranges.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

public class CustomizedPassiveButton extends PokerSpinner.PokerSpinnerItem {


    /**
     * Pre-flop ids occupy 1001 to 1006 and post-flop ids 2001 to 2005, so the two ranges never
     * collide when ids are stored side by side.
     */
    public static final int PRE_FLOP_BUTTON_2BB = 1001;
    public static final int PRE_FLOP_BUTTON_3BB = 1002;
    public static final int PRE_FLOP_BUTTON_4BB = 1003;
    public static final int PRE_FLOP_BUTTON_5BB = 1004;
    public static final int PRE_FLOP_BUTTON_10BB = 1005;

    public static final int PRE_FLOP_BUTTON_ALL_IN = 1006;

    public static final int POST_FLOP_BUTTON_HALF_POT = 2001;
    public static final int POST_FLOP_BUTTON_TWO_THIRDS_OF_POT = 2002;
    public static final int POST_FLOP_BUTTON_POT = 2003;
    public static final int POST_FLOP_BUTTON_THREE_FOURTHS_OF_POT = 2004;
    public static final int POST_FLOP_BUTTON_ALL_IN = 2005;

    public static final int DEFAULT_PRE_FLOP_BUTTON_1 = PRE_FLOP_BUTTON_2BB;
    public static final int DEFAULT_PRE_FLOP_BUTTON_2 = PRE_FLOP_BUTTON_3BB;
    public static final int DEFAULT_PRE_FLOP_BUTTON_3 = PRE_FLOP_BUTTON_4BB;

    public static final int DEFAULT_POST_FLOP_BUTTON_1 = POST_FLOP_BUTTON_HALF_POT;
    public static final int DEFAULT_POST_FLOP_BUTTON_2 = POST_FLOP_BUTTON_TWO_THIRDS_OF_POT;
    public static final int DEFAULT_POST_FLOP_BUTTON_3 = POST_FLOP_BUTTON_POT;
    /**
     * Points at the post-flop all-in id 2005, which getButtonById can only resolve when called
     * with isNl true.
     */
    public static final int DEFAULT_POST_FLOP_BUTTON_3_NL = POST_FLOP_BUTTON_ALL_IN;

    private final ButtonType buttonType;
    private final double multiplier;
    private final int textResId;

    /**
     * The id passed to super is kept here as well, so the overridden getId returns it directly.
     */
    private final int id;

    public CustomizedPassiveButton(int id, ButtonType buttonType, double multiplier, int textResId) {
        super(id, textResId);
        this.id = id;
        this.buttonType = buttonType;
        this.multiplier = multiplier;
        this.textResId = textResId;
    }

    @Override
    public int getId() {
        return id;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public int getTextResId() {
        return textResId;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    /**
     * Returns a new mutable list on every call, in ascending multiplier order 2, 3, 4, 5, 10,
     * followed by the all-in entry only when allIn is true.
     */
    public static List<CustomizedPassiveButton> getPreFlopButtonOptions(boolean allIn) {
        List<CustomizedPassiveButton> buttons = new ArrayList<>();

        buttons.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_2BB, ButtonType.PRE_FLOP, 2d, R.string.two_bb));
        buttons.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_3BB, ButtonType.PRE_FLOP, 3d, R.string.three_bb));
        buttons.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_4BB, ButtonType.PRE_FLOP, 4d, R.string.four_bb));
        buttons.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_5BB, ButtonType.PRE_FLOP, 5d, R.string.five_bb));
        buttons.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_10BB, ButtonType.PRE_FLOP, 10d, R.string.ten_bb));

        if (allIn) {
            // a negative multiplier marks the all-in option
            buttons.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_ALL_IN, ButtonType.PRE_FLOP, -1d, R.string.all_in));
        }

        return buttons;
    }

    /**
     * The list order is half, two-thirds, three-quarters, pot, which differs from the id order
     * because three-quarters is 2004 while pot is 2003; the list, not the id, sets the display
     * order.
     */
    public static List<CustomizedPassiveButton> getPostFlopButtonOptions(boolean allIn) {
        List<CustomizedPassiveButton> buttons = new ArrayList<>();

        buttons.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_HALF_POT, ButtonType.POST_FLOP, 0.5d, R.string.half_pot));
        // 0.6666666666666666 is two thirds at double precision.
        buttons.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_TWO_THIRDS_OF_POT, ButtonType.POST_FLOP, 0.6666666666666666d, R.string.two_thirds_pot));
        buttons.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_THREE_FOURTHS_OF_POT, ButtonType.POST_FLOP, 0.75d, R.string.three_quarters_pot));
        buttons.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_POT, ButtonType.POST_FLOP, 1d, R.string.pot));

        if (allIn) {
            buttons.add(getAllInButton());
        }

        return buttons;
    }

    /**
     * Shared by getPostFlopButtonOptions; it carries the post-flop all-in id 2005, while the
     * pre-flop all-in 1006 is built separately in getPreFlopButtonOptions.
     */
    public static CustomizedPassiveButton getAllInButton() {
        return new CustomizedPassiveButton(POST_FLOP_BUTTON_ALL_IN, ButtonType.POST_FLOP, -1d, R.string.all_in);

    }

    /**
     * Rebuilds the chosen list and scans it linearly, returning null when the id is absent. For
     * example, getButtonById(2005, false, false) is null because the all-in entry is only added
     * when isNl is true, and a pre-flop id looked up with preFlop false is null as well. Each call
     * returns a new instance, so compare results by id, not by reference.
     */
    public static CustomizedPassiveButton getButtonById(int id, boolean preFlop, boolean isNl) {

        List<CustomizedPassiveButton> buttons = preFlop ? getPreFlopButtonOptions(isNl) : getPostFlopButtonOptions(isNl);

        for (CustomizedPassiveButton button : buttons) {
            if (button.getId() == id) {
                return button;
            }
        }

        return null;
    }
}

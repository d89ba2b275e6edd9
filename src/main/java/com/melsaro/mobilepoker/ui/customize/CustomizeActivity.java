/*
 * Screen for choosing table and card skins and the options of three button slots in each of four
 * groups, shown as one labelled spinner per setting in a vertical container. Skin rows read and
 * write through the ThemeManager that the activity's resources are cast to, and each skin pick is
 * also sent as a local request. Button rows preselect ids from CustomizedSettingsData but save
 * picks through CustomizePreferences, under keys built from the row index. A preview fragment is
 * added once into its own container.
 */
package com.melsaro.mobilepoker.ui.customize;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData.Category;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCustomizeSkinRequest;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizePreferences;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinPreviewFragment;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionItem;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.List;
import java.util.function.Consumer;

public class CustomizeActivity extends StockActivity {

    /**
     * Parallel arrays: SKIN_LABELS[i] labels SKIN_CATEGORIES[i], so both need the same length and
     * order.
     */
    private static final Category[] SKIN_CATEGORIES = {Category.TABLE, Category.TABLE_BACKGROUND,
            Category.CARD_FRONT, Category.CARD_BACK, Category.PLAYER_CARD_SIZE, Category.TABLE_CARD_SIZE};
    private static final int[] SKIN_LABELS = {R.string.customize_table, R.string.customize_table_background,
            R.string.customize_card_front, R.string.customize_card_back, R.string.customize_player_card_size,
            R.string.customize_table_card_size};
    /**
     * Each key names a group of three button rows; BUTTON_LABELS is indexed the same way, and its
     * strings take the slot number as a format argument.
     */
    private static final String[] BUTTON_KEYS = {"preFlopNl", "preFlop", "postFlop", "postFlopNl"};
    private static final int[] BUTTON_LABELS = {R.string.customize_pre_flop_nl_button, R.string.customize_pre_flop_button,
            R.string.customize_post_flop_button, R.string.customize_post_flop_nl_button};

    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        rows = findViewById(R.id.customize_rows);
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // preview, and adding again would stack a second one. commitNow attaches it before the
        // rows are built.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.customize_preview, CustomizeSkinPreviewFragment.newInstance(), CustomizeSkinPreviewFragment.TAG)
                    .commitNow();
        }

        // Relies on the activity's resources being a ThemeManager; any other Resources instance
        // throws ClassCastException here.
        ThemeManager theme = (ThemeManager) getResources();
        for (int i = 0; i < SKIN_CATEGORIES.length; i++) {
            Category category = SKIN_CATEGORIES[i];
            // findId gives -1 when the saved name matches no listed item for that category.
            addRow(getString(SKIN_LABELS[i]), CustomizeSkinSelectionItem.getItems(category),
                    CustomizeSkinSelectionItem.findId(category, theme.getChoice(category)),
                    item -> onSkinSelected((CustomizeSkinSelectionItem) item));
        }

        CustomizedSettingsData settings = CustomizedSettingsData.fetchData(this);
        // Ordered as three slots per group in BUTTON_KEYS order, so index i belongs to group i / 3
        // and slot i % 3 + 1.
        int[] selectedIds = {settings.getPreFlopNlButton1Id(), settings.getPreFlopNlButton2Id(), settings.getPreFlopNlButton3Id(),
                settings.getPreFlopButton1Id(), settings.getPreFlopButton2Id(), settings.getPreFlopButton3Id(),
                settings.getPostFlopButton1Id(), settings.getPostFlopButton2Id(), settings.getPostFlopButton3Id(),
                settings.getPostFlopNlButton1Id(), settings.getPostFlopNlButton2Id(), settings.getPostFlopNlButton3Id()};
        for (int i = 0; i < selectedIds.length; i++) {
            // e.g. i = 7 gives group 2, slot 2 and the key "postFlopButton2", the same key
            // CustomizePreferences.getPostFlopButton2 reads.
            String key = BUTTON_KEYS[i / 3] + "Button" + (i % 3 + 1);
            // Rows 0 to 5 are pre-flop and 6 to 11 post-flop; the flag is true for rows 0 to 2 and
            // 9 to 11, the two NL groups.
            List<CustomizedPassiveButton> options = i < 6 ? CustomizedPassiveButton.getPreFlopButtonOptions(i < 3)
                    : CustomizedPassiveButton.getPostFlopButtonOptions(i >= 9);
            // key is a new local on every pass, so each listener saves under its own row's key.
            addRow(getString(BUTTON_LABELS[i / 3], i % 3 + 1), options, selectedIds[i],
                    item -> CustomizePreferences.set(this, key, item.getId()));
        }
    }

    /**
     * Saves first, so later ThemeManager reads already see the pick, then sends a local skin
     * request with the same category and name.
     */
    private void onSkinSelected(CustomizeSkinSelectionItem item) {
        ((ThemeManager) getResources()).setChoice(item.getCategory(), item.getName());
        sendLocalMessage(LocalCustomizeSkinRequest.create(item.getCategory(), item.getName()));
    }

    /**
     * Appends a label and then its spinner, so rows must already be found by onCreate; the spinner
     * starts on selectedId and passes each pick to listener.
     */
    private void addRow(String label, List<? extends PokerSpinner.PokerSpinnerItem> items, int selectedId,
                        Consumer<PokerSpinner.PokerSpinnerItem> listener) {
        TextView text = new TextView(this);
        text.setText(label);
        PokerSpinner spinner = new PokerSpinner(this);
        spinner.setItems(items, selectedId);
        spinner.setOnPokerItemSelectedListener(listener);
        rows.addView(text);
        rows.addView(spinner);
    }
}

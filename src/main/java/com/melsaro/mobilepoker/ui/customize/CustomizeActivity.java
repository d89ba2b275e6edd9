package com.melsaro.mobilepoker.ui.customize;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData.Category;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalCustomizeSkinRequest;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizePreferences;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedSettingsData;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinPreviewFragment;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinSelectionItem;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinCallback;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

public class CustomizeActivity extends StockActivity implements CustomizeSkinCallback {

    private static final Category[] SKIN_CATEGORIES = {Category.TABLE, Category.TABLE_BACKGROUND,
            Category.CARD_FRONT, Category.CARD_BACK, Category.PLAYER_CARD_SIZE, Category.TABLE_CARD_SIZE};
    private static final int[] SKIN_LABELS = {R.string.customize_table, R.string.customize_table_background,
            R.string.customize_card_front, R.string.customize_card_back, R.string.customize_player_card_size,
            R.string.customize_table_card_size};

    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize);
        rows = findViewById(R.id.customize_rows);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.customize_preview, CustomizeSkinPreviewFragment.newInstance(), CustomizeSkinPreviewFragment.TAG)
                    .commitNow();
        }

        ThemeManager theme = (ThemeManager) getResources();
        for (int i = 0; i < SKIN_CATEGORIES.length; i++) {
            Category category = SKIN_CATEGORIES[i];
            addRow(getString(SKIN_LABELS[i]), CustomizeSkinSelectionItem.getItems(category),
                    CustomizeSkinSelectionItem.findId(category, theme.getChoice(category)),
                    item -> onSkinSelected((CustomizeSkinSelectionItem) item));
        }

        CustomizedSettingsData settings = CustomizedSettingsData.fetchData(this);
        List<CustomizedPassiveButton> preFlopNl = CustomizedPassiveButton.getPreFlopButtonOptions(true);
        List<CustomizedPassiveButton> preFlop = CustomizedPassiveButton.getPreFlopButtonOptions(false);
        List<CustomizedPassiveButton> postFlop = CustomizedPassiveButton.getPostFlopButtonOptions(false);
        List<CustomizedPassiveButton> postFlopNl = CustomizedPassiveButton.getPostFlopButtonOptions(true);
        addButtonRow(R.string.customize_pre_flop_nl_button, 1, preFlopNl, settings.getPreFlopNlButton1Id(), CustomizePreferences::setPreFlopNlButton1);
        addButtonRow(R.string.customize_pre_flop_nl_button, 2, preFlopNl, settings.getPreFlopNlButton2Id(), CustomizePreferences::setPreFlopNlButton2);
        addButtonRow(R.string.customize_pre_flop_nl_button, 3, preFlopNl, settings.getPreFlopNlButton3Id(), CustomizePreferences::setPreFlopNlButton3);
        addButtonRow(R.string.customize_pre_flop_button, 1, preFlop, settings.getPreFlopButton1Id(), CustomizePreferences::setPreFlopButton1);
        addButtonRow(R.string.customize_pre_flop_button, 2, preFlop, settings.getPreFlopButton2Id(), CustomizePreferences::setPreFlopButton2);
        addButtonRow(R.string.customize_pre_flop_button, 3, preFlop, settings.getPreFlopButton3Id(), CustomizePreferences::setPreFlopButton3);
        addButtonRow(R.string.customize_post_flop_button, 1, postFlop, settings.getPostFlopButton1Id(), CustomizePreferences::setPostFlopButton1);
        addButtonRow(R.string.customize_post_flop_button, 2, postFlop, settings.getPostFlopButton2Id(), CustomizePreferences::setPostFlopButton2);
        addButtonRow(R.string.customize_post_flop_button, 3, postFlop, settings.getPostFlopButton3Id(), CustomizePreferences::setPostFlopButton3);
        addButtonRow(R.string.customize_post_flop_nl_button, 1, postFlopNl, settings.getPostFlopNlButton1Id(), CustomizePreferences::setPostFlopNlButton1);
        addButtonRow(R.string.customize_post_flop_nl_button, 2, postFlopNl, settings.getPostFlopNlButton2Id(), CustomizePreferences::setPostFlopNlButton2);
        addButtonRow(R.string.customize_post_flop_nl_button, 3, postFlopNl, settings.getPostFlopNlButton3Id(), CustomizePreferences::setPostFlopNlButton3);
    }

    private void onSkinSelected(CustomizeSkinSelectionItem item) {
        ((ThemeManager) getResources()).setChoice(item.getCategory(), item.getName());
        sendLocalMessage(LocalCustomizeSkinRequest.create(item.getCategory(), item.getName()));
    }

    private void addButtonRow(int labelResId, int slot, List<CustomizedPassiveButton> options, int selectedId,
                              ObjIntConsumer<CustomizeActivity> setter) {
        addRow(getString(labelResId, slot), options, selectedId, item -> setter.accept(this, item.getId()));
    }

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

    @Override
    public void parameterChanged(LocalCustomizeSkinData data) {
        CustomizeSkinPreviewFragment preview = (CustomizeSkinPreviewFragment) getSupportFragmentManager()
                .findFragmentByTag(CustomizeSkinPreviewFragment.TAG);
        if (preview != null && preview.getView() != null) {
            preview.parameterChanged(data);
        }
    }
}

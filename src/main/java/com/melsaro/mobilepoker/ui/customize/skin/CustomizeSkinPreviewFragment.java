/*
 * Shows a live preview of the current skin: a table, its background, one card back, four card
 * fronts and a player view with preview cards. onCreateView binds the views from the layout
 * returned by getLayout and then calls setupUI, which draws everything from the ThemeManager
 * obtained by casting the context's resources. After that, parameterChanged, the
 * CustomizeSkinCallback hook, redraws only the views touched by the changed category, so it needs
 * onCreateView to have bound the fields first.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;

public class CustomizeSkinPreviewFragment extends StockFragment implements CustomizeSkinCallback {

    public static final String TAG = "CustomizeSkinPreviewFragment";

    public static CustomizeSkinPreviewFragment newInstance() {
        return new CustomizeSkinPreviewFragment();
    }

    private ImageView tableBackground;
    private ImageView table;
    private CardViewImageView cardBack;

    /**
     * The four fronts always show the DEFAULT_CARD constants, so a front-skin change appears on
     * the same cards.
     */
    private CardViewImageView cardFront;
    private CardViewImageView cardFront2;
    private CardViewImageView cardFront3;
    private CardViewImageView cardFront4;

    private PlayerView playerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // StockFragment inflates the layout chosen by getLayout, and every findViewById below
        // reads from that inflated view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        tableBackground = view.findViewById(R.id.preview_table_background);
        table = view.findViewById(R.id.preview_table);
        cardBack =  view.findViewById(R.id.preview_card_back);

        cardFront =  view.findViewById(R.id.preview_card_front);
        cardFront2 =  view.findViewById(R.id.preview_card_front_2);
        cardFront3 =  view.findViewById(R.id.preview_card_front_3);
        cardFront4 =  view.findViewById(R.id.preview_card_front_4);
        playerView = view.findViewById(R.id.playerView);

        setupUI();
        return view;
    }


    protected void setupUI() {
        Context context = requireContext();
        // The cast requires the context's Resources to be a ThemeManager, otherwise it throws
        // ClassCastException; requireContext also throws when the fragment is not attached.
        ThemeManager theme = (ThemeManager) context.getResources();

        // The size comes from the theme, with DEFAULT_TABLE_CARD_SIZE passed in, and the same size
        // feeds both width and height.
        int width = CardView.getCardWidth(context, theme.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));
        int height = CardView.getCardHeight(context, theme.getTableCardSize(CustomizeSkinSelectionItem.DEFAULT_TABLE_CARD_SIZE));

        // updateTableCardSizes takes height before width, the reverse of the order in which the
        // values are computed.
        updateTableCardSizes(height, width);

        tableBackground.setImageDrawable(theme.getDrawable(theme.getPokerTableBackground(ScreenOrientation.REGULAR_PORTRAIT)));
        table.setImageDrawable(theme.getDrawable(theme.getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE)));
        cardBack.setImage(theme.getCardBack());

        cardFront.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
        cardFront2.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
        cardFront3.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
        cardFront4.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));

        setupPlayerCards();
    }

    /**
     * Attaches a new CardsController before showHoldemPreview, so each call starts from a fresh
     * controller; it is rerun whenever card fronts or the player card size change.
     */
    private void setupPlayerCards() {
        playerView.setCardsController(new CardsController());
        playerView.showHoldemPreview();
    }

    /**
     * Each case updates only its own views. data.getName() serves as a drawable name for TABLE and
     * TABLE_BACKGROUND, as an image for CARD_BACK and as a size for TABLE_CARD_SIZE, and
     * categories without a case are ignored.
     */
    @Override
    public void parameterChanged(LocalCustomizeSkinData data) {
        Context context = requireContext();
        ThemeManager theme = (ThemeManager) context.getResources();

        switch (data.getCategory()) {
            case TABLE: {
                table.setImageDrawable(theme.getDrawable(data.getName()));
                break;
            }

            case TABLE_BACKGROUND: {
                tableBackground.setImageDrawable(theme.getDrawable(data.getName()));
                break;
            }

            case CARD_FRONT: {
                // Fronts are reread from the theme rather than from data, so the preview shows
                // whatever fronts the theme holds when the callback arrives.
                cardFront.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD));
                cardFront2.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_2));
                cardFront3.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_3));
                cardFront4.setImage(theme.getCardFront(CustomizeSkinSelectionItem.DEFAULT_CARD_4));
                setupPlayerCards();
                break;
            }

            case CARD_BACK: {
                cardBack.setImage(data.getName());
                break;
            }

            // Only the player view depends on this size, so the table cards are left as they are.
            case PLAYER_CARD_SIZE: {
                setupPlayerCards();
                break;
            }

            case TABLE_CARD_SIZE: {
                int width = CardView.getCardWidth(context, data.getName());
                int height = CardView.getCardHeight(context, data.getName());

                updateTableCardSizes(height, width);

                break;
            }

            default:
                break;
        }


    }

    /**
     * The card back is resized together with the fronts, so all five table cards stay the same
     * size.
     */
    private void updateTableCardSizes(int height, int width) {
        setLayoutParams(cardFront, height, width);
        setLayoutParams(cardFront2, height, width);
        setLayoutParams(cardFront3, height, width);
        setLayoutParams(cardFront4, height, width);
        setLayoutParams(cardBack, height, width);
    }

    /**
     * Changes the existing params and passes them back through setLayoutParams, which makes the
     * view request a new layout at the new size.
     */
    private void setLayoutParams(View view, int height, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The same layout is returned for every orientation.
     */
    @Override
    protected int getLayout(ScreenOrientation orientation) {
        return R.layout.fragment_customize_skin_preview;
    }
}

/*
 * Shows the board cards in two horizontal rows and the pots as chip views plus a total-pot label,
 * all inside one vertical layout. The chip container and the label come from outside through
 * setChipsPotContainer and setTotalPot(View). Both must be set before resetData, setPot or
 * setTotalPot(TableData, boolean) runs, because those methods use them without checks. setCards
 * remembers the shared cards so that addSharedCards can append cards from the next street to what
 * is already shown. Amounts go through the table's CurrencyData when one is present.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.GameStatusChangedData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDetailData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;
import java.util.List;

public class TableCardsAndPotsView extends LinearLayout {

    private final CardsController cardsController = new CardsController();
    private final LinearLayout firstRow, secondRow;
    /**
     * Holds only the shared part of the last setCards call, without any first series;
     * addSharedCards builds the next board from it.
     */
    private final List<CardData> sharedCards = new ArrayList<>();
    private ViewGroup chipsPotContainer;
    private TextView totalPot;

    /**
     * firstRow shows the shared cards followed by the first series, and secondRow shows the second
     * series alone.
     */
    public TableCardsAndPotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(firstRow = new LinearLayout(context));
        addView(secondRow = new LinearLayout(context));
    }

    public void setChipsPotContainer(ViewGroup chipsPotContainer) {
        this.chipsPotContainer = chipsPotContainer;
    }

    public ViewGroup getChipsPotContainer() {
        return chipsPotContainer;
    }

    public void setTotalPot(View totalPot) {
        this.totalPot = (TextView) totalPot;
    }

    /**
     * Passing nulls empties both card rows and the remembered shared cards.
     */
    public void resetData() {
        setCards(null, null, null, false);
        chipsPotContainer.removeAllViews();
        totalPot.setVisibility(GONE);
    }

    public void parseTableInformationData(TableData tableData, TableInformationData tableInformationData) {
        setCards(tableInformationData.getCardsShared(), null, null, false);
        setPot(tableData, tableInformationData.getPotDetail());
    }

    /**
     * The shared cards are copied into sharedCards before firstSeries is appended, so the two stay
     * apart. For example, 3 shared cards and a first series of 2 put 5 cards in firstRow while
     * sharedCards keeps 3. With animate set, the whole view fades in over 300 ms.
     */
    public void setCards(List<CardData> shared, List<CardData> firstSeries, List<CardData> secondSeries, boolean animate) {
        List<CardData> board = new ArrayList<>();
        addAll(board, shared);
        sharedCards.clear();
        sharedCards.addAll(board);
        addAll(board, firstSeries);
        cardsController.showCards(firstRow, board, null);
        cardsController.showCards(secondRow, secondSeries, null);
        if (animate) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            startAnimation(animation);
        }
    }

    /**
     * Appends the message's cards to the remembered shared cards and redraws with no series and no
     * animation, so both series are cleared; onShown runs right after the redraw, on the same
     * thread.
     */
    public void addSharedCards(GameStatusChangedData gameStatusChangedData, long handNumber, Runnable onShown) {
        List<CardData> board = new ArrayList<>(sharedCards);
        addAll(board, gameStatusChangedData.getCardsShared());
        setCards(board, null, null, false);
        if (onShown != null) {
            onShown.run();
        }
    }

    /**
     * Each pot gets a ChipsView, and an empty pot is added but kept GONE, so child i of the
     * container still matches pot i.
     */
    public void setPot(TableData tableData, List<PotDetailData> pots) {
        chipsPotContainer.removeAllViews();
        for (int i = 0; pots != null && i < pots.size(); i++) {
            ChipsView chipsView = new ChipsView(getContext(), null);
            chipsView.setBalance(format(tableData, pots.get(i).getAmount()));
            chipsView.setVisibility(pots.get(i).getAmount() > 0 ? VISIBLE : GONE);
            chipsPotContainer.addView(chipsView);
        }
        setTotalPot(tableData, true);
    }

    public void setTotalPot(TableData tableData, boolean visible) {
        // The total is read from tableData's table information, not from the pots passed to
        // setPot. Pots of 100 and 40 plus player bids of 20 and 0 give 160, and null player slots
        // count as 0.
        long total = 0;
        TableInformationData information = tableData.getTableInformation();
        if (information != null && information.getPotDetail() != null) {
            for (PotDetailData pot : information.getPotDetail()) {
                total += pot.getAmount();
            }
        }
        if (information != null && information.getPlayers() != null) {
            for (PlayerData player : information.getPlayers()) {
                total += player == null ? 0 : player.getMoneyBid();
            }
        }
        totalPot.setText(getContext().getString(R.string.tv_total_pot, format(tableData, total)));
        // The label is hidden when visible is false or the total is 0.
        totalPot.setVisibility(visible && total > 0 ? VISIBLE : GONE);
    }

    private String format(TableData tableData, long amount) {
        CurrencyData currencyData = tableData.getCurrencyData();
        // Without currency data the amount is shown as its plain number; otherwise the blind from
        // the table summary is passed along with it.
        return currencyData == null ? String.valueOf(amount) : currencyData.getUserFriendlyValueWitRespectToTournament(amount,
                tableData.getTableSummariesData().getBlind(), getContext());
    }

    private static void addAll(List<CardData> list, List<CardData> cards) {
        if (cards != null) {
            list.addAll(cards);
        }
    }
}

/*
 * Listener contract for everything a poker table screen draws, and the callback type that
 * TableController dispatches to. It extends MuteEmoticonsCallback, so mute changes reach the same
 * listener. Most methods receive the table's TableData after TableController has already applied
 * the event to it, so an implementation reads the current state rather than patching it. Many
 * methods also get a CardConfig for card layout, plus a note that TableController passes as null
 * in every call it makes.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.*;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerBidAction;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public interface TableCallback extends MuteEmoticonsCallback {
    /**
     * Called after the table's data has been removed from PokerData and the active table id has
     * moved, so the table can no longer be looked up.
     */
    void tableLeft(int tableId);
    void tableInformation(TableData tableData, CardConfig cardConfig, String note);
    void handStart(TableData tableData);
    void handEnd(TableData tableData);
    void playerTurnChange(TableData tableData, PlayerTurnChangeData playerTurnChangeData);
    void updatePlayerTime(LocalUpdatePlayerTimeData localUpdatePlayerTimeData);
    void playerBidAction(TableData tableData, PlayerBidActionData playerBidActionData, PlayerBidAction playerBidAction);
    void playerBidCheck(TableData tableData, PlayerBidActionData playerBidActionData);
    void playerFold(int playerId);
    /**
     * TableController sets clearOldCards to true only when playerId is the local user's id.
     */
    void sendCardHidden(List<CardData> cardDataList, int playerId, CardConfig cardConfig, boolean clearOldCards);
    void communityCards(CommunityCardsData communityCardsData);
    void gameStatusChanged(TableData tableData, GameStatusChangedData gameStatusChangedData);
    void moveToPot(TableData tableData);
    void displayWinner(TableData tableData, PotData potData, CardConfig cardConfig);
    void winnerData(TableData tableData, WinnerData winnerData);
    void splitPot(TableData tableData);
    void returnBackMoney(TableData tableData, ReturnBackMoneyData returnBackMoneyData);
    void playerBuyChips(TableData tableData, PlayerBuyChipsData playerBuyChipsData);
    void revealCard(RevealCardData revealCardData, CardConfig cardConfig);
    void cardDiscard(CardDiscardData cardDiscardData);
    void playerStatus(TableData tableData, PlayerStatusData playerStatusData, PlayerData playerData, CardConfig cardConfig, String note);
    /**
     * refreshTable is true when the seated player is the local user.
     */
    void playerTakeSeat(TableData tableData, PlayerData playerData, boolean refreshTable, CardConfig cardConfig, String note);
    /**
     * isLeavePending is false for leaves reported by the server through TableController.
     */
    void playerLeave(TableData tableData, int playerId, boolean isLeavePending, CardConfig cardConfig, String note);
    void setDealer(int playerId);
    void bountyAwarded(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String note);
    void bountyCollected(TableData tableData, BountyRingData bountyRingData, CardConfig cardConfig, String note);
    void onJackpotWon(JackpotWonData jackpotWonData, CurrencyData currencyData, int tableId);
    void playersCallTimeStatusChanged(TableData tableData);
    /**
     * timerCount is an absolute wall-clock time in milliseconds at which the break ends, not a
     * duration. Both flags are false when TableController sends it.
     */
    void gamePause(long timerCount, int tableId, boolean isHandLeft, boolean hasGameNotStarted);
    void rockPlayer(TableData tableData);
    void announceChangingVariant(TableData tableData);
}

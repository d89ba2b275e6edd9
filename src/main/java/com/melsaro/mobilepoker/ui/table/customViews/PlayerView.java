/*
 * Builds one table seat entirely in code. On top is a chat bubble, then a row holding the cards
 * and the dealer marker, then a seat box with name, balance and info lines. The chips, emoticon
 * and hand strength views live elsewhere and are attached through setters, so they stay null until
 * then. Each state change stores a label or flag and calls refreshInfo, which rebuilds the info
 * line from all of them. Cards are drawn by a CardsController that can be swapped, for example for
 * the portrait one.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardDiscardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerCallTimeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RevealCardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.table.controllers.CardsController;
import com.melsaro.mobilepoker.ui.table.data.CardConfig;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

/**
 * Player id -11 is a free seat ("Sit"), another negative id an empty chair. The info line joins
 * status, last action, turn time and markers.
 */
public class PlayerView extends LinearLayout {

    /**
     * Created once in the constructor. Later updates only change their text, visibility or
     * background.
     */
    private final TextView chatBubble, dealerView, nameText, balanceText, infoText;
    private final LinearLayout cardsLayout, seat;
    /**
     * One shared Runnable, so setChatMessage can cancel the pending hide before posting a new one.
     */
    private final Runnable hideBubble;

    /**
     * Attached from outside. It must be set before showChips, playerBidAction or setPot, which use
     * it without a null check.
     */
    private ChipsView chipsView;
    private ImageView emoticonView;
    private View handStrengthView;
    /**
     * The default uses the base card widths. setCardsController can replace it, for example with
     * the portrait one.
     */
    private CardsController cardsController = new CardsController();

    private int playerId, noteColorId, position;
    private boolean isMe, muted, rock, callTime, bubblesAllowed = true;
    /**
     * Parts of the info line. refreshInfo skips empty strings, so an empty part is simply not
     * shown.
     */
    private String note, statusLabel, actionLabel, timeLabel;
    /**
     * Only playerBidAction sets this, and every other action clears it; hideStraddle relies on
     * that.
     */
    private PlayerBidAction lastAction;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Tagging both this view and the bubble with the PlayerView lets a listener reach the seat
        // from whichever view it receives.
        setTag(this);
        chatBubble = addText(this, Color.BLACK);
        chatBubble.setId(R.id.chat_text);
        chatBubble.setTag(this);
        chatBubble.setBackgroundResource(R.drawable.tv_chips);
        hideBubble = () -> chatBubble.setVisibility(GONE);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        addView(top);
        cardsLayout = new LinearLayout(context);
        top.addView(cardsLayout);
        dealerView = addText(top, Color.BLACK);
        dealerView.setText(R.string.tv_dealer_marker);
        dealerView.setBackgroundResource(R.drawable.tv_dealer_button);

        seat = new LinearLayout(context);
        seat.setOrientation(VERTICAL);
        seat.setGravity(Gravity.CENTER_HORIZONTAL);
        // Keeps the seat box at least 80 dp wide, whatever the length of the name.
        seat.setMinimumWidth((int) (80 * getResources().getDisplayMetrics().density));
        addView(seat);
        nameText = addText(seat, Color.WHITE);
        balanceText = addText(seat, Color.YELLOW);
        infoText = addText(seat, Color.LTGRAY);
        // Runs last, after every child exists. The attached views are still null here, which
        // clearSeat allows for.
        resetData();
    }

    /**
     * Adds a centred 12 sp text view to the parent and returns it, so the constructor can keep a
     * reference.
     */
    private TextView addText(ViewGroup parent, int color) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setTextColor(color);
        text.setTextSize(12);
        parent.addView(text);
        return text;
    }

    public void setChipsView(ChipsView chipsView) {
        this.chipsView = chipsView;
        // Attached views start hidden until data shows them.
        chipsView.setVisibility(GONE);
    }

    public ChipsView getChipsView() {
        return chipsView;
    }

    public void setEmoticonLayout(ImageView emoticonView) {
        this.emoticonView = emoticonView;
        emoticonView.setVisibility(GONE);
    }

    public ImageView getEmoticonImageView() {
        return emoticonView;
    }

    public void setEmoticonVisible(boolean visible) {
        if (emoticonView != null) {
            emoticonView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setCardsController(CardsController cardsController) {
        this.cardsController = cardsController;
    }

    public void setHandStrengthLayout(View handStrengthView) {
        this.handStrengthView = handStrengthView;
        handStrengthView.setVisibility(GONE);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getPlayerId() {
        return playerId;
    }

    public boolean isMe() {
        return isMe;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getNoteColorId() {
        return noteColorId;
    }

    public void setNoteColorId(int noteColorId) {
        this.noteColorId = noteColorId;
    }

    public void setPlayerListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setOnBubbleClickListener(View.OnClickListener listener) {
        chatBubble.setOnClickListener(listener);
    }

    public void setPlayerTouchListener(View.OnTouchListener listener) {
        setOnTouchListener(listener);
    }

    public void resetData() {
        clearSeat(-11, R.string.tv_sit);
    }

    public void showEmptySeat() {
        clearSeat(-1, R.string.tv_empty_seat);
    }

    /**
     * Shared by resetData and showEmptySeat, which differ only in the id and the label. It wipes
     * every piece of player state and every view, so nothing from the previous occupant remains.
     */
    private void clearSeat(int id, int textId) {
        playerId = id;
        isMe = false;
        note = null;
        noteColorId = 0;
        lastAction = null;
        statusLabel = actionLabel = timeLabel = "";
        muted = rock = callTime = false;
        nameText.setText(textId);
        balanceText.setVisibility(GONE);
        cardsLayout.removeAllViews();
        dealerView.setVisibility(GONE);
        // Null until setChipsView runs, which is the case when this is called from the
        // constructor.
        if (chipsView != null) {
            chipsView.setVisibility(GONE);
        }
        hideHandStrength();
        setEmoticonVisible(false);
        chatBubble.setVisibility(GONE);
        setAlpha(1f);
        seat.setBackgroundResource(R.drawable.tv_seat);
        // All labels are empty at this point, so this hides the info line.
        refreshInfo();
    }

    public void parsePlayerData(PlayerData playerData, String note, CurrencyData currencyData, String playerNote, boolean isMe,
                                CardConfig cardConfig, GameStatus gameStatus, boolean isTournament, long blind) {
        playerId = playerData.getId();
        // The stored note comes from playerNote.
        this.note = playerNote;
        nameText.setText(playerData.getName());
        // Without currency data the balance is shown as the raw number.
        balanceText.setText(format(currencyData, playerData.getBalance(), blind));
        balanceText.setVisibility(VISIBLE);
        statusLabel = statusText(PlayerStatus.getByValue(playerData.getStatus()));
        // Folded players are drawn at half opacity.
        setAlpha(playerData.isHasFold() ? 0.5f : 1f);
        // A bet of zero or less hides the chips.
        showChips(playerData.getMoneyBid(), format(currencyData, playerData.getMoneyBid(), blind));
        parseCards(playerData, isMe, cardConfig);
        // Also refreshes the info line, which is what makes the new status label appear.
        updateMutedIcon(playerData);
    }

    public void parseCards(PlayerData playerData, boolean isMe, CardConfig cardConfig) {
        this.isMe = isMe;
        // A folded player's cards are removed rather than drawn.
        if (playerData.isHasFold()) {
            cardsLayout.removeAllViews();
        } else {
            cardsController.showCards(cardsLayout, playerData.getCardDatas(), cardConfig);
        }
    }

    public void parseCards(PlayerData playerData, CardConfig cardConfig, boolean show) {
        // With show set, the cards are drawn even for a folded player. Otherwise the existing
        // cards stay unless the player has folded.
        if (show) {
            cardsController.showCards(cardsLayout, playerData.getCardDatas(), cardConfig);
        } else if (playerData.isHasFold()) {
            cardsLayout.removeAllViews();
        }
    }

    public void onCardHidden(List<CardData> cards, CardConfig cardConfig) {
        cardsController.showCards(cardsLayout, cards, cardConfig);
    }

    public void onRevealCard(RevealCardData revealCardData, CardConfig cardConfig) {
        cardsController.showCards(cardsLayout, revealCardData.getCardDatas(), cardConfig);
    }

    public void onCardDiscard(CardDiscardData cardDiscardData) {
        // The discard count goes into the action label, replacing any earlier action.
        setAction(text(R.string.tv_draws, cardDiscardData.getNbCards()));
    }

    public void showHoldemPreview() {
        cardsController.showHoldemPreview(cardsLayout);
    }

    public void playerTurn(boolean isTurn, PlayerStatus status, boolean hasFold, boolean isHandReplay, boolean rebuyFlag, boolean isMe) {
        seat.setBackgroundResource(isTurn ? R.drawable.tv_seat_turn : R.drawable.tv_seat);
        // Time left is only shown during the player's turn.
        if (!isTurn) {
            timeLabel = "";
        }
        statusLabel = statusText(status);
        setAlpha(hasFold ? 0.5f : 1f);
        refreshInfo();
    }

    public void handStart(PlayerStatus status, boolean hasFold, boolean rebuyFlag, boolean isMe) {
        // Cleared directly; playerTurn below refreshes the info line once.
        lastAction = null;
        actionLabel = "";
        cardsLayout.removeAllViews();
        if (chipsView != null) {
            chipsView.setVisibility(GONE);
        }
        // Reuses playerTurn to remove the turn highlight, clear the time and refresh the info
        // line.
        playerTurn(false, status, hasFold, false, rebuyFlag, isMe);
    }

    public void stopActivePlayerAnimation() {
        seat.setBackgroundResource(R.drawable.tv_seat);
        hideProgressBar();
    }

    public void hideProgressBar() {
        timeLabel = "";
        refreshInfo();
    }

    public void updatePlayerTime(LocalUpdatePlayerTimeData data) {
        seat.setBackgroundResource(R.drawable.tv_seat_turn);
        // Converts milliseconds to whole seconds by integer division, so 14900 ms shows as 14.
        timeLabel = text(R.string.tv_seconds, data.getTimeLeft() / 1000);
        refreshInfo();
    }

    public void setDealerViewVisible() {
        // First clears the marker on every PlayerView under the root, so among them only this one
        // stays visible.
        hideDealers(getRootView());
        dealerView.setVisibility(VISIBLE);
    }

    private static void hideDealers(View view) {
        // Stops at a PlayerView without searching inside it, since that view's own marker is the
        // one to hide.
        if (view instanceof PlayerView) {
            ((PlayerView) view).dealerView.setVisibility(GONE);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideDealers(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void playerBidAction(String moneyBetText, String balanceText, PlayerBidAction playerBidAction) {
        setPlayerBalance(balanceText);
        // The bet text is shown even when it is zero, unlike showChips.
        chipsView.setBalance(moneyBetText);
        setAction(playerBidAction == null ? "" : text(playerBidAction.getTextId()));
        // Set after setAction, which clears lastAction. If the two were swapped, hideStraddle
        // would never match.
        lastAction = playerBidAction;
    }

    public void onCheck() {
        setAction(text(R.string.tv_check));
    }

    public void onFold() {
        setAlpha(0.5f);
        cardsLayout.removeAllViews();
        setAction(text(R.string.tv_fold));
    }

    public void hideStraddle() {
        // Clears the label only if the last action shown is still the straddle, leaving any later
        // action alone.
        if (lastAction == PlayerBidAction.STRADDLE) {
            setAction("");
        }
    }

    public void updateCardReplacedCount(PlayerData playerData, boolean isCardReplacing) {
        // Outside card replacement, or once the player has folded, the action label is cleared.
        setAction(isCardReplacing && !playerData.isHasFold() ? text(R.string.tv_drawing) : "");
    }

    public void playerBoughtChips(String chips) {
        setAction(text(R.string.tv_bought_chips, chips));
    }

    public void setPlayerBalance(String balance) {
        balanceText.setText(balance);
        balanceText.setVisibility(VISIBLE);
    }

    public void setPot(int moneyBid, TableData tableData) {
        // Formats the amount with the table's currency and blind.
        showChips(moneyBid, format(tableData.getCurrencyData(), moneyBid, tableData.getTableSummariesData().getBlind()));
    }

    private void showChips(long amount, String text) {
        // Amounts of zero or less hide the chips.
        if (amount > 0) {
            chipsView.setBalance(text);
        } else {
            chipsView.setVisibility(GONE);
        }
    }

    public void displayHandStrength(String handStrength) {
        // If no TextView was attached, including when nothing was attached, the strength shows in
        // the info line as the action instead.
        if (handStrengthView instanceof TextView) {
            ((TextView) handStrengthView).setText(handStrength);
            handStrengthView.setVisibility(VISIBLE);
        } else {
            setAction(handStrength);
        }
    }

    public void hideHandStrength() {
        if (handStrengthView != null) {
            handStrengthView.setVisibility(GONE);
        }
    }

    public void allowChatBubbles() {
        bubblesAllowed = true;
    }

    public void forceHideChatBubble() {
        bubblesAllowed = false;
        chatBubble.setVisibility(GONE);
    }

    public void setChatMessage(String message) {
        // Messages that arrive after forceHideChatBubble are dropped until allowChatBubbles is
        // called.
        if (!bubblesAllowed) {
            return;
        }
        chatBubble.setText(message);
        chatBubble.setVisibility(VISIBLE);
        // Cancelling first restarts the 3000 ms timer, so a new message gets its full time.
        removeCallbacks(hideBubble);
        postDelayed(hideBubble, 3000);
    }

    public void updateRockStatus(PlayerData playerData) {
        updateMutedIcon(playerData);
    }

    public void updateMutedIcon(PlayerData playerData) {
        muted = playerData.isMuted();
        rock = playerData.isRock();
        refreshInfo();
    }

    public void callTimeStatusChanged(PlayerCallTimeData playerCallTimeData) {
        // The flag is on while the player may not leave the table.
        callTime = !playerCallTimeData.isCanLeaveTable();
        refreshInfo();
    }

    private void setAction(String action) {
        // Any action other than a bid clears lastAction.
        lastAction = null;
        actionLabel = action;
        refreshInfo();
    }

    private String text(int id, Object... args) {
        // Formats the string resource with the given arguments.
        return getContext().getString(id, args);
    }

    private String format(CurrencyData currencyData, long amount, long blind) {
        return currencyData == null ? String.valueOf(amount)
                : currencyData.getUserFriendlyValueWitRespectToTournament(amount, blind, getContext());
    }

    private static String statusText(PlayerStatus status) {
        // READY and unknown statuses show nothing.
        return status == null || status == PlayerStatus.READY ? "" : PokerUtil.toWords(status);
    }

    private void refreshInfo() {
        StringBuilder info = new StringBuilder();
        // Parts appear in this fixed order: status, action, time, muted, rock, call time.
        for (String part : new String[]{statusLabel, actionLabel, timeLabel,
                muted ? text(R.string.tv_muted) : "",
                rock ? text(R.string.tv_rock) : "",
                callTime ? text(R.string.tv_call_time) : ""}) {
            if (!part.isEmpty()) {
                // The separator goes only between non-empty parts: parts '', 'A', 'B' give 'A ·
                // B'.
                info.append(info.length() > 0 ? " · " : "").append(part);
            }
        }
        infoText.setText(info);
        // Hidden when every part is empty.
        infoText.setVisibility(info.length() > 0 ? VISIBLE : GONE);
    }
}

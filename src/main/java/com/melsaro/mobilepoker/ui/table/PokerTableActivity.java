/*
 * Screen for one poker table. It builds its action and hand-replay buttons in code. Once the game
 * service connects, it registers an inner TableView as the service callback, follows a table
 * switch requested through the launching intent, sets up the chat/history pager once and draws the
 * active table. The activity itself implements the action, player-info, replay and chat callbacks,
 * and onStop removes the TableView callback again. The replay row shows only while the active
 * table id equals -11; this is checked after connecting, after navigation, and when a left table
 * leaves another table active.
 */
package com.melsaro.mobilepoker.ui.table;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData.NavigationItemType;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData.PerformActionType;
import com.melsaro.mobilepoker.communication.local.messages.request.*;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.*;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.service.controlers.*;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.chat.HistoryPagerAdapter;
import com.melsaro.mobilepoker.ui.table.controllers.TableViewController;
import com.melsaro.mobilepoker.ui.table.data.*;
import com.melsaro.mobilepoker.util.ImageUtil;

public class PokerTableActivity extends StockActivity implements PerformActionCallback, PlayerInfoCallback,
        HandReplayCallback, ChatMessageCallback {
    /**
     * Does the drawing and, through setCallback, receives table events from the service; it is
     * initialised in onCreate.
     */
    private final TableView tableView = new TableView();
    /**
     * Null until the service connects; the methods that read it assume the connection came first.
     */
    private PokerData pokerData;
    private DrawerLayout drawerLayout;
    /**
     * Created on the first connection only; later reconnections reuse it.
     */
    private HistoryPagerAdapter historyPagerAdapter;
    private View replayActions;
    /**
     * Its label switches between play and pause as replay callbacks arrive.
     */
    private Button playPauseButton;

    /**
     * Adds the themed background and the table-leaving behaviour to the shared
     * TableViewController.
     */
    private class TableView extends TableViewController implements TableCallback {
        @Override
        protected void setTableBackgroundImage(StockActivity activity) {
            // The cast holds because StockActivity.getResources returns its ThemeManager once a
            // base context exists.
            ThemeManager theme = (ThemeManager) activity.getResources();
            activity.findViewById(R.id.table_background).setBackground(theme.getDrawable(theme.getPokerTableBackground(activity.getScreenOrientation())));
        }

        @Override
        public void tableLeft(int tableId) {
            // Leaving a replay shows again the table it was opened from.
            if (pokerData.getActiveTable() == null) {
                // With no active table left there is nothing to draw, so the screen closes.
                finish();
            } else {
                showActiveTable();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poker_table);
        drawerLayout = findViewById(R.id.drawer_layout);
        tableView.init(this, getScreenOrientation());
        // Five table actions are sent as local perform requests; the chat button opens the drawer
        // instead.
        ViewGroup actions = findViewById(R.id.table_actions);
        addButton(actions, R.string.table_sit_out_next_hand, v -> perform(PerformActionType.SIT_OUT_NEXT_HAND));
        addButton(actions, R.string.table_sit_out_next_bb, v -> perform(PerformActionType.SIT_OUT_NEXT_BB));
        addButton(actions, R.string.table_i_am_back, v -> perform(PerformActionType.SIT_OUT_I_AM_BACK));
        addButton(actions, R.string.table_leave, v -> perform(PerformActionType.LEAVE_TABLE));
        addButton(actions, R.string.table_back, v -> perform(PerformActionType.GO_BACK));
        addButton(actions, R.string.chat_tab_name, v -> openDrawer(DrawerActor.TABLE_CHAT));
        // Replay controls sit in their own row, hidden until showActiveTable or onNavigate finds
        // active table id -11.
        ViewGroup replay = new LinearLayout(this);
        // Only play/pause keeps a reference, so replay callbacks can relabel it.
        playPauseButton = addButton(replay, R.string.table_replay_play, v -> sendLocalMessage(LocalHandReplayRequest.playPause()));
        addButton(replay, R.string.table_replay_next, v -> sendLocalMessage(LocalHandReplayRequest.skipNext()));
        addButton(replay, R.string.table_replay_stop, v -> sendLocalMessage(LocalHandReplayRequest.stop()));
        replay.setVisibility(View.GONE);
        actions.addView(replay);
        replayActions = replay;
    }

    /**
     * Appends a button built in code to parent and returns it so a caller can relabel it later.
     */
    private Button addButton(ViewGroup parent, int textId, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(textId);
        button.setOnClickListener(listener);
        parent.addView(button);
        return button;
    }

    private void perform(PerformActionType type) {
        // Table actions go to the service as local user-interaction requests and are dropped if it
        // is not connected.
        sendLocalMessage(LocalUserInteractionRequest.perform(type));
    }

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        this.pokerData = pokerData;
        // Registered on every connection because onStop removes it.
        getGameService().setCallback(tableView);
        // getIntExtra returns 0 when the extra is absent, so 0 means no table was requested.
        int notificationTableId = getIntent().getIntExtra("notification_table_id", 0);
        if (notificationTableId != 0) {
            // Removed so that reconnecting after onStop/onStart with the same intent does not
            // switch tables again.
            getIntent().removeExtra("notification_table_id");
            sendLocalMessage(LocalSwitchTableRequest.create(notificationTableId));
        }
        // The service connects again on every onStart; the guard keeps a single adapter attached
        // to the pager.
        if (historyPagerAdapter == null) {
            historyPagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());
            historyPagerAdapter.init(this, pokerData.getSettingsData(), getResources().getConfiguration().orientation);
            ((ViewPager) findViewById(R.id.chat_pager)).setAdapter(historyPagerAdapter);
        }
        showActiveTable();
    }

    /**
     * The replay row is updated in every case, but the table is drawn only when it exists and has
     * currency data; otherwise the previous drawing stays.
     */
    private void showActiveTable() {
        replayActions.setVisibility(pokerData.getActiveTableId() == -11 ? View.VISIBLE : View.GONE);
        TableData tableData = pokerData.getActiveTable();
        if (tableData != null && tableData.getCurrencyData() != null) {
            tableView.tableInformation(tableData, TableController.getCardConfig(pokerData, tableData), null);
        }
    }

    @Override
    protected void onStop() {
        // Removed before super.onStop() stops the service connection; onGameServiceConnected adds
        // it again on the next start.
        if (getGameService() != null) {
            getGameService().removeCallback(tableView);
        }
        super.onStop();
    }

    @Override
    public void openDrawer(DrawerActor drawerActor) {
        // Only the table chat drawer exists on this screen; other actors are ignored.
        if (drawerActor == DrawerActor.TABLE_CHAT) {
            drawerLayout.openDrawer(findViewById(R.id.chat_drawer));
        }
    }

    @Override
    public void onNavigate(NavigationItemType type, Bundle bundle) {
        // Asks before leaving: confirming sends the same LEAVE_TABLE request as the leave button,
        // and cancel does nothing.
        if (type == NavigationItemType.SHOW_LEAVE_TABLE_DIALOG) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.table_leave_dialog_message)
                    .setPositiveButton(R.string.table_leave, (dialog, which) -> perform(PerformActionType.LEAVE_TABLE))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            super.onNavigate(type, bundle);
            // A replay chosen here opens on this screen (single top), which is not started again.
            replayActions.setVisibility(pokerData.getActiveTableId() == -11 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void doAction(PerformActionType type) {
        // Both leaving and going back close the screen; other action types change nothing here.
        if (type == PerformActionType.LEAVE_TABLE || type == PerformActionType.GO_BACK) {
            finish();
        }
    }

    @Override
    public void onPlayerInfo(boolean isMe, String serverHttp, PlayerData playerData, String note, int noteColorId,
                             CurrencyData currencyData, int tableId) {
        TableData tableData = pokerData.getTableData(tableId);
        // The balance is formatted against the table's blind; a table id not found in the game
        // data uses blind 0.
        String balance = currencyData.getUserFriendlyValueWitRespectToTournament(playerData.getBalance(),
                tableData == null ? 0 : tableData.getTableSummariesData().getBlind(), this);
        // Example: the note "tight" gives the balance, a line break, then "tight"; a null note
        // shows only the balance.
        new AlertDialog.Builder(this)
                .setTitle(playerData.getName())
                .setMessage(note == null ? balance : balance + "\n" + note)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onShowFoldedCards(PlayerData playerData, CardConfig cardConfig, boolean showCards) {
        tableView.showHidePlayerFoldedCards(playerData, cardConfig, showCards);
    }

    @Override
    public void onHandReplayPaused() {
        playPauseButton.setText(R.string.table_replay_play);
    }

    @Override
    public void onHandReplayPlay() {
        playPauseButton.setText(R.string.table_replay_pause);
    }

    @Override
    public void onHandReplayNext() {
        // A single step ends in the paused state, so the button offers play again.
        onHandReplayPaused();
    }

    @Override
    public void onHandReplayStopped() {
        onHandReplayPaused();
        // Resets the button first, then passes the stop on to the table controller.
        tableView.onHandReplayStopped();
    }

    @Override
    public void cannotSendMessage() {
        Toast.makeText(this, R.string.table_cannot_send_emoticon, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void chatMessage(ChatData chatData, boolean isMine) {
        // The sender is looked up at the active table; a sender not found there counts as not
        // muted.
        PlayerData sender = pokerData.getPlayer(pokerData.getActiveTableId(), chatData.getPlayerId());
        boolean muted = sender != null && sender.isMuted();
        // A muted player's emoticons are dropped entirely, while their text messages still go on,
        // flagged muted.
        if (muted && chatData.getEmoticonInfo() != null) {
            return;
        }
        ImageView emoticonView = tableView.getEmoticonImageView(chatData);
        // Text emoticons need no image; image emoticons load from the server base address joined
        // with the image path.
        if (emoticonView != null && chatData.getEmoticonInfo() != null && !chatData.getEmoticonInfo().isText()) {
            ImageUtil.setImage(emoticonView, pokerData.getServerConfigData().getServerHttp() + chatData.getEmoticonInfo().getImage());
        }
        tableView.chatMessageArrived(chatData, muted);
        if (chatData.getEmoticonInfo() != null) {
            // Each emoticon is hidden 3000 ms later on the main thread, whether or not an image
            // was set.
            new Handler(Looper.getMainLooper()).postDelayed(() -> tableView.hideEmoticon(chatData), 3000);
        }
    }
}

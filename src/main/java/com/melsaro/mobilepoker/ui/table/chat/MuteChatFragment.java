/*
 * Shows one button for each other seated player at the active table, marked when the player is
 * muted, and a tap sends a local mute request for that player. showPlayers rebuilds the list on
 * resume, when initControllers supplies the game data, and when muteUnmute reports a change.
 * Before data arrives, or while no table is active, the current contents are left as they are.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalMutePlayerRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.controlers.MuteEmoticonsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;

/**
 * The other players at the active table; tapping one mutes or unmutes them.
 */
public class MuteChatFragment extends StockFragment implements MuteEmoticonsCallback {
    private LinearLayout layout;
    /**
     * Null until initControllers; showPlayers checks it because onResume can come first.
     */
    private PokerData pokerData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        showPlayers();
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        this.pokerData = pokerData;
        showPlayers();
    }

    @Override
    public void muteUnmute(PlayerData playerData) {
        showPlayers();
    }

    private void showPlayers() {
        TableData table = pokerData == null ? null : pokerData.getActiveTable();
        // Returns before clearing, so the last list stays on screen while no table is active.
        if (table == null) {
            return;
        }
        layout.removeAllViews();
        if (table.getTableInformation().getPlayers() != null) {
            for (PlayerData player : table.getTableInformation().getPlayers()) {
                // Empty seats (null) and the user's own seat are skipped.
                if (player != null && player.getId() != table.getMyId()) {
                    Button button = new Button(getContext());
                    // Example: a muted player named P shows as "P · " followed by the muted
                    // string.
                    button.setText(player.isMuted() ? player.getName() + " · " + getString(R.string.tv_muted) : player.getName());
                    button.setOnClickListener(v -> getStockActivity().sendLocalMessage(LocalMutePlayerRequest.create(player)));
                    layout.addView(button);
                }
            }
        }
        // Covers both a null player list and a table where every seat was skipped.
        if (layout.getChildCount() == 0) {
            TextView textView = new TextView(getContext());
            textView.setText(R.string.table_mute_chat_empty);
            layout.addView(textView);
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return 0;
    }
}

/*
 * Shows one button per phrase from the table_quick_chat_phrases string array. A tap sends that
 * phrase as a chat request straight to the server for the active table. The game data arrives
 * through initControllers, and taps made before then send nothing.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

public class QuickChatFragment extends StockFragment {
    private PokerData pokerData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String phrase : getResources().getStringArray(R.array.table_quick_chat_phrases)) {
            Button button = new Button(getContext());
            button.setText(phrase);
            button.setOnClickListener(v -> {
                if (pokerData != null) {
                    // The table id is read at tap time, so the phrase goes to whichever table is
                    // active then.
                    getStockActivity().sendMessage(ChatRequest.create(phrase, pokerData.getActiveTableId()));
                }
            });
            layout.addView(button);
        }
        return layout;
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        // Only stored; the buttons were built in onCreateView and do not depend on it.
        this.pokerData = pokerData;
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return 0;
    }
}

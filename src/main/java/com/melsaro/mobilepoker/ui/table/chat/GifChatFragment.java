/*
 * Lists the available emoticons as buttons, and a tap sends a local emoticon request carrying that
 * emoticon's id. onCreateView must run before initControllers, because initControllers clears and
 * refills the layout onCreateView created. Calling initControllers again with new data therefore
 * replaces the buttons instead of adding to them.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.melsaro.mobilepoker.communication.local.messages.request.LocalEmoticonMessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

/**
 * The emoticons to send at the active table; ChatMessageController decides whether one may go.
 */
public class GifChatFragment extends StockFragment {
    private LinearLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData pokerData) {
        layout.removeAllViews();
        for (EmoticonData emoticon : pokerData.getEmoticons()) {
            Button button = new Button(getContext());
            button.setText(emoticon.getText());
            // Each button captures its own emoticon, so a tap sends that id; StockActivity drops
            // the request if the service is not connected.
            button.setOnClickListener(v -> getStockActivity().sendLocalMessage(LocalEmoticonMessageRequest.create(emoticon.getId())));
            layout.addView(button);
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return 0;
    }
}

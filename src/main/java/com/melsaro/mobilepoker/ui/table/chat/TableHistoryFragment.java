/*
 * Lists recent hands and starts a replay of the one tapped. Each resume asks the server for the
 * hand history, and updateHandHistory stores the answer in hands. showHands then rebuilds the
 * adapter's labels from that list in the same order, so a tapped row's position indexes straight
 * into hands.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryItemData;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.HandReplayRequest;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryCallback;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;

import java.util.ArrayList;
import java.util.List;

public class TableHistoryFragment extends StockFragment implements HandHistoryCallback {
    /**
     * Kept apart from the view, so data that arrives before onCreateView is shown once the adapter
     * exists.
     */
    private final List<HandHistoryItemData> hands = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                getStockActivity().sendMessage(HandReplayRequest.create(hands.get(position).getHandNumber())));
        showHands();
        return listView;
    }

    // The pager resumes only the tab on screen: opening the tab asks for the hands.
    @Override
    public void onResume() {
        super.onResume();
        getStockActivity().sendMessage(HandHistoryRequest.create());
    }

    @Override
    public void updateHandHistory(HandHistoryData data) {
        hands.clear();
        // Replaces rather than merges: the new list fully supersedes the old one.
        hands.addAll(data.getHands());
        showHands();
    }

    private void showHands() {
        // Null until onCreateView, which calls this method itself to show any hands already
        // stored.
        if (adapter != null) {
            adapter.clear();
            for (HandHistoryItemData hand : hands) {
                // Example: hand 1234 at table Alpha becomes the row "#1234 Alpha".
                adapter.add("#" + hand.getHandNumber() + " " + hand.getTableName());
            }
        }
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return 0;
    }
}

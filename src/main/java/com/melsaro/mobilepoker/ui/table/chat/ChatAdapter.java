/*
 * Recycler adapter that keeps chat messages in arrival order and shows each as one plain text row
 * of sender name and text. One updateData appends a single message and notifies only that
 * insertion; the other replaces the whole history and redraws every row.
 */
package com.melsaro.mobilepoker.ui.table.chat;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<ChatData> messages = new ArrayList<>();

    public void updateData(ChatData chatData) {
        messages.add(chatData);
        // After the add the new item is last: with 4 messages already stored, it lands at index 4.
        notifyItemInserted(messages.size() - 1);
    }

    public void updateData(ArrayList<ChatData> chatHistory) {
        messages.clear();
        messages.addAll(chatHistory);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the plain TextView.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatData chatData = messages.get(position);
        EmoticonData emoticon = chatData.getEmoticonInfo();
        // Plain message text when there is no emoticon; otherwise the emoticon's text, or its
        // image path when it has no text.
        String text = emoticon == null ? chatData.getMessageText() : emoticon.getText() != null ? emoticon.getText() : emoticon.getImage();
        ((TextView) holder.itemView).setText(chatData.getSenderData().getName() + ": " + text);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}

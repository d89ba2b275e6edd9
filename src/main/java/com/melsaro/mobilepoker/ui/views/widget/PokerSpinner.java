/*
 * Spinner over PokerSpinnerItem entries. setItems turns each item's string resource into a label,
 * installs a fresh adapter, selects the item with the requested id and registers the spinner as
 * its own selection listener. onItemSelected passes an item to the consumer only when its id
 * differs from the remembered selectedId. Because of that, the first selection and a repeat of the
 * current item never reach the listener.
 */
package com.melsaro.mobilepoker.ui.views.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class PokerSpinner extends AppCompatSpinner implements AdapterView.OnItemSelectedListener {
    private List<? extends PokerSpinnerItem> items = new ArrayList<>();
    private Consumer<PokerSpinnerItem> listener;
    private int selectedId;

    public PokerSpinner(Context context) {
        super(context);
    }

    public void setItems(List<? extends PokerSpinnerItem> items, int selectedId) {
        this.items = items;
        List<String> labels = new ArrayList<>();
        // Stays 0 when no item matches, and the last match wins if ids repeat; ids [5, 7, 9] with
        // selectedId 8 select position 0, and selectedId becomes 5.
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            labels.add(getContext().getString(items.get(i).getTextResId()));
            if (items.get(i).getId() == selectedId) {
                position = i;
            }
        }
        // An empty list keeps the requested id, since there is no item to take one from.
        this.selectedId = items.isEmpty() ? selectedId : items.get(position).getId();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        // selectedId already matches this position, so the selection event from this call is not
        // passed on to the listener.
        setSelection(position);
        setOnItemSelectedListener(this);
    }

    public void setOnPokerItemSelectedListener(Consumer<PokerSpinnerItem> listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Labels were built in the same order as items, so the adapter position indexes items
        // directly.
        PokerSpinnerItem item = items.get(position);
        if (item.getId() != selectedId) {
            selectedId = item.getId();
            if (listener != null) {
                listener.accept(item);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public static class PokerSpinnerItem {
        private final int id;
        private final int textResId;

        public PokerSpinnerItem(int id, int textResId) {
            this.id = id;
            this.textResId = textResId;
        }

        public int getId() {
            return id;
        }

        public int getTextResId() {
            return textResId;
        }
    }
}

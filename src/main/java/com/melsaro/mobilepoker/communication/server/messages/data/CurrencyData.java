/*
 * Currency record whose formatter renders a raw amount as text, in one of two ways chosen by the
 * tournament flag.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.content.Context;

import com.melsaro.mobilepoker.model.BaseObject;

import java.util.Locale;

public class CurrencyData extends BaseObject {
    private int id;
    private String name;
    private String symbol;
    private boolean tournament;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setTournament(boolean tournament) {
        this.tournament = tournament;
    }

    public String getUserFriendlyValueWitRespectToTournament(long amount, long blind, Context context) {
        // Tournament amounts print as plain integers: amount 500 gives "500".
        if (tournament) {
            return String.valueOf(amount);
        }
        // Otherwise the amount is divided by 100 and shown with two decimals in US format, after
        // the symbol or after nothing if symbol is null: symbol "$" and amount 12345 give
        // "$123.45".
        return (symbol == null ? "" : symbol) + String.format(Locale.US, "%.2f", amount / 100.0);
    }
}

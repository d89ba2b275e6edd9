/*
 * Lobby screen that combines a table list, a shop and a withdrawal form, all refreshed by
 * game-service callbacks. The table list mirrors the summaries PokerData holds for the type picked
 * in the lobby spinner, and every table callback rebuilds it from PokerData instead of from the
 * list it is given. The shop shows tickets first and currency packages after them in one adapter,
 * so click positions map back by that order. Each local list runs parallel to its adapter, and
 * every refresh clears and refills both together to keep positions aligned.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData.NavigationItemType;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalBuyCurrencyPackageRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalBuyTicketRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalShopCurrencyChangeRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayNowFilters;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.requests.RequestWithdrawalRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.ui.cashier.WithdrawCallback;
import com.melsaro.mobilepoker.ui.customize.CustomizeActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.RegularTournamentCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.SngTournamentCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.SpinNGoTournamentCallback;
import com.melsaro.mobilepoker.ui.service.controlers.BuyRingChipsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.BuyTicketsCallback;
import com.melsaro.mobilepoker.ui.service.controlers.EmotikenBalanceCallback;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowCallback;
import com.melsaro.mobilepoker.ui.service.controlers.RingGameCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

public class LobbyActivity extends StockActivity implements RingGameCallback, PlayNowCallback, SngTournamentCallback,
        SpinNGoTournamentCallback, RegularTournamentCallback, BuyTicketsCallback, BuyRingChipsCallback, WithdrawCallback,
        EmotikenBalanceCallback {
    /**
     * Indexed by the lobby spinner position, so its order must match the entries of
     * R.array.launch_lobby_types.
     */
    private static final TableType[] TABLE_TYPES = {TableType.RING, TableType.PLAY_NOW, TableType.SIT_N_GO, TableType.SPIN_N_GO, TableType.TOURNAMENT};

    /**
     * Parallel to tablesAdapter: row i shows tables.get(i), which the click handler depends on.
     */
    private final List<TableSummariesData<?>> tables = new ArrayList<>();
    private final List<CurrencyData> currencies = new ArrayList<>();
    private final List<Ticket> tickets = new ArrayList<>();
    private final List<CurrencyPackage> currencyPackages = new ArrayList<>();
    private ArrayAdapter<String> tablesAdapter;
    private ArrayAdapter<String> currencyAdapter;
    private ArrayAdapter<String> shopAdapter;
    private Spinner lobbyType;
    private Spinner shopCurrency;
    private TextView status;
    private TextView balance;
    private EditText withdrawAmount;
    /**
     * -1 means no shop currency chosen yet, so the first valid selection always differs and sends
     * a change request.
     */
    private int shopCurrencyId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lobby);
        status = findViewById(R.id.lobby_status);
        balance = findViewById(R.id.shop_balance);
        withdrawAmount = findViewById(R.id.withdraw_amount);

        lobbyType = findViewById(R.id.lobby_type);
        // The spinner's first automatic selection calls showTables, which returns early until the
        // game service is connected.
        lobbyType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.launch_lobby_types)));
        lobbyType.setOnItemSelectedListener(new OnSelected(position -> showTables()));

        tablesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView tablesList = findViewById(R.id.lobby_tables);
        tablesList.setAdapter(tablesAdapter);
        tablesList.setOnItemClickListener((parent, view, position, id) -> {
            // Switches the current table before navigating, so the table screen opens on the
            // clicked table.
            sendLocalMessage(LocalSwitchTableRequest.create(tables.get(position).getId()));
            sendLocalMessage(LocalUserInteractionRequest.navigate(NavigationItemType.POKER_TABLE_ACTIVITY));
        });

        currencyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        shopCurrency = findViewById(R.id.shop_currency);
        shopCurrency.setAdapter(currencyAdapter);
        shopCurrency.setOnItemSelectedListener(new OnSelected(this::selectShopCurrency));

        shopAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView shopList = findViewById(R.id.shop_items);
        shopList.setAdapter(shopAdapter);
        shopList.setOnItemClickListener((parent, view, position, id) -> {
            // Positions below tickets.size() are tickets; the rest are packages after subtracting
            // that count, e.g. with 2 tickets position 3 is package 1.
            if (position < tickets.size()) {
                sendLocalMessage(LocalBuyTicketRequest.create(tickets.get(position).getId()));
            } else {
                sendLocalMessage(LocalBuyCurrencyPackageRequest.create(currencyPackages.get(position - tickets.size()).getId()));
            }
        });

        findViewById(R.id.withdraw_button).setOnClickListener(view -> withdraw());
        findViewById(R.id.customize_button).setOnClickListener(view -> startActivity(new Intent(this, CustomizeActivity.class)));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        // Currencies load only once; a later connection keeps the existing list and spinner
        // entries instead of adding them twice.
        if (currencies.isEmpty() && pokerData.getCurrencies() != null) {
            currencies.addAll(pokerData.getCurrencies());
            for (CurrencyData currency : currencies) {
                currencyAdapter.add(currency.getName());
            }
        }
        // getSelectedItemPosition gives -1 when nothing is selected; clamping to 0 picks the first
        // currency.
        selectShopCurrency(Math.max(0, shopCurrency.getSelectedItemPosition()));
        showTables();
    }

    private void showTables() {
        // The spinner listener can fire before the service connects, so nothing is shown then.
        if (getGameService() == null) {
            return;
        }
        PokerData pokerData = getGameService().getPokerData();
        List<TableSummariesData<?>> summaries = pokerData.getTableSummariesDataList(TABLE_TYPES[lobbyType.getSelectedItemPosition()]);
        // Both lists are cleared and refilled together so each row keeps matching its table.
        tables.clear();
        tablesAdapter.clear();
        tables.addAll(summaries);
        for (TableSummariesData<?> table : tables) {
            CurrencyData currency = pokerData.getCurrencyForId(table.getCurrency());
            // Without a known currency the blind is shown as a raw number; otherwise the currency
            // formats it.
            String blind = currency == null ? String.valueOf(table.getBlind())
                    : currency.getUserFriendlyValueWitRespectToTournament(table.getBlind(), table.getBlind(), this);
            tablesAdapter.add(getString(R.string.launch_lobby_table_row, table.getName(), blind, table.getPlayers(), table.getMaxSeatsPerTable()));
        }
    }

    /**
     * The callback arguments are ignored; showTables rereads everything from PokerData.
     */
    @Override
    public void updateRingTables(List<TableSummariesData<?>> tableSummaries) {
        showTables();
    }

    @Override
    public void updateTables(List<TableSummariesData<?>> tableSummaries, PlayNowFilters playNowFilters, CurrencyData defaultCurrency) {
        showTables();
    }

    @Override
    public void updateTables(List<TableSummariesData<?>> tableSummaries) {
        showTables();
    }

    private void selectShopCurrency(int position) {
        // The bounds check covers an empty currency list; picking the same currency again sends no
        // request, but the balance is still redrawn.
        if (position < currencies.size() && currencies.get(position).getId() != shopCurrencyId) {
            shopCurrencyId = currencies.get(position).getId();
            sendLocalMessage(LocalShopCurrencyChangeRequest.create(shopCurrencyId));
        }
        showBalance();
    }

    @Override
    public void onBalances(List<CurrencyBalanceData> balances) {
        showBalance();
    }

    private void showBalance() {
        // With no service or no known currency for shopCurrencyId the balance text is left as it
        // was.
        PokerData pokerData = getGameService() == null ? null : getGameService().getPokerData();
        CurrencyData currency = pokerData == null ? null : pokerData.getCurrencyForId(shopCurrencyId);
        if (currency != null) {
            CurrencyBalanceData currencyBalance = pokerData.getCashCurrencyBalance(shopCurrencyId);
            // A currency with no balance entry is shown as zero.
            long amount = currencyBalance == null ? 0 : currencyBalance.getValue();
            balance.setText(getString(R.string.launch_shop_balance, currency.getUserFriendlyValueWitRespectToTournament(amount, amount, this)));
        }
    }

    @Override
    public void onTickets(List<Ticket> ticketList) {
        // A null list counts as empty; tickets and packages arrive separately, but each arrival
        // redraws the whole shop.
        tickets.clear();
        if (ticketList != null) {
            tickets.addAll(ticketList);
        }
        showShop();
    }

    @Override
    public void onCurrencyPackages(List<CurrencyPackage> packages) {
        currencyPackages.clear();
        if (packages != null) {
            currencyPackages.addAll(packages);
        }
        showShop();
    }

    /**
     * Tickets first and packages second, the order the click handler in onCreate maps positions
     * by.
     */
    private void showShop() {
        shopAdapter.clear();
        for (Ticket ticket : tickets) {
            shopAdapter.add(getString(R.string.launch_shop_ticket_row, ticket.getName(), String.valueOf(ticket.getEmotikenValue())));
        }
        for (CurrencyPackage currencyPackage : currencyPackages) {
            long cost = currencyPackage.getCostAmount();
            // Before the service connects, package costs are shown as raw numbers.
            CurrencyData currency = getGameService() == null ? null : getGameService().getPokerData().getCurrencyForId(currencyPackage.getCurrency());
            String costText = currency == null ? String.valueOf(cost) : currency.getUserFriendlyValueWitRespectToTournament(cost, cost, this);
            shopAdapter.add(getString(R.string.launch_shop_package_row, currencyPackage.getName(), costText));
        }
    }

    @Override
    public void onSuccessfullyBoughtTicket(Ticket ticket) {
        status.setText(getString(R.string.launch_shop_ticket_bought, ticket.getName()));
    }

    @Override
    public void onBuyCurrencyPackageSuccess() {
        status.setText(R.string.launch_shop_package_bought);
    }

    @Override
    public void onNotEnoughFunds() {
        status.setText(R.string.launch_shop_not_enough_funds);
    }

    private void withdraw() {
        CurrencyData currency = getGameService() == null ? null : getGameService().getPokerData().getDefaultCurrency();
        String amount = withdrawAmount.getText().toString();
        // Accepts 1 to 9 whole digits with an optional one- or two-digit fraction and no sign,
        // exponent or bare dot, e.g. "12.5" passes while "12." and "-3" do not.
        if (currency == null || !amount.matches("\\d{1,9}(\\.\\d{1,2})?")) {
            status.setText(R.string.launch_withdraw_invalid_amount);
            return;
        }
        // Sends the amount in hundredths: "12.5" becomes 1250, and rounding absorbs binary error
        // such as 0.29 * 100 = 28.999999999999996, which becomes 29.
        sendMessage(RequestWithdrawalRequest.create(currency.getId(), Math.round(Double.parseDouble(amount) * 100)));
    }

    @Override
    public void requestWithdrawalResponse(RequestWithdrawalResponseData data, CurrencyData currency, boolean shouldOpenWithdrawalURL) {
        // A server error message takes priority; otherwise either the withdrawal URL from the
        // settings opens or a sent notice is shown.
        if (data.getErrorMessage() != null) {
            status.setText(data.getErrorMessage());
        } else if (shouldOpenWithdrawalURL) {
            // ACTION_VIEW hands the URL to whichever app handles that URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getGameService().getPokerData().getSettings().getWithdrawalURL())));
        } else {
            status.setText(R.string.launch_withdraw_request_sent);
        }
    }

    /**
     * Adapts a position-only action to the spinner listener; losing the selection does nothing.
     */
    private static class OnSelected implements AdapterView.OnItemSelectedListener {
        private final IntConsumer action;

        private OnSelected(IntConsumer action) {
            this.action = action;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            action.accept(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}

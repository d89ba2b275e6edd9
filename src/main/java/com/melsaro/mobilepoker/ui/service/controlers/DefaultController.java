/*
 * Base class for message controllers, and it also keeps a list of listeners of type T. It routes
 * four kinds of input (local actions, numeric server messages, Retrofit responses and typed
 * responses), and each message type goes to its own protected hook, which is empty by default. A
 * subclass overrides only the hooks it needs and calls dispatchData to notify its listeners. The
 * routes that return a boolean report whether the message type was recognised, not whether a
 * subclass acted on it. getCallbackClass recovers T at runtime from the subclass's generic
 * declaration.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalBuyTicketData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalCustomizeSkinData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalDefaultCurrencyData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayNowFiltersUpdateData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerInfoData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalPlayerShowFoldedCardsData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalShopCurrencyChangeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalSwitchTableData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdateFilterData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUpdatePlayerTimeData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.AppUpdateData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyPackage;
import com.melsaro.mobilepoker.communication.server.messages.data.EmoticonData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandHistoryData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbySelectedData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerConfig;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyCurrencyPackageData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.BuyTicketData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CurrencyBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStartData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RequestWithdrawalResponseData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.ServerMessageType;
import com.melsaro.mobilepoker.communication.server.retrofit.LoginResponse;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitRequestType;
import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.TableSummariesData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * T bounds which listeners addCallback accepts and which listener methods a dispatchData action
 * can call.
 */
public class DefaultController<T extends Callback> implements ActionController {
    /**
     * Registered listeners in registration order, with no duplicates by equals; only addCallback,
     * removeCallback and releaseCallbacks change it.
     */
    private final List<T> callbacks = new ArrayList<>();

    /**
     * Finds the type argument given to DefaultController by walking up from the runtime class.
     * Example: for EmotikenBalanceController the generic superclass is already
     * DefaultController<EmotikenBalanceCallback>, so the loop is skipped and
     * EmotikenBalanceCallback.class is returned. For a class extending EmotikenBalanceController,
     * the first superclass is a plain Class, and one more getGenericSuperclass step reaches the
     * parameterized DefaultController.
     */
    public Class<?> getCallbackClass() {
        Type type = getClass().getGenericSuperclass();
        // Stops only at a parameterized type whose raw type is DefaultController itself, so a
        // parameterized intermediate superclass is stepped over. It must run on a subclass that
        // supplies a type argument somewhere in its chain. On DefaultController itself, or on a
        // raw subclass, the walk reaches Object, whose superclass is null, and the next step
        // throws NullPointerException.
        while (!(type instanceof ParameterizedType)
                || ((ParameterizedType) type).getRawType() != DefaultController.class) {
            // A parameterized type is first reduced to its raw Class, because only a Class can be
            // asked for its generic superclass.
            type = ((Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type)).getGenericSuperclass();
        }
        // Index 0 is T, DefaultController's only type parameter; if it is a type variable rather
        // than a concrete type, the Class cast below throws ClassCastException.
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        // A parameterized listener type such as Foo<Bar> is reduced to Foo.class; a plain class is
        // returned as it is.
        return argument instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) argument).getRawType() : (Class<?>) argument;
    }

    /**
     * Registering a listener twice leaves one entry, so it still receives each dispatch only once.
     */
    public void addCallback(T callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * Removes the first equal entry; removing a listener that was never added leaves the list
     * unchanged.
     */
    public void removeCallback(T callback) {
        callbacks.remove(callback);
    }

    /**
     * Drops every listener; later dispatches reach nobody and return false until addCallback is
     * called again.
     */
    public void releaseCallbacks() {
        callbacks.clear();
    }

    /**
     * Calls action once per listener in registration order and returns whether any listener was
     * registered when dispatch began. An exception thrown by one listener propagates, and the
     * listeners after it are skipped.
     */
    protected boolean dispatchData(Consumer<T> action) {
        // Iterates a copy so that a listener which adds or removes callbacks during its call does
        // not cause ConcurrentModificationException. Such changes take effect from the next
        // dispatch, and a listener removed mid-dispatch still gets this one if its turn has not
        // come.
        List<T> current = new ArrayList<>(callbacks);
        for (T callback : current) {
            action.accept(callback);
        }
        // Reflects the snapshot size, not what action did: with two listeners that both ignore the
        // call, it still returns true.
        return !current.isEmpty();
    }

    @Override
    public void handleLocalAction(ResponseType responseType, BaseObject data) {
        // Each case casts data to the payload class its hook expects; a payload of another class
        // throws ClassCastException, while null passes the cast and reaches the hook as null.
        // Unlisted types are ignored, and unlike the other routes this one returns nothing.
        switch (responseType) {
            case LOCAL_ERROR: handleLocalError((ErrorData) data); break;
            case LOCAL_KILL_APP: handleKillApplication(); break;
            case LOCAL_LOGOUT: handleLogout(); break;
            case LOCAL_NETWORK_CHANGED: handleNetworkChanged(); break;
            // The generic interaction hook runs for every interaction, then at most one specific
            // hook chosen by the payload class; a null payload, or one of another class, gets only
            // the generic call.
            case LOCAL_USER_INTERACTION:
                handleUserInteraction();
                if (data instanceof LocalUserInteractionNavigationData) {
                    handleUserInteractionNavigate((LocalUserInteractionNavigationData) data);
                } else if (data instanceof LocalUserInteractionPerformActionData) {
                    handleUserInteractionPerform((LocalUserInteractionPerformActionData) data);
                }
                break;
            case LOCAL_CHECK_IF_USER_IS_LOGGED_IN: handleCheckIfUserIsLoggedIn(); break;
            case LOCAL_UPDATE_PLAYER_TIME: handleUpdatePlayerTime((LocalUpdatePlayerTimeData) data); break;
            case LOCAL_SWITCH_TABLE: handleSwitchTable((LocalSwitchTableData) data); break;
            case LOCAL_LEAVE_TABLE: handleLeaveTableLocal((LocalLeaveTableData) data); break;
            case LOCAL_BUY_CURRENCY_PACKAGE: handleLocalBuyCurrencyPackage((LocalBuyCurrencyPackageData) data); break;
            case LOCAL_SHOP_CURRENCY_CHANGE: handleLocalShopCurrencyChange((LocalShopCurrencyChangeData) data); break;
            case LOCAL_BUY_TICKET: handleLocalBuyTicket((LocalBuyTicketData) data); break;
            case LOCAL_EMOTICON_MESSAGE: handleSendEmoticonMessage((LocalEmoticonMessageData) data); break;
            case LOCAL_HAND_REPLAY_PLAY_PAUSE: handleHandReplayPlayPause(); break;
            case LOCAL_HAND_REPLAY_SKIP_NEXT: handleHandReplaySkipNext(); break;
            case LOCAL_HAND_REPLAY_STOP: handleHandReplayStop(); break;
            case LOCAL_NOTIFICATION_PLAYER_TURN: handleNotificationPlayerTurn((LocalNotificationPlayerTurnChangeData) data); break;
            case LOCAL_DEFAULT_CURRENCY: handleDefaultCurrencyChanged((LocalDefaultCurrencyData) data); break;
            case LOCAL_PLAY_NOW_FILTERS_UPDATE: handlePlayNowFilterUpdate((LocalPlayNowFiltersUpdateData) data); break;
            case LOCAL_UPDATE_FILTER: handleFilterUpdate((LocalUpdateFilterData) data); break;
            case LOCAL_PLAYER_INFO: handlePlayerInfo((LocalPlayerInfoData) data); break;
            case LOCAL_PLAYER_SHOW_FOLDED_CARDS: handlePlayerShowFoldedCards((LocalPlayerShowFoldedCardsData) data); break;
            case LOCAL_CUSTOMIZE_SKIN: handleCustomizeSkin((LocalCustomizeSkinData) data); break;
            case LOCAL_MUTE_PLAYER: handleMutePlayer((PlayerData) data); break;
            default: break;
        }
    }

    @Override
    public boolean handleAction(int msgType, ServerMessageData data) {
        // A wire value with no matching ServerMessageType yields null, and the message is reported
        // as not handled.
        ServerMessageType type = ServerMessageType.getByValue(msgType);
        if (type == null) {
            return false;
        }
        switch (type) {
            case HAND_START: handleHandStart(HandStartData.getInstance(data)); break;
            case INFO_TOURNAMENT: handleInfoTournament(InfoTournamentData.getInstance(data)); break;
            case CHAT: handleChat(ChatData.getInstance(data)); break;
            case BUY_TICKET: handleBuyTicket(BuyTicketData.getInstance(data)); break;
            case BUY_CURRENCY_PACKAGE: handleBuyCurrencyPackage(BuyCurrencyPackageData.getInstance(data)); break;
            case REQUEST_WITHDRAWAL: handleRequestWithdrawalResponse(RequestWithdrawalResponseData.getInstance(data)); break;
            // Types without a case here, HAND_END or PLAYER_BID for instance, return false, so a
            // subclass can handle them after calling super, as EnableChatController does.
            default: return false;
        }
        // True means the type was recognised and routed, even when its hook is the empty default.
        return true;
    }

    @Override
    public void handleRetrofitAction(RetrofitRequestType responseType, Object data) {
        // Only LOGIN responses are routed, and their data must be a LoginResponse or the cast
        // throws; any other request type is ignored.
        if (responseType == RetrofitRequestType.LOGIN) {
            handleLogin((LoginResponse) data);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleAction(ResponseType responseType, BaseObject message) {
        // A wrapped response is unwrapped to its payload, and any other message is used as the
        // payload itself, so the hooks see the same type either way.
        Object data = message instanceof MessageResponse ? ((MessageResponse<?>) message).getData() : message;
        switch (responseType) {
            // success comes from whether a payload is present: a MessageResponse carrying null
            // data, or a null message, gives handleSkinSettings(null, false).
            case SKIN_SETTINGS: handleSkinSettings((SkinSettingsData) data, data != null); break;
            case SERVER_CONFIG: handleServerConfig((ServerConfig) data); break;
            case APP_UPDATE: handleAppUpdate((AppUpdateData) data); break;
            case MEMBER_PROFILE: handleMemberProfile((MemberProfileMessageData) data); break;
            case SETTINGS: handleSettings((SettingsData) data); break;
            // The list casts are unchecked: element types are not verified here, so a list of the
            // wrong elements fails only when a hook reads an element.
            case CURRENCIES: handleCurrencies((List<CurrencyData>) data); break;
            case BALANCES: handleBalances((List<CurrencyBalanceData>) data); break;
            case EMOTICONS: handleEmoticons((List<EmoticonData>) data); break;
            // All five summary types share one hook, which is not told which type arrived;
            // SIT_N_GO_SUMMARIES and RING_SUMMARIES lists, for example, both land in
            // handleTableSummaries.
            case RING_SUMMARIES:
            case PLAY_NOW_SUMMARIES:
            case SIT_N_GO_SUMMARIES:
            case SPIN_N_GO_SUMMARIES:
            case TOURNAMENT_SUMMARIES: handleTableSummaries((List<TableSummariesData<?>>) data); break;
            case TOURNAMENT_SUMMARY_UPDATED: handleTournamentSummaryUpdated((TournamentSummaries) data); break;
            case LIVE_LOBBY_RING: handleLiveLobbyRing((LiveLobbyRingData) data); break;
            case LIVE_LOBBY_SELECTED: handleLiveLobbySelected((LiveLobbySelectedData) data); break;
            case LIVE_LOBBY_TOURNAMENT: handleLiveLobbyTournament((LiveLobbyTournamentData) data); break;
            case TOURNAMENT_INFORMATION: handleTournamentInformationData((TournamentInformationData) data); break;
            case HAND_HISTORY: handleHandHistoryData((HandHistoryData) data); break;
            case HAND_REPLAY: handleHandReplayData((HandReplayData) data); break;
            case SHOP_TICKETS: handleGetShopTicketsResponse((List<Ticket>) data); break;
            case CURRENCY_PACKAGES: handleCurrencyPackages((List<CurrencyPackage>) data); break;
            // Unlisted response types return false; listed ones return true whether or not the
            // subclass overrides the hook.
            default: return false;
        }
        return true;
    }

    /**
     * Local-action hooks, empty by default; each is called with its payload already cast by
     * handleLocalAction.
     */
    protected void handleLocalError(ErrorData data) {}
    protected void handleKillApplication() {}
    protected void handleLogout() {}
    protected void handleNetworkChanged() {}
    protected void handleUserInteraction() {}
    protected void handleUserInteractionNavigate(LocalUserInteractionNavigationData data) {}
    protected void handleUserInteractionPerform(LocalUserInteractionPerformActionData data) {}
    protected void handleCheckIfUserIsLoggedIn() {}
    protected void handleUpdatePlayerTime(LocalUpdatePlayerTimeData data) {}
    protected void handleSwitchTable(LocalSwitchTableData data) {}
    protected void handleLeaveTableLocal(LocalLeaveTableData data) {}
    protected void handleLocalBuyCurrencyPackage(LocalBuyCurrencyPackageData data) {}
    protected void handleLocalShopCurrencyChange(LocalShopCurrencyChangeData data) {}
    protected void handleLocalBuyTicket(LocalBuyTicketData data) {}
    protected void handleSendEmoticonMessage(LocalEmoticonMessageData data) {}
    protected void handleHandReplayPlayPause() {}
    protected void handleHandReplaySkipNext() {}
    protected void handleHandReplayStop() {}
    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData data) {}
    protected void handleDefaultCurrencyChanged(LocalDefaultCurrencyData data) {}
    protected void handlePlayNowFilterUpdate(LocalPlayNowFiltersUpdateData data) {}
    protected void handleFilterUpdate(LocalUpdateFilterData data) {}
    protected void handlePlayerInfo(LocalPlayerInfoData data) {}
    protected void handlePlayerShowFoldedCards(LocalPlayerShowFoldedCardsData data) {}
    protected void handleCustomizeSkin(LocalCustomizeSkinData data) {}
    protected void handleMutePlayer(PlayerData data) {}

    /**
     * Numeric server-message hooks, each given the payload built by the matching getInstance call.
     */
    protected void handleHandStart(HandStartData data) {}
    protected void handleInfoTournament(InfoTournamentData data) {}
    protected void handleChat(ChatData data) {}
    protected void handleBuyTicket(BuyTicketData data) {}
    protected void handleBuyCurrencyPackage(BuyCurrencyPackageData data) {}
    protected void handleRequestWithdrawalResponse(RequestWithdrawalResponseData data) {}

    /**
     * Called only for RetrofitRequestType.LOGIN.
     */
    protected void handleLogin(LoginResponse data) {}

    /**
     * success is false exactly when data is null.
     */
    protected void handleSkinSettings(SkinSettingsData data, boolean success) {}
    protected void handleServerConfig(ServerConfig data) {}
    protected void handleAppUpdate(AppUpdateData data) {}
    protected void handleMemberProfile(MemberProfileMessageData data) {}
    protected void handleSettings(SettingsData data) {}
    protected void handleCurrencies(List<CurrencyData> data) {}
    protected void handleBalances(List<CurrencyBalanceData> data) {}
    protected void handleEmoticons(List<EmoticonData> data) {}
    /**
     * S is inferred as TableSummariesData<?> at the one call site, which serves all five summary
     * response types.
     */
    protected <S extends TableSummariesData<?>> void handleTableSummaries(List<S> tableSummariesData) {}
    protected void handleTournamentSummaryUpdated(TournamentSummaries data) {}
    protected void handleLiveLobbyRing(LiveLobbyRingData data) {}
    protected void handleLiveLobbySelected(LiveLobbySelectedData data) {}
    protected void handleLiveLobbyTournament(LiveLobbyTournamentData data) {}
    protected void handleTournamentInformationData(TournamentInformationData data) {}
    protected void handleHandHistoryData(HandHistoryData data) {}
    protected void handleHandReplayData(HandReplayData data) {}
    protected void handleGetShopTicketsResponse(List<Ticket> data) {}
    protected void handleCurrencyPackages(List<CurrencyPackage> data) {}
}

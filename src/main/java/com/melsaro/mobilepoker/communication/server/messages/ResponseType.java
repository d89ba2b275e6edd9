/*
 * Names every message kind the app routes, both server responses and in-app LOCAL_ events, and for
 * some of them records a MessageResponse subclass. Entries declared without an argument go through
 * the no-argument constructor and end up with a null class.
 */
package com.melsaro.mobilepoker.communication.server.messages;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.BalancesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrenciesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.CurrencyPackagesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.EmoticonsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandHistoryResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.HandReplayResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyRingResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbySelectedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.LiveLobbyTournamentResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.MemberProfileResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.PlayNowSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RemoteConfigResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.RingSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SettingsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.ShopTicketsResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SitNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.SpinNGoSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentInformationResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummariesResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.TournamentSummaryUpdatedResponse;
import com.melsaro.mobilepoker.communication.server.messages.response.VersionLogsData;

/**
 * Constants are declared in three groups. Reordering them changes the results of ordinal() and
 * compareTo, though the names stay the same.
 */
public enum ResponseType {
    /**
     * REMOTE_CONFIG and VERSION_LOGS map to classes. VERSION_LOGS uses VersionLogsData, which the
     * bound on responseClass requires to be a MessageResponse subclass despite its name.
     */
    REMOTE_CONFIG(RemoteConfigResponse.class),
    VERSION_LOGS(VersionLogsData.class),
    /**
     * DEPOSIT_GATEWAYS through THEMES have no response class. They match the seven sections held
     * in ConfigData, from the deposit and withdraw gateways to the themes.
     */
    DEPOSIT_GATEWAYS,
    WITHDRAW_GATEWAYS,
    SKIN_SETTINGS,
    SKIN_COLORS,
    SERVER_CONFIG,
    APP_UPDATE,
    THEMES,

    /**
     * SERVER_MESSAGE is the one type MessageHandlerImpl unpacks: its ServerMessageResponse holds a
     * list of events, and each is re-dispatched under its own msg type.
     */
    SERVER_MESSAGE(ServerMessageResponse.class),
    MEMBER_PROFILE(MemberProfileResponse.class),
    SETTINGS(SettingsResponse.class),
    CURRENCIES(CurrenciesResponse.class),
    BALANCES(BalancesResponse.class),
    EMOTICONS(EmoticonsResponse.class),
    RING_SUMMARIES(RingSummariesResponse.class),
    PLAY_NOW_SUMMARIES(PlayNowSummariesResponse.class),
    SIT_N_GO_SUMMARIES(SitNGoSummariesResponse.class),
    SPIN_N_GO_SUMMARIES(SpinNGoSummariesResponse.class),
    TOURNAMENT_SUMMARIES(TournamentSummariesResponse.class),
    TOURNAMENT_SUMMARY_UPDATED(TournamentSummaryUpdatedResponse.class),
    LIVE_LOBBY_RING(LiveLobbyRingResponse.class),
    LIVE_LOBBY_SELECTED(LiveLobbySelectedResponse.class),
    LIVE_LOBBY_TOURNAMENT(LiveLobbyTournamentResponse.class),
    TOURNAMENT_INFORMATION(TournamentInformationResponse.class),
    HAND_HISTORY(HandHistoryResponse.class),
    HAND_REPLAY(HandReplayResponse.class),
    SHOP_TICKETS(ShopTicketsResponse.class),
    CURRENCY_PACKAGES(CurrencyPackagesResponse.class),

    /**
     * LOCAL_ entries have no response class. They tag the in-app messages built by the
     * Local*Request classes, whose payloads are small data objects, forwarded server data such as
     * ErrorData, or null.
     */
    LOCAL_ERROR,
    LOCAL_KILL_APP,
    LOCAL_LOGOUT,
    LOCAL_NETWORK_CHANGED,
    LOCAL_USER_INTERACTION,
    LOCAL_CHECK_IF_USER_IS_LOGGED_IN,
    LOCAL_UPDATE_PLAYER_TIME,
    LOCAL_SWITCH_TABLE,
    LOCAL_LEAVE_TABLE,
    LOCAL_BUY_CURRENCY_PACKAGE,
    LOCAL_SHOP_CURRENCY_CHANGE,
    LOCAL_BUY_TICKET,
    LOCAL_EMOTICON_MESSAGE,
    LOCAL_HAND_REPLAY_PLAY_PAUSE,
    LOCAL_HAND_REPLAY_SKIP_NEXT,
    LOCAL_HAND_REPLAY_STOP,
    LOCAL_NOTIFICATION_PLAYER_TURN,
    LOCAL_DEFAULT_CURRENCY,
    LOCAL_PLAY_NOW_FILTERS_UPDATE,
    LOCAL_UPDATE_FILTER,
    LOCAL_PLAYER_INFO,
    LOCAL_PLAYER_SHOW_FOLDED_CARDS,
    LOCAL_CUSTOMIZE_SKIN,
    LOCAL_MUTE_PLAYER;

    /**
     * Null for every constant declared without an argument, so code that reads it must handle null
     * before instantiating or casting.
     */
    private final Class<? extends MessageResponse> responseClass;

    /**
     * Delegates to the one-argument constructor with null. For example, LOCAL_LOGOUT runs this and
     * getResponseClass then returns null, while REMOTE_CONFIG skips it and returns
     * RemoteConfigResponse.class.
     */
    ResponseType() {
        this(null);
    }

    ResponseType(Class<? extends MessageResponse> responseClass) {
        this.responseClass = responseClass;
    }

    public Class<? extends MessageResponse> getResponseClass() {
        return responseClass;
    }
}

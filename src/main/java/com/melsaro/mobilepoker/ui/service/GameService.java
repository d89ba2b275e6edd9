/*
 * A bound Android service runs in the foreground and owns the shared poker state (PokerData,
 * PokerConnection), passing server and local messages to a list of controllers. Outgoing websocket
 * requests go through one WebSocketMessageSender, and HTTP requests go through
 * RetrofitMessageHandler. Socket responses and errors are posted to the main-looper handler and
 * then handed to messageHandler or localMessageHandler, which receive the controller list in
 * onCreate. UI code binds through LocalBinder and registers Callback objects, which are matched to
 * controllers by callback class. Field initializers run in textual order and build the controllers
 * from the fields above them, so their order matters.
 */
package com.melsaro.mobilepoker.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.melsaro.mobilepoker.communication.MessageHandler;
import com.melsaro.mobilepoker.communication.MessageHandlerProvider;
import com.melsaro.mobilepoker.communication.local.LocalMessageHandler;
import com.melsaro.mobilepoker.communication.local.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalKillAppRequest;
import com.melsaro.mobilepoker.communication.local.messages.request.LocalLogoutRequest;
import com.melsaro.mobilepoker.communication.remoteconfig.RemoteConfig;
import com.melsaro.mobilepoker.communication.server.MessageHandlerImpl;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.requests.ConnectWithAuthTokenRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.LiveLobbySelectedRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.retrofit.RetrofitMessageRequest;
import com.melsaro.mobilepoker.communication.server.websocket.WebsocketConnectionCallback;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.reconnect.NetworkChangeReceiver;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.ui.service.controlers.AccountSetReferralController;
import com.melsaro.mobilepoker.ui.service.controlers.ActionController;
import com.melsaro.mobilepoker.ui.service.controlers.AntiBotController;
import com.melsaro.mobilepoker.ui.service.controlers.AppIsReadyController;
import com.melsaro.mobilepoker.ui.service.controlers.AppReadyToLaunchController;
import com.melsaro.mobilepoker.ui.service.controlers.BlindInformationController;
import com.melsaro.mobilepoker.ui.service.controlers.BuyCurrencyPackagesController;
import com.melsaro.mobilepoker.ui.service.controlers.BuyTicketsController;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;
import com.melsaro.mobilepoker.ui.service.controlers.CardSortController;
import com.melsaro.mobilepoker.ui.service.controlers.CashierController;
import com.melsaro.mobilepoker.ui.service.controlers.CasinoController;
import com.melsaro.mobilepoker.ui.service.controlers.ChatMessageController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckIfUserIsLoggedInController;
import com.melsaro.mobilepoker.ui.service.controlers.CheckPasswordController;
import com.melsaro.mobilepoker.ui.service.controlers.ClubSettingsController;
import com.melsaro.mobilepoker.ui.service.controlers.CurrencyController;
import com.melsaro.mobilepoker.ui.service.controlers.CustomizeSkinController;
import com.melsaro.mobilepoker.ui.service.controlers.DealerBountyController;
import com.melsaro.mobilepoker.ui.service.controlers.DefaultController;
import com.melsaro.mobilepoker.ui.service.controlers.DepositController;
import com.melsaro.mobilepoker.ui.service.controlers.EmoticonCountController;
import com.melsaro.mobilepoker.ui.service.controlers.EmotikenBalanceController;
import com.melsaro.mobilepoker.ui.service.controlers.EnableChatController;
import com.melsaro.mobilepoker.ui.service.controlers.ErrorController;
import com.melsaro.mobilepoker.ui.service.controlers.ExternalAlignmentController;
import com.melsaro.mobilepoker.ui.service.controlers.FilterController;
import com.melsaro.mobilepoker.ui.service.controlers.ForgotPasswordController;
import com.melsaro.mobilepoker.ui.service.controlers.GatewayController;
import com.melsaro.mobilepoker.ui.service.controlers.GiftUnlockController;
import com.melsaro.mobilepoker.ui.service.controlers.GiftsController;
import com.melsaro.mobilepoker.ui.service.controlers.GlobalChatController;
import com.melsaro.mobilepoker.ui.service.controlers.HandHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.HandReplayController;
import com.melsaro.mobilepoker.ui.service.controlers.JackpotController;
import com.melsaro.mobilepoker.ui.service.controlers.KillAppController;
import com.melsaro.mobilepoker.ui.service.controlers.LiveLobbySelectedController;
import com.melsaro.mobilepoker.ui.service.controlers.LobbyController;
import com.melsaro.mobilepoker.ui.service.controlers.LoginFailedController;
import com.melsaro.mobilepoker.ui.service.controlers.LogoutController;
import com.melsaro.mobilepoker.ui.service.controlers.MessageInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableController;
import com.melsaro.mobilepoker.ui.service.controlers.MuteEmoticonsController;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationController;
import com.melsaro.mobilepoker.ui.service.controlers.NotificationsController;
import com.melsaro.mobilepoker.ui.service.controlers.OpenBuyChipsDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.PerformUserActionController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayNowController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerCallTimeController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerInfoController;
import com.melsaro.mobilepoker.ui.service.controlers.PlayerOnlineController;
import com.melsaro.mobilepoker.ui.service.controlers.PreferencesController;
import com.melsaro.mobilepoker.ui.service.controlers.RAFBonusesAndGiftsController;
import com.melsaro.mobilepoker.ui.service.controlers.RabbitHuntingController;
import com.melsaro.mobilepoker.ui.service.controlers.RecentBarController;
import com.melsaro.mobilepoker.ui.service.controlers.RefreshController;
import com.melsaro.mobilepoker.ui.service.controlers.ReinstallController;
import com.melsaro.mobilepoker.ui.service.controlers.RingController;
import com.melsaro.mobilepoker.ui.service.controlers.RingDialogController;
import com.melsaro.mobilepoker.ui.service.controlers.SelfExclusionController;
import com.melsaro.mobilepoker.ui.service.controlers.ServerAvatarController;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmoticonController;
import com.melsaro.mobilepoker.ui.service.controlers.ShopEmotikenController;
import com.melsaro.mobilepoker.ui.service.controlers.ShowEmptySeatsController;
import com.melsaro.mobilepoker.ui.service.controlers.ShowMackCommandsController;
import com.melsaro.mobilepoker.ui.service.controlers.SitNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.SpinNGoController;
import com.melsaro.mobilepoker.ui.service.controlers.StraddleController;
import com.melsaro.mobilepoker.ui.service.controlers.TableController;
import com.melsaro.mobilepoker.ui.service.controlers.TableGestureController;
import com.melsaro.mobilepoker.ui.service.controlers.TableHistoryLogController;
import com.melsaro.mobilepoker.ui.service.controlers.TicketsController;
import com.melsaro.mobilepoker.ui.service.controlers.TournamentDetailController;
import com.melsaro.mobilepoker.ui.service.controlers.TourneyController;
import com.melsaro.mobilepoker.ui.service.controlers.TransactionsHistoryController;
import com.melsaro.mobilepoker.ui.service.controlers.TransferController;
import com.melsaro.mobilepoker.ui.service.controlers.TripleDrawTableController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateDrawerDataController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateMenuDataController;
import com.melsaro.mobilepoker.ui.service.controlers.UpdateProfileController;
import com.melsaro.mobilepoker.ui.service.controlers.VerifyController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListController;
import com.melsaro.mobilepoker.ui.service.controlers.WaitListTableController;
import com.melsaro.mobilepoker.ui.service.controlers.WithdrawController;
import com.melsaro.mobilepoker.ui.service.data.PokerConnection;
import com.melsaro.mobilepoker.ui.service.data.PokerConnectionImpl;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.service.data.PokerDataChangeListener;
import com.melsaro.mobilepoker.ui.service.data.PokerDataImpl;
import com.melsaro.mobilepoker.ui.service.maincontrolers.PokerConnectionChangeListener;
import com.melsaro.mobilepoker.ui.service.maincontrolers.PokerConnectionController;
import com.melsaro.mobilepoker.ui.service.maincontrolers.PokerDataController;
import com.melsaro.mobilepoker.ui.service.retrofit.RetrofitMessageHandler;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class GameService extends Service {

    /**
     * Intent action for onStartCommand; a start with this action posts a LocalKillAppRequest to
     * the local handler.
     */
    public static final String LOCAL_KILL_APP_NOTIFICATION = GameService.class.getSimpleName() + ".LOCAL_KILL_APP_NOTIFICATION";

    private static final String TAG = GameService.class.getSimpleName();

    /**
     * Bound to the main looper, so every socket callback and local request posted here is handled
     * on the main thread, whatever thread posts it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * It receives its controllers only in onCreate, through init. It is also passed to
     * RemoteConfig and HandReplayController.
     */
    private final MessageHandler messageHandler = new MessageHandlerImpl();
    /**
     * Comes from MessageHandlerProvider, the same source UpdatePlayerTimeController uses to send
     * its ticks.
     */
    private final LocalMessageHandler localMessageHandler = MessageHandlerProvider.getLocalMessageHandler();
    private final RetrofitMessageHandler retrofitMessageHandler = new RetrofitMessageHandler();
    /**
     * Shared with the data controller and several feature controllers. It holds no client until
     * createWebSocketClientAndConnect runs, so earlier sends are only logged.
     */
    private final WebSocketMessageSender webSocketMessageSender = new WebSocketMessageSender();

    /**
     * new Handler() binds to the looper of the thread that builds the service. The listener turns
     * changes in PokerData into outgoing server requests.
     */
    private final PokerData pokerData = new PokerDataImpl(new Handler(), new PokerDataChangeListener() {
        @Override
        public void onActiveTableChanged(boolean isSubscribe, int tableId) {
            if (isSubscribe) {
                // Subscribing names the table. The unsubscribe request below carries no table id.
                sendMessage(LiveLobbySelectedRequest.subscribe(tableId));
            } else {
                sendMessage(LiveLobbySelectedRequest.unsubscribe());
            }
        }

        @Override
        public void onNewTableCreated(int tableId) {
            // Each newly created table triggers a request for its details over the socket.
            sendMessage(TableDetailsRequest.create(tableId));
        }
    });

    private final PokerConnection pokerConnection = new PokerConnectionImpl();
    /**
     * Remote config results are delivered through the server messageHandler.
     */
    private final RemoteConfig remoteConfig = new RemoteConfig(messageHandler);
    /**
     * Network changes are reported as local messages. The receiver is registered in onCreate and
     * unregistered in onDestroy.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(localMessageHandler);

    /**
     * These four controllers are not final because releaseControllers nulls them. They depend on
     * pokerData, pokerConnection and webSocketMessageSender, so they must be declared after those
     * fields.
     */
    private NotificationsController notificationsController = new NotificationsController(pokerData, this);
    private PokerDataController pokerDataController = new PokerDataController(this, pokerData, webSocketMessageSender, localMessageHandler);
    /**
     * The connection controller drives start-up through this listener: error reporting, socket
     * creation, network checks, remote config fetch and the auth-token handshake.
     */
    private PokerConnectionController pokerConnectionController = new PokerConnectionController(pokerConnection, new PokerConnectionChangeListener() {
        @Override
        public void onError(ErrorData error) {
            // Connection errors become a LocalErrorRequest handled on the main thread.
            mainHandler.post(() -> localMessageHandler.handleMessage(LocalErrorRequest.create(error)));
        }

        @Override
        public void createWebSocketClientAndConnect(String webSocketUrl) {
            // The ping interval is read from server config at connect time, so that config must
            // already be loaded when the connection controller asks for a socket.
            long pingInterval = pokerData.getServerConfigData().getServerPingInterval();
            // Each call builds a new client in the sender.
            webSocketMessageSender.connect(webSocketUrl, pingInterval, new WebsocketConnectionCallback() {
                @Override
                public void onError(ErrorData error) {
                    mainHandler.post(() -> localMessageHandler.handleMessage(LocalErrorRequest.create(error)));
                }

                @Override
                public void onMessageReceived(MessageResponse message, ResponseType responseType) {
                    // Responses are queued on the main looper in arrival order before
                    // messageHandler passes them on.
                    mainHandler.post(() -> messageHandler.handleMessage(message, responseType));
                }
            });
        }

        @Override
        public boolean isNetworkAvailable() {
            return AndroidUtil.isNetworkAvailable(GameService.this);
        }

        @Override
        public void fetchRemoteConfig() {
            remoteConfig.fetchFromRemote();
        }

        @Override
        public void onUserLoggedIn(String authToken) {
            // The first request after login sends the auth token together with client, device,
            // skin and platform details. It goes straight to the sender, so it only reaches the
            // server if the socket was created earlier.
            webSocketMessageSender.sendMessage(ConnectWithAuthTokenRequest.create(authToken, AndroidUtil.getAndroidClientName(),
                                                                                  AndroidUtil.getAndroidDeviceName(), pokerData.getServerConfigData().getSkinName(),
                                                                                  AndroidUtil.getAndroidDeviceId(GameService.this), pokerData.getServerConfigData().getPlatformVersion()));
        }
    });

    /**
     * Receives the service itself. It is placed last in the action-controller list.
     */
    private KillServiceController killServiceController = new KillServiceController(this);

    // Built after the main controllers so that getActionControllers() sees them initialized
    private final List<DefaultController<?>> controllersWithCallback = populateControllers();
    /**
     * Field initializers run top to bottom. If this line sat above the four controller fields, it
     * would add nulls to the list.
     */
    private final List<ActionController> actionControllers = getActionControllers();

    /**
     * Returned from every onBind call.
     */
    private final IBinder mBinder = new LocalBinder();

    /**
     * Message handlers get their controllers only here. Nothing is passed to a controller before
     * onCreate, even though the controllers already exist as fields.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.v(TAG, "Started service");
        // Calls startForeground with the notification from NotificationController.
        startForeground(NotificationController.FOREGROUND_NOTIFICATION_ID, NotificationController.getInstance(this).getForegroundNotification(this));
        NetworkChangeReceiver.registerReceiver(this, networkChangeReceiver);

        // Both handlers are given the same list, so server and local messages reach the same
        // controllers.
        messageHandler.init(actionControllers);
        localMessageHandler.init(actionControllers);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the kill-app action is acted on. Any other start intent is ignored.
        if (LOCAL_KILL_APP_NOTIFICATION.equals(intent.getAction())) {
            mainHandler.post(() -> localMessageHandler.handleMessage(LocalKillAppRequest.create()));
        }
        // START_NOT_STICKY: the system does not recreate the service by itself after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Log.v(TAG, "Stopped service");
        // UI callbacks are released first, so no callback is called while teardown is under way.
        releaseCallbacks();
        // Only the callback list and the named fields are cleared. actionControllers keeps its own
        // copies of the references, so the handlers can still reach the controllers.
        releaseControllers();
        this.unregisterReceiver(networkChangeReceiver);
        NotificationController.getInstance(this).clearAllNotifications(this);
        // Posted, so the logout is handled after onDestroy returns. By then disconnect below has
        // already dropped the socket client.
        mainHandler.post(() -> localMessageHandler.handleMessage(LocalLogoutRequest.create()));
        webSocketMessageSender.disconnect();
        stopForeground(true);
        super.onDestroy();
    }

    public PokerData getPokerData() {
        return pokerData;
    }

    public PokerConnection getPokerConnection() {
        return pokerConnection;
    }

    /**
     * Adds the callback to every controller whose callback class is a supertype of the callback's
     * class. For example, a screen that implements two controllers' callback interfaces is
     * registered with both in one call. A callback that matches no controller is silently not
     * registered.
     */
    public void setCallback(Callback callback) {
        for (DefaultController<?> controller : controllersWithCallback) {
            if (controller.getCallbackClass().isAssignableFrom(callback.getClass())) {
                ((DefaultController) controller).addCallback(callback);
            }
        }
    }

    /**
     * Uses the same matching as setCallback, so a callback is removed from exactly the controllers
     * it was added to.
     */
    public void removeCallback(Callback callback) {
        for (DefaultController<?> controller : controllersWithCallback) {
            if (controller.getCallbackClass().isAssignableFrom(callback.getClass())) {
                ((DefaultController) controller).removeCallback(callback);
            }
        }
    }

    private void releaseCallbacks() {
        for (DefaultController<?> controller : controllersWithCallback) {
            controller.releaseCallbacks();
        }
    }

    private void releaseControllers() {
        // After this, setCallback and removeCallback loop over an empty list and do nothing.
        controllersWithCallback.clear();
        killServiceController = null;
        pokerConnectionController = null;
        pokerDataController = null;
        notificationsController = null;
    }

    public void sendRetrofitMessage(RetrofitMessageRequest<?, ?> data) {
        // The HTTP base URL is read from server config for each send.
        String serverHttpUrl = pokerData.getServerConfigData().getServerHttp();
        // The response goes to every action controller together with the request's message type.
        // Each controller decides whether that type concerns it.
        retrofitMessageHandler.sendMessage(serverHttpUrl, data, response -> {
            for (ActionController actionController : actionControllers) {
                actionController.handleRetrofitAction(data.getRetrofitMessageType(), response);
            }
        });
    }

    public void sendMessage(MessageRequest request) {
        // Sent directly, not posted. With no connected client, the request is only logged.
        webSocketMessageSender.sendMessage(request);
    }

    public void sendLocalMessage(LocalMessageRequest request) {
        // Always posted, so a local request is handled asynchronously even when this is called
        // from the main thread.
        mainHandler.post(() -> localMessageHandler.handleMessage(request));
    }

    /**
     * Called from a field initializer, so a subclass override runs before the subclass's own
     * fields are initialized. The order of this list becomes the order of these controllers in
     * actionControllers.
     */
    protected ArrayList<DefaultController<?>> populateControllers() {
        ArrayList<DefaultController<?>> controllers = new ArrayList<>();

        // The app-start controllers come first in the list.
        controllers.add(new AppReadyToLaunchController(pokerData));
        controllers.add(new AppIsReadyController(pokerConnection));
        controllers.add(new PlayNowController(pokerData));

        controllers.add(new RingController(pokerData));
        controllers.add(new SitNGoController(pokerData));
        controllers.add(new SpinNGoController(pokerData));
        controllers.add(new TourneyController(pokerData));
        controllers.add(new TournamentDetailController(pokerData));
        controllers.add(new LobbyController(pokerData));
        // The replay controller gets its own Handler and both message handlers.
        controllers.add(new HandReplayController(pokerData, new Handler(), messageHandler, localMessageHandler));
        controllers.add(new TableController(pokerData, webSocketMessageSender, localMessageHandler));
        controllers.add(new DealerBountyController(pokerData));
        controllers.add(new StraddleController(pokerData));
        controllers.add(new TripleDrawTableController(pokerData));
        controllers.add(new TableHistoryLogController(this, pokerData));
        controllers.add(new RingDialogController());
        controllers.add(new TransactionsHistoryController());
        controllers.add(new VerifyController());
        controllers.add(new WithdrawController(pokerData, localMessageHandler));
        controllers.add(new GiftsController(pokerData));
        controllers.add(new GiftUnlockController());
        controllers.add(new RAFBonusesAndGiftsController(pokerData));
        controllers.add(new WaitListController(pokerData));
        controllers.add(new WaitListTableController(pokerData));
        controllers.add(new PreferencesController());
        controllers.add(new LiveLobbySelectedController(pokerData));
        controllers.add(new CurrencyController(pokerData));
        controllers.add(new FilterController(pokerData));
        controllers.add(new AccountSetReferralController(pokerData));
        controllers.add(new ClubSettingsController(pokerData));
        // Logout needs both the data and the connection state, plus the local handler.
        controllers.add(new LogoutController(pokerData, pokerConnection, localMessageHandler));
        controllers.add(new NavigationController());
        controllers.add(new PerformUserActionController(pokerData, localMessageHandler, webSocketMessageSender));
        controllers.add(new EnableChatController(pokerData));
        controllers.add(new ChatMessageController(pokerData, webSocketMessageSender));
        controllers.add(new TransferController(pokerData));
        controllers.add(new DepositController(pokerData));
        controllers.add(new ShowEmptySeatsController(pokerData));
        controllers.add(new PlayerInfoController(pokerData));
        controllers.add(new ShowMackCommandsController(pokerData));
        controllers.add(new UpdateMenuDataController(pokerData));
        controllers.add(new OpenBuyChipsDialogController(pokerData));
        controllers.add(new UpdateDrawerDataController(pokerData));
        controllers.add(new RecentBarController(pokerData));
        controllers.add(new BlindInformationController());
        // Receives the service instance.
        controllers.add(new KillAppController(this));
        controllers.add(new TicketsController());
        controllers.add(new ErrorController());
        controllers.add(new TableGestureController());
        controllers.add(new CustomizeSkinController());
        controllers.add(new MessageInfoController());
        controllers.add(new CheckPasswordController(pokerData));
        controllers.add(new GatewayController(pokerData));
        controllers.add(new HandHistoryController(webSocketMessageSender));
        controllers.add(new SelfExclusionController());
        controllers.add(new CashierController(pokerData));
        controllers.add(new ReinstallController());
        controllers.add(new LoginFailedController());
        // Needs both the connection and the data state.
        controllers.add(new CheckIfUserIsLoggedInController(pokerConnection, pokerData));
        controllers.add(new MixTableController(pokerData));
        controllers.add(new PlayerOnlineController());
        controllers.add(new CasinoController());
        controllers.add(new ServerAvatarController());
        controllers.add(new RabbitHuntingController(pokerData));
        controllers.add(new GlobalChatController(pokerData));
        controllers.add(new ShopEmotikenController(pokerData));
        controllers.add(new ShopEmoticonController(pokerData));
        controllers.add(new EmotikenBalanceController(pokerData));
        controllers.add(new MuteEmoticonsController(pokerData));
        controllers.add(new EmoticonCountController(pokerData));
        controllers.add(new CardSortController(pokerData));
        controllers.add(new JackpotController(pokerData));
        controllers.add(new ExternalAlignmentController());
        // The two purchase controllers also hold the websocket sender, so they can send requests.
        controllers.add(new BuyTicketsController(pokerData, webSocketMessageSender));
        controllers.add(new BuyCurrencyPackagesController(pokerData, webSocketMessageSender));
        controllers.add(new AntiBotController());
        controllers.add(new RefreshController(pokerData));
        controllers.add(new UpdateProfileController(pokerData));
        controllers.add(new PlayerCallTimeController(pokerData));
        controllers.add(new ForgotPasswordController());
        return controllers;
    }

    /**
     * Order: data, connection and notifications first, then every callback controller, and the
     * kill-service controller last.
     */
    private List<ActionController> getActionControllers() {
        List<ActionController> actionControllers = new ArrayList<>();
        actionControllers.add(pokerDataController);
        actionControllers.add(pokerConnectionController);
        actionControllers.add(notificationsController);
        // addAll copies the elements, so clearing controllersWithCallback later does not empty
        // this list.
        actionControllers.addAll(controllersWithCallback);
        actionControllers.add(killServiceController);
        return actionControllers;
    }

    public class LocalBinder extends Binder {
        /**
         * The cast assumes the running service is a FlavorGameService. Any other subclass makes it
         * throw ClassCastException.
         */
        public FlavorGameService getService() {
            return (FlavorGameService) GameService.this;
        }
    }
}

// Stand-in for the game server, which is not rebuilt: a MockWebServer on 127.0.0.1 that answers the
// HTTP login, the app update download and the websocket requests from a small in-memory state.
package com.melsaro.mobilepoker.standin;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class PokerServerStandIn {
    public static final String USER_NAME = "player1";
    public static final String PASSWORD = "secret";
    public static final String WRONG_LOGIN = "Wrong user name or password";
    public static final int MEMBER_ID = 1;
    public static final int USD = 1, EMK = 2, CHIPS = 3;
    public static final long HAND_NUMBER = 7001;
    public static final String APP_VERSION = "2.1.13.14";
    public static final byte[] APK = new byte[20000];
    // fields only, like the app's JsonUtil, so sendEvent can take the app's data classes
    private static final ObjectMapper M = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
    private static final String[] SUMMARIES = {"RING_SUMMARIES", "PLAY_NOW_SUMMARIES",
            "SIT_N_GO_SUMMARIES", "SPIN_N_GO_SUMMARIES", "TOURNAMENT_SUMMARIES"};

    private final MockWebServer server = new MockWebServer();
    private final List<JsonNode> requests = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<Integer, Long> balances = new ConcurrentHashMap<>();
    private final Map<Integer, ObjectNode> tables = new LinkedHashMap<>();
    private final Map<Integer, List<ObjectNode>> seats = new ConcurrentHashMap<>();
    private final List<ObjectNode> currencies = Arrays.asList(
            obj("id", USD, "name", "USD", "symbol", "$", "tournament", false),
            obj("id", EMK, "name", "Emotiken", "symbol", "E", "tournament", false),
            obj("id", CHIPS, "name", "T", "symbol", "T", "tournament", true));
    private final List<ObjectNode> tickets = Arrays.asList(
            obj("id", 601, "currencyId", USD, "name", "Sit & Go ticket", "emotikenValue", 500),
            obj("id", 602, "currencyId", EMK, "name", "Spin & Go ticket", "emotikenValue", 300),
            obj("id", 603, "currencyId", USD, "name", "VIP ticket", "emotikenValue", 100000));
    private final List<ObjectNode> packages = Arrays.asList(
            obj("id", 701, "currency", USD, "name", "1,000 Emotikens", "costAmount", 1000, "amount", 1000),
            obj("id", 702, "currency", USD, "name", "1,000,000 Emotikens", "costAmount", 1000000, "amount", 1000000));
    private volatile WebSocket socket;

    public PokerServerStandIn() {
        balances.put(USD, 100000L);
        balances.put(EMK, 5000L);
        long now = System.currentTimeMillis();
        table(101, "Amsterdam", USD, 10, 6, player(11, "alice", 0, 2000), player(12, "bob", 2, 1500));
        table(102, "Emotiken Lounge", EMK, 100, 9, player(13, "carol", 4, 5000));
        table(201, "Quick Hold'em", USD, 20, 6, player(14, "dave", 1, 3000));
        tournament(301, "Sit & Go 6-max", 6, false, 0, player(11, "alice", 0, 1500));
        tournament(401, "Spin & Go x2", 3, false, 0);
        tournament(501, "Sunday Major", 9, true, now + 7200000L);
        tournament(502, "Daily Turbo", 9, false, now + 1800000L);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.equals("/login") && "POST".equals(request.getMethod())) {
                    return login(request.getBody().readUtf8());
                } else if (path.equals("/ws")) {
                    return new MockResponse().withWebSocketUpgrade(new Listener());
                } else if (path.startsWith("/app/") && path.endsWith(".apk")) {
                    return new MockResponse().setBody(new Buffer().write(APK));
                } else if (path.startsWith("/emoticons/")) {
                    return new MockResponse().setBody(new Buffer().write(picture()));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public int getPort() {
        return server.getPort();
    }

    public String getHttpUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public String remoteConfigJson() {
        return remoteConfigJson(APP_VERSION, false);
    }

    public String remoteConfigJson(String updateVersion, boolean force) {
        String http = getHttpUrl();
        return obj("type", "REMOTE_CONFIG", "data", obj("deposit", obj(), "withdraw", obj(),
                "skinSettings", obj("useBiometrics", false, "emoticonDelayGlobal", 2, "emoticonDelayPerPlayer", 5,
                        "chatEnabled", true, "logoutInactivityTime", 15, "enableLogoutAfterInactivity", false,
                        "holdemCardsNextToEachOther", false, "openWithdrawalURL", false, "withdrawalURL", http + "withdraw"),
                "skinColors", obj(),
                "serverConfig", obj("data", obj("skinName", "WinPoker", "serverURI", "127.0.0.1", "serverPort", getPort(),
                        "serverPingInterval", 20, "platformVersion", "android", "serverHttp", http)),
                "appUpdate", obj("version", updateVersion, "url", http + "app/" + updateVersion + ".apk", "force", force),
                "themes", obj())).toString();
    }

    public List<JsonNode> getRequests() {
        return requests;
    }

    public List<String> getReceived() {
        return requests.stream().map(request -> request.path("type").asText()).collect(Collectors.toList());
    }

    public long getBalance(int currencyId) {
        return balances.getOrDefault(currencyId, 0L);
    }

    public boolean send(String json) {
        return socket != null && socket.send(json);
    }

    public boolean sendFrame(String type, Object data) {
        return send(obj("type", type, "data", data).toString());
    }

    public boolean sendEvent(int tableId, int msgType, Object payload) {
        return sendFrame("SERVER_MESSAGE", Arrays.asList(event(msgType, tableId, payload)));
    }

    private MockResponse login(String body) {
        ObjectNode answer = obj("error", WRONG_LOGIN);
        try {
            JsonNode login = M.readTree(body);
            if (USER_NAME.equals(login.path("userName").asText()) && PASSWORD.equals(login.path("password").asText())) {
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                answer = obj("authToken", token);
            }
        } catch (IOException ignored) {
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    private class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                JsonNode request = M.readTree(text);
                requests.add(request);
                handle(webSocket, request);
            } catch (IOException e) {
                throw new IllegalArgumentException(text, e);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // without this close MockWebServer.shutdown() waits for the socket forever
            webSocket.close(1000, null);
        }
    }

    private synchronized void handle(WebSocket ws, JsonNode request) {
        int tableId = request.path("tableId").asInt();
        ObjectNode table = tables.get(tableId);
        List<ObjectNode> seated = seats.getOrDefault(tableId, new ArrayList<>());
        ObjectNode me = byId(seated, MEMBER_ID);
        int currency = table == null ? 0 : table.get("currency").asInt();
        switch (request.path("type").asText()) {
            case "CONNECT_WITH_AUTH_TOKEN":
                if (!tokens.contains(request.path("authToken").asText())) {
                    ws.close(4001, "Invalid auth token");
                    return;
                }
                frame(ws, "SETTINGS", obj("chatConfig", obj("chatEnabled", true, "quickChatEnabled", true,
                        "emoticonsEnabled", true), "timeToPlayFast", 10, "timeToPlayNormal", 20));
                frame(ws, "CURRENCIES", currencies);
                frame(ws, "BALANCES", balances());
                frame(ws, "EMOTICONS", Arrays.asList(obj("id", 1, "text", ":)", "image", "emoticons/smile.png")));
                for (int type = 1; type <= SUMMARIES.length; type++) {
                    List<ObjectNode> summaries = new ArrayList<>();
                    tables.forEach((id, summary) -> summaries.add(summary.deepCopy().put("players", seats.get(id).size())
                            .put("imSitOnTheTable", byId(seats.get(id), MEMBER_ID) != null)));
                    int lobby = type;
                    frame(ws, SUMMARIES[type - 1], summaries.stream().filter(t -> t.get("id").asInt() / 100 == lobby)
                            .collect(Collectors.toList()));
                }
                frame(ws, "MEMBER_PROFILE", obj("id", MEMBER_ID, "name", USER_NAME, "chatBan", false));
                break;
            case "TABLE_DETAILS":
                if (table != null) {
                    events(ws, event(9903, tableId, obj("currencyData", byId(currencies, currency))),
                            event(9900, tableId, obj("id", tableId, "emoticonCount", 1, "players", seated, "potDetail", new ArrayList<>(),
                                    "cardsShared", new ArrayList<>())));
                }
                break;
            case "TAKE_SEAT":
                int position = request.path("position").asInt();
                long buyIn = Math.min(getBalance(currency), 100 * (table == null ? 0 : table.get("blind").asLong()));
                if (me == null && buyIn > 0 && position >= 0 && position < table.get("maxSeatsPerTable").asInt()
                        && seated.stream().noneMatch(p -> p.get("rank").asInt() == position)) {
                    balances.put(currency, getBalance(currency) - buyIn);
                    me = player(MEMBER_ID, USER_NAME, position, buyIn);
                    seated.add(me);
                    events(ws, event(12, tableId, me));
                    frame(ws, "BALANCES", balances());
                }
                break;
            case "LEAVE_TABLE":
                if (me != null) {
                    seated.remove(me);
                    balances.put(currency, getBalance(currency) + me.get("balance").asLong());
                    events(ws, event(13, tableId, me));
                    frame(ws, "BALANCES", balances());
                }
                break;
            case "CHANGE_PLAYER_STATUS":
                int status = request.path("status").asInt();
                if (me != null) {
                    me.put("status", status);
                }
                events(ws, event(6, tableId, obj("idPlayer", MEMBER_ID, "status", status)));
                break;
            case "CHAT":
                events(ws, event(42, tableId, obj("tableId", tableId, "playerId", MEMBER_ID,
                        "messageText", request.hasNonNull("text") ? request.get("text").asText() : null,
                        "emoticonId", request.path("emoticonId").asInt(),
                        "senderData", me != null ? me : obj("id", MEMBER_ID, "name", USER_NAME, "rank", -1))));
                break;
            case "GET_TICKETS":
                frame(ws, "SHOP_TICKETS", forCurrency(tickets, "currencyId", request.path("currencyId").asInt()));
                break;
            case "GET_CURRENCY_PACKAGES":
                frame(ws, "CURRENCY_PACKAGES", forCurrency(packages, "currency", request.path("currencyId").asInt()));
                break;
            case "BUY_TICKET":
                ObjectNode ticket = byId(tickets, request.path("ticketId").asInt());
                if (ticket != null && pay(ws, EMK, ticket.get("emotikenValue").asLong(), 0)) {
                    events(ws, event(30, 0, obj("ticketId", ticket.get("id").asLong())));
                }
                break;
            case "BUY_CURRENCY_PACKAGE":
                ObjectNode pack = byId(packages, request.path("packageId").asInt());
                if (pack != null && pay(ws, pack.get("currency").asInt(), pack.get("costAmount").asLong(),
                        pack.get("amount").asLong())) {
                    events(ws, event(31, 0, obj("packageId", pack.get("id").asInt())));
                }
                break;
            case "REQUEST_WITHDRAWAL":
                long amount = request.path("amount").asLong();
                boolean paid = amount > 0 && pay(ws, request.path("currencyId").asInt(), amount, 0);
                events(ws, event(32, 0, obj("errorMessage", paid ? null : "The amount exceeds your balance")));
                break;
            case "HAND_HISTORY":
                frame(ws, "HAND_HISTORY", obj("hands", Arrays.asList(obj("handNumber", HAND_NUMBER,
                        "tableName", "Amsterdam", "date", 1700000000000L, "result", "+$0.10"))));
                break;
            case "HAND_REPLAY":
                long hand = request.path("handNumber").asLong();
                frame(ws, "HAND_REPLAY", obj("error", hand == HAND_NUMBER ? 0 : 1, "handNumber", hand,
                        "events", hand == HAND_NUMBER ? recordedHand() : new ArrayList<>()));
                break;
            default:
                break;
        }
    }

    private boolean pay(WebSocket ws, int currency, long cost, long gain) {
        if (cost > getBalance(currency)) {
            return false;
        }
        balances.put(currency, getBalance(currency) - cost);
        balances.put(EMK, getBalance(EMK) + gain);
        frame(ws, "BALANCES", balances());
        return true;
    }

    // a plain 16 x 16 yellow square, as PNG
    private static byte[] picture() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.YELLOW);
        graphics.fillRect(0, 0, 16, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private List<ObjectNode> recordedHand() {
        int t = 101;
        return Arrays.asList(
                event(9903, t, obj("currencyData", byId(currencies, USD))),
                event(9900, t, obj("id", t, "handNumber", HAND_NUMBER, "players",
                        Arrays.asList(player(11, "alice", 0, 1000), player(12, "bob", 2, 1000)))),
                event(3, t, obj("handNumber", HAND_NUMBER)),
                event(2, t, obj("playerId", 11, "moneyBet", 5, "playerBalance", 995, "action", 5)),
                event(2, t, obj("playerId", 12, "moneyBet", 10, "playerBalance", 990, "action", 6)),
                event(2, t, obj("playerId", 11, "moneyBet", 10, "playerBalance", 990, "action", 1)),
                event(9, t, obj("cardsShared", Arrays.stream(new String[]{"As", "Kd", "7c", "2h", "9s"})
                        .map(code -> obj("code", code)).collect(Collectors.toList()))),
                event(14, t, obj("idPlayer", 11, "balance", 1010, "moneyWin", 20)),
                event(5, t, obj("handNumber", HAND_NUMBER)));
    }

    private void table(int id, String name, int currency, long blind, int maxSeats, ObjectNode... players) {
        tables.put(id, obj("id", id, "name", name, "currency", currency, "blind", blind, "maxSeatsPerTable", maxSeats,
                "variant", 0, "canTip", id < 300));
        seats.put(id, new CopyOnWriteArrayList<>(players));
    }

    private void tournament(int id, String name, int maxSeats, boolean registered, long start, ObjectNode... players) {
        table(id, name, CHIPS, 20, maxSeats, players);
        tables.get(id).setAll(obj("imRegistered", registered, "dateStarting", start, "gameStartTimestamp", start));
    }

    private List<ObjectNode> balances() {
        List<ObjectNode> result = new ArrayList<>();
        balances.forEach((currency, amount) -> result.add(obj("currencyId", currency, "amount", amount)));
        return result;
    }

    private static ObjectNode byId(List<ObjectNode> list, int id) {
        return list.stream().filter(node -> node.get("id").asInt() == id).findFirst().orElse(null);
    }

    private static List<ObjectNode> forCurrency(List<ObjectNode> list, String field, int currencyId) {
        return list.stream().filter(node -> node.get(field).asInt() == currencyId).collect(Collectors.toList());
    }

    private static ObjectNode player(int id, String name, int rank, long balance) {
        return obj("id", id, "name", name, "rank", rank, "balance", balance, "cardDatas", new ArrayList<>());
    }

    private static ObjectNode event(int msgType, int tableId, Object data) {
        return obj("msgType", msgType, "idTable", tableId, "data", data);
    }

    private void events(WebSocket ws, ObjectNode... events) {
        frame(ws, "SERVER_MESSAGE", events);
    }

    private void frame(WebSocket ws, String type, Object data) {
        ws.send(obj("type", type, "data", data).toString());
    }

    private static ObjectNode obj(Object... keysAndValues) {
        ObjectNode node = M.createObjectNode();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            node.set((String) keysAndValues[i], M.valueToTree(keysAndValues[i + 1]));
        }
        return node;
    }
}

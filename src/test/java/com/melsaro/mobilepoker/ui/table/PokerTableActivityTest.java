/*
 * Robolectric tests of the poker table screen. setUp logs in through the launcher, clicks the
 * first lobby table, builds PokerTableActivity from the intent the application started, and waits
 * until seat 1 shows alice with $20.00. ev sends a table event of a numeric type for table 101 as
 * JSON, read leniently by J, and then waits for a condition. Screen state is read as text: cell
 * flattens a seat's container into the "|"-joined text of its visible text views and card image
 * names, so checks match substrings. click, touch and pass drive buttons, the seat and the clock.
 */
package com.melsaro.mobilepoker.ui.table;

import static com.fasterxml.jackson.core.JsonParser.Feature.*;
import static com.melsaro.mobilepoker.standin.PokerServerStandIn.*;
import static com.melsaro.mobilepoker.standin.StartApp.*;
import static org.junit.Assert.*;
import static android.view.MotionEvent.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.standin.PokerServerStandIn;
import com.melsaro.mobilepoker.ui.service.controlers.NavigationCallback;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import com.melsaro.mobilepoker.ui.views.CardViewImageView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PokerTableActivityTest {
    /**
     * Unquoted field names and single quotes let the test write event JSON inline without
     * escaping.
     */
    private static final ObjectMapper J = new ObjectMapper().enable(ALLOW_UNQUOTED_FIELD_NAMES, ALLOW_SINGLE_QUOTES);
    private final PokerServerStandIn server = new PokerServerStandIn();
    private ServiceController<FlavorGameService> service;
    private ActivityController<PokerTableActivity> tc;
    private PokerTableActivity t;

    @Before
    public void setUp() throws Exception {
        server.start();
        service = startService(server);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> launcher.findViewById(R.id.login_form).getVisibility() == View.VISIBLE);
        ListView lobby = logIn(launcher, USER_NAME, PASSWORD).findViewById(R.id.lobby_tables);
        idleUntil(() -> lobby.getCount() == 2);
        lobby.performItemClick(null, 0, 0);
        idle();
        // The controller is kept so that tableActions can take this screen through pause, stop and
        // destroy.
        t = (tc = Robolectric.buildActivity(PokerTableActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup()).get();
        idleUntil(in(1, "alice|$20.00"));
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        idle();
        server.shutdown();
    }

    @Test
    public void opensTheTableFromTheLobby() {
        idleUntil(() -> server.getReceived().toString().contains("TABLE_DETAILS, LIVE_LOBBY_SELECTED"));
        // 6 chairs on the 10 seat views, all shown to a spectator
        assertEquals("bob|$15.00|", cell(4));
        assertEquals("Sit|", cell(3));
        assertEquals("", cell(2));
        assertEquals(View.VISIBLE, t.findViewById(R.id.tableDealerView).getVisibility());
    }

    @Test
    public void tableEventsReachTheSeats() throws Exception {
        ev(3, "{handNumber:9}", () -> true);
        ev(20, "{id:12}", in(4, "D|bob"));
        // Amounts are in cents: a bet of 5 shows as $0.05, and a balance of 1995 shows as $19.95.
        ev(2, "{playerId:11,moneyBet:5,playerBalance:1995,action:5}", in(1, "$0.05|alice|$19.95|Small blind"));
        ev(1, "{idPlayer:12}", in(4, "19s"));
        // One second later the timer on seat 4 counts down from 19s to 18s.
        pass(1000);
        assertTrue(cell(4).contains("18s"));
        // The check action stops the timer, so one more second does not show 17s.
        ev(4, "{playerId:12,playerBalance:1500}", in(4, "Check"));
        pass(1000);
        assertFalse(cell(4).contains("17s"));
        ev(1, "{idPlayer:11,timeBank:5000}", in(1, "4s"));
        assertFalse(cell(4).contains("s|"));
        ev(24, "{variant:10}", () -> true);
        ev(8, "{id:12,cardDatas:[{code:'2c'},{code:'As'},{code:'9d'},{code:'Kh'}]}", in(4, "2c"));
        // The cards are shown in the order As, Kh, 9d, 2c, not in the order they were sent.
        assertTrue(cell(4).matches(".*As.*Kh.*9d.*2c.*"));
        ev(7, "{playerId:12}", in(4, "Fold"));
        // The pot of 15 cents is shown, and alice's bet is cleared from her seat.
        ev(10, "{gameStatus:2,cardsShared:[{code:'Kd'}],potDetail:[{amount:15}]}", () -> text(R.id.cardContainer).contains("Kd"));
        assertEquals("Pot: $0.15|", text(R.id.tableTotalPotContainer));
        assertFalse(cell(1).contains("$0.05"));
        pass(1000);
        assertFalse(cell(1).contains("s|"));
        ev(14, "{idPlayer:11,balance:2010,moneyWin:15}", in(1, "$0.15|alice|$19.95"));
        ev(15, "{idPlayer:11,cardDatas:[{code:'Qs'},{code:'Qd'}]}", in(1, "Qs"));
        // A balance of 2010 cents is shown as $20.10, together with the hand's name.
        ev(11, "{winnersResult:[{idPlayer:11,handResult:2,cardDataList:[{code:'As'}],moneyWin:15}]}", in(1, "$20.10|One pair"));
        assertEquals("alice wins $0.15|", text(R.id.tv_hand_won));
        assertTrue(cell(1).contains("Qs"));
        ev(5, "{}", () -> text(R.id.tv_hand_won).isEmpty());
        ev(21, "{playerId:12,chips:500}", in(4, "$20.00"));
    }

    @Test
    public void seatActions() throws Exception {
        // Sitting sends position 1 and turns the seats so the user is at seat 1. alice moves to
        // seat 9 and bob to seat 3, and seat 4 becomes empty.
        seat(3).performClick();
        idleUntil(in(1, USER_NAME));
        assertEquals("1", sent("position"));
        assertTrue(cell(9).startsWith("alice") && cell(3).startsWith("bob") && cell(4).equals("Empty|"));
        seat(9).performClick();
        assertEquals("$20.00|", dialogText());
        t.findViewById(R.id.tableDealerView).performClick();
        idle();
        assertNotNull(t.getSupportFragmentManager().findFragmentByTag("DealerTipDialog"));
        ev(8, "{id:1,cardDatas:[{code:'Kd'}]}", in(1, "Kd"));
        // The width with the default card size is kept so the larger size can be compared after
        // the next card event.
        int medium = cardWidth(seat(1));
        t.getSharedPreferences("theme", 0).edit().putString("PLAYER_CARD_SIZE", "large").commit();
        ev(8, "{id:1,cardDatas:[{code:'Kd'}]}", () -> cardWidth(seat(1)) > medium);
        ev(7, "{playerId:1}", () -> !cell(1).contains("Kd"));
        // Holding a press on the user's seat for 300 ms shows the folded card, and releasing hides
        // it again.
        touch(ACTION_DOWN, 0);
        pass(300);
        assertTrue(cell(1).contains("Kd"));
        touch(ACTION_UP, 500);
        assertFalse(cell(1).contains("Kd"));
        // A short tap of 100 ms opens the seat dialog instead of showing the card.
        touch(ACTION_DOWN, 0);
        touch(ACTION_UP, 100);
        assertEquals("$10.00|", dialogText());
        // With empty seats hidden, seat 4 shows nothing. Once the user leaves, seat 3 offers Sit
        // again.
        PreferenceManager.getDefaultSharedPreferences(t).edit().putBoolean("show_empty_seats", false).commit();
        ev(12, "{id:1,name:'me',rank:1}", () -> cell(4).isEmpty());
        ev(13, "{id:1}", in(1, "alice"));
        assertEquals("Sit|", cell(3));
    }

    @Test
    public void tableActions() throws Exception {
        seat(3).performClick();
        idleUntil(in(1, USER_NAME));
        // Choosing the next option clears the sit-out label that the first one set.
        click(R.string.table_sit_out_next_hand);
        idleUntil(in(1, "Sit out next hand"));
        click(R.string.table_sit_out_next_bb);
        idleUntil(() -> !cell(1).contains("Sit out"));
        ev(44, "{tableId:101,playerId:1,canLeaveTable:false}", in(1, "Call time"));
        // After canLeaveTable false, pressing back brings up the leave dialog. Its button -1 is
        // the positive one, and it sends LEAVE_TABLE with status 10.
        click(R.string.table_i_am_back);
        assertEquals(t.getString(R.string.table_leave_dialog_message) + "|", dialogText());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        idleUntil(() -> server.getReceived().contains("LEAVE_TABLE") && t.isFinishing());
        assertEquals("10", sent("status"));
        tc.pause().stop().destroy();
        // Built without an intent, the screen has no table, so both leave and back only ask the
        // service to finish the activity.
        t = Robolectric.buildActivity(PokerTableActivity.class).setup().get();
        List<Object> nav = new ArrayList<>();
        service.get().setCallback((NavigationCallback) (type, bundle) -> nav.add(type));
        click(R.string.table_leave);
        click(R.string.table_back);
        assertEquals("[FINISH_ACTIVITY, FINISH_ACTIVITY]", nav.toString());
        assertTrue(t.isFinishing());
    }

    @Test
    public void handHistoryAndReplay() throws Exception {
        click(R.string.chat_tab_name);
        ViewPager pager = t.findViewById(R.id.chat_pager);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // The last pager page holds the hand history list.
        pager.setCurrentItem(tabs.getCount() - 1);
        idle();
        ListView hands = (ListView) tabs.getItem(tabs.getCount() - 1).getView();
        idleUntil(() -> hands.getCount() == 1);
        hands.performItemClick(null, 0, 0);
        // Choosing a hand starts a replay, shown by the active table id of -11, and sends the hand
        // number.
        idleUntil(() -> service.get().getPokerData().getActiveTableId() == -11);
        assertEquals("" + HAND_NUMBER, sent("handNumber"));
        click(R.string.table_replay_play);
        // Play starts the replay with the blinds. Big blind shows on seat 3 after 750 ms, and next
        // moves on to the call.
        assertTrue(cell(1).contains("$9.95|Small blind") && cell(3).startsWith("bob|$10.00"));
        pass(750);
        assertTrue(cell(3).contains("Big blind"));
        click(R.string.table_replay_next);
        assertTrue(cell(1).contains("Call"));
        pass(1500);
        assertEquals("", text(R.id.cardContainer));
        click(R.string.table_replay_stop);
        assertEquals("", cell(1));
        // A replay answer carrying one unknown event shows the replay start error dialog. The
        // replay already loaded can still be stepped.
        server.send(J.readTree("{type:'HAND_REPLAY',data:{error:0,events:[{msgType:9903,data:{currencyData:{id:9}}}]}}").toString());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(t.getString(R.string.launch_error_hand_replay_start) + "|", dialogText());
        click(R.string.table_replay_next);
        assertTrue(cell(1).contains("Small blind"));
        // In a replay, back returns to the live table instead of finishing the screen.
        click(R.string.table_back);
        assertFalse(t.isFinishing());
        assertTrue(cell(1).contains("alice|$20.00"));
    }

    private void ev(int type, String json, BooleanSupplier until) throws Exception {
        server.sendEvent(101, type, J.readTree(json));
        idleUntil(until);
    }

    private BooleanSupplier in(int n, String s) {
        return () -> cell(n).contains(s);
    }

    /**
     * Seat views are found by their resource name, "tablePlayerView" followed by the seat number.
     */
    private View seat(int n) {
        return t.findViewById(t.getResources().getIdentifier("tablePlayerView" + n, "id", t.getPackageName()));
    }

    /**
     * The parent is read so that the bet, name, balance and cards around the seat view are all
     * included.
     */
    private String cell(int n) {
        return text((View) seat(n).getParent());
    }

    private String text(int id) {
        return text(t.findViewById(id));
    }

    /**
     * Text views add their text and card views their image name, each followed by "|". A view that
     * is not visible returns "" for its whole subtree, so hidden parts never match.
     */
    private static String text(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : v instanceof CardViewImageView ? ((CardViewImageView) v).getImageName() + "|" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += text(((ViewGroup) v).getChildAt(i));
        }
        return v.getVisibility() == View.VISIBLE ? s : "";
    }

    /**
     * The search is depth first and stops at the first card view with a nonzero layout width. 0
     * means no card was found.
     */
    private static int cardWidth(View v) {
        int width = v instanceof CardViewImageView ? v.getLayoutParams().width : 0;
        for (int i = 0; width == 0 && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            width = cardWidth(((ViewGroup) v).getChildAt(i));
        }
        return width;
    }

    /**
     * The last match inside table_actions is clicked, which is the most deeply nested view with
     * that text.
     */
    private void click(int textId) {
        ArrayList<View> found = new ArrayList<>();
        t.findViewById(R.id.table_actions).findViewsWithText(found, t.getString(textId), View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();
        idle();
    }

    private void touch(int action, long time) {
        seat(1).dispatchTouchEvent(MotionEvent.obtain(0, time, action, 0, 0, 0));
        idle();
    }

    /**
     * Advances only the main looper's clock, which drives the seat timers and replay steps.
     */
    private static void pass(int ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * The idle lets the dialog show before its message is read.
     */
    private String dialogText() {
        idle();
        return text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message));
    }

    /**
     * A missing field reads as "" through path and asText, so the result joins that field from
     * every request that has it. Only the sit request has position, which gives "1".
     */
    private String sent(String field) {
        return server.getRequests().stream().map(r -> r.path(field).asText()).collect(Collectors.joining());
    }
}

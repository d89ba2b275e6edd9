package com.melsaro.mobilepoker.ui.table.chat;

import static com.melsaro.mobilepoker.R.id.*;
import static com.melsaro.mobilepoker.standin.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.view.*;
import android.widget.*;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.melsaro.mobilepoker.service.FlavorGameService;
import com.melsaro.mobilepoker.standin.PokerServerStandIn;
import com.melsaro.mobilepoker.ui.stockUI.LauncherActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import java.util.ArrayList;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own server, and seats
     * taken or chats sent in one test don't carry into the next.
     */
    private final PokerServerStandIn server = new PokerServerStandIn();
    private ServiceController<FlavorGameService> service;
    private PokerTableActivity a;
    private TableData t;

    @Before
    public void setUp() throws Exception {
        server.start();
        service = startService(server);
        var launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        idleUntil(() -> launcher.findViewById(login_form).isShown());
        ListView lobby = logIn(launcher, "player1", "secret").findViewById(lobby_tables);
        idle();
        lobby.performItemClick(null, 0, 0);
        idle();
        a = open(PokerTableActivity.class);
        t = service.get().getPokerData().getActiveTable();
        idleUntil(() -> t.getCurrencyData() != null);
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        idle();
        server.shutdown();
    }

    private void chat(int table, int player, int emoticon) {
        server.sendEvent(table, 42, Map.of("playerId", player, "messageText", "gl", "emoticonId", emoticon,
                "senderData", Map.of("id", player)));
    }

    private int shown() {
        return ((RecyclerView) a.findViewById(chat_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void bubbleOpensTheChatWhereMessagesAreSent() {
        a.findViewById(tablePlayerView1).findViewById(chat_text).performClick();
        DrawerLayout drawer = a.findViewById(drawer_layout);
        // the drawer slides in the draw pass, which Robolectric leaves out
        for (int i = 0; i < 9; i++, idleMainLooper(99)) drawer.computeScroll();
        assertTrue(drawer.isDrawerOpen(a.findViewById(chat_drawer)));
        EditText field = a.findViewById(write_message);
        field.setText("hi");
        field.onEditorAction(4);
        idleUntil(() -> shown() == 1);
        field.setText("again");
        // A touch release at the field's right edge must also send, and it leaves the field empty.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, field.getRight(), 1, 0));
        assertEquals("", field.getText().toString());
        chat(102, 13, 0);
        chat(101, 11, 0);
        idleUntil(() -> t.getChatHistory().size() == 3);
        assertEquals(3, shown());
        a.findViewById(tablePlayerView3).performClick();
        idleUntil(() -> t.getMyData() != null);
        // An event of type 2 naming the local player, id 1, disables the message field, and the
        // type 5 event that follows enables it again.
        server.sendEvent(101, 2, Map.of("playerId", 1));
        idleUntil(() -> !field.isEnabled());
        server.sendEvent(101, 5, Map.of());
        idleUntil(field::isEnabled);
        server.sendFrame("SETTINGS", Map.of("chatConfig", Map.of("chatEnabled", true, "emoticonsEnabled", true)));
        // Chat stays enabled in the settings, so the chat ban in the member profile is what
        // disables the field.
        server.sendFrame("MEMBER_PROFILE", Map.of("chatBan", true));
        idleUntil(() -> !field.isEnabled());
        // A fresh activity must rebuild the chat list from the three stored messages and show four
        // chat pages.
        a = Robolectric.buildActivity(PokerTableActivity.class).setup().get();
        assertEquals(3, shown());
        assertEquals(4, ((ViewPager) a.findViewById(chat_pager)).getAdapter().getCount());
        // a chat ban outlasts the hand's end
        server.sendEvent(101, 5, Map.of());
        chat(101, 11, 0);
        idleUntil(() -> shown() == 4);
        assertFalse(((EditText) a.findViewById(write_message)).isEnabled());
    }

    @Test
    public void incomingChatShowsInTheSeat() {
        chat(101, 11, 0);
        chat(101, 12, 1);
        idleUntil(() -> shown() == 2);
        assertEquals(2, t.getChatHistory().get(1).getSenderData().getRank());
        TextView bubble = a.findViewById(tablePlayerView1).findViewById(chat_text);
        View emoticon = a.findViewById(emoticonLayoutPlayer4);
        assertTrue(bubble.isShown() && emoticon.isShown() && "gl".equals(bubble.getText().toString()));
        ImageView picture = ((PlayerView) a.findViewById(tablePlayerView4)).getEmoticonImageView();
        idleUntil(() -> picture.getDrawable().getIntrinsicWidth() == 16);
        RecyclerView list = a.findViewById(chat_recycler_view);
        var row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        assertTrue(((TextView) row.itemView).getText().toString().endsWith(": :)"));
        idleMainLooper(3000);
        assertFalse(emoticon.isShown());
    }

    @Test
    public void muteTabMutesTheSeat() {
        ViewPager pager = a.findViewById(chat_pager);
        pager.setCurrentItem(3);
        idle();
        ArrayList<View> found = new ArrayList<>();
        pager.findViewsWithText(found, "alice", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idleUntil(() -> t.getPlayer(11).isMuted());
        found.clear();
        View seat = a.findViewById(tablePlayerView1);
        seat.findViewsWithText(found, "Muted", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        chat(101, 11, 0);
        chat(101, 11, 1);
        idleUntil(() -> shown() == 2);
        // Both messages still reach the chat list, but the muted seat shows neither the bubble nor
        // the emoticon.
        assertFalse(seat.findViewById(chat_text).isShown() || a.findViewById(emoticonLayoutPlayer1).isShown());
    }

    @Test
    public void emoticonGoesOnceThenWaitsForItsDelay() {
        ((ViewPager) a.findViewById(chat_pager)).setCurrentItem(2);
        idle();
        ArrayList<View> found = new ArrayList<>();
        a.findViewById(chat_pager).findViewsWithText(found, ":)", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // The first send sets the local emoticon timestamp, which starts the delay that the second
        // click runs into.
        idleUntil(() -> t.getMyEmoticonTimestamp() > 0);
        found.get(0).performClick();
        idle();
        // Only one CHAT request may reach the server; the refused click shows a toast instead.
        assertEquals(1, server.getReceived().stream().filter("CHAT"::equals).count());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}

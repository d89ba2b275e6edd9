package com.melsaro.mobilepoker.ui.customize;

import static com.melsaro.mobilepoker.R.id.*;
import static com.melsaro.mobilepoker.standin.StartApp.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.view.*;
import android.widget.*;
import com.melsaro.mobilepoker.standin.PokerServerStandIn;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {
    private final PokerServerStandIn server = new PokerServerStandIn();
    private ServiceController<?> service;
    private CustomizeActivity a;

    @Before
    public void setUp() throws Exception {
        server.start();
        service = startService(server);
        a = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        idle();
        // The service is destroyed and pending work run before the server stops.
        server.shutdown();
    }

    /**
     * Walks 18 spinners at the odd child indexes of the rows container, sets the given positions
     * on the first ones, idles so selection events run, and then appends each position as one
     * digit. rows() with no arguments only reads, giving "000011012012013014" at start.
     */
    private String rows(int... positions) {
        String shown = "";
        for (int i = 0; i < 18; i++) {
            Spinner row = (Spinner) ((ViewGroup) a.findViewById(customize_rows)).getChildAt(2 * i + 1);
            if (i < positions.length) row.setSelection(positions[i]);
            idle();
            shown += row.getSelectedItemPosition();
        }
        return shown;
    }

    private String name(int id) {
        // Reports the resource entry name that the view's drawable was created from, through the
        // Robolectric shadow.
        return a.getResources().getResourceEntryName(shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Lists the table and background names, then for the card back, front card 3 and the first
     * card in the player's hand the paint color and the layout width. The color comes from the
     * first text drawn, or from the rounded rectangle when no text is drawn, as with a back.
     */
    private String preview() {
        String shown = name(preview_table) + " " + name(preview_table_background);
        ViewGroup hand = (ViewGroup) ((ViewGroup) a.findViewById(playerView)).getChildAt(1);
        for (View card : new View[] {a.findViewById(preview_card_back), a.findViewById(preview_card_front_3), ((ViewGroup) hand.getChildAt(0)).getChildAt(1)}) {
            Canvas canvas = new Canvas();
            ((ImageView) card).getDrawable().draw(canvas);
            var drawn = shadowOf(canvas);
            var paint = drawn.getTextHistoryCount() > 0 ? drawn.getDrawnTextEvent(0).paint : drawn.getDrawnRoundRect(0).paint;
            shown += " " + Integer.toHexString(paint.getColor()) + " " + card.getLayoutParams().width;
        }
        return shown;
    }

    @Test
    public void choicesChangeThePreviewAndStay() {
        assertEquals("table_green table_background_dark ff0000ff 40 ffff0000 40 ffff0000 40", preview());
        assertEquals("000011012012013014", rows());
        // Eighteen positions, one for each spinner.
        rows(1, 1, 1, 1, 2, 0, 1, 2, 3, 1, 2, 3, 1, 2, 0, 1, 2, 0);
        String shown = preview();
        assertEquals("table_blue table_background_wood ffff0000 32 ff0000ff 32 ffff0000 50", shown);
        // Builds a new activity so the last check proves the choices were kept, both in the
        // preview and in the spinner positions.
        a = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        assertEquals(shown + " 111120123123120120", preview() + " " + rows());
    }
}

/*
 * Image view that paints cards itself from a text name instead of loading pictures. setImage keeps
 * the name and hands it to CardDrawable. A name starting with "back" draws a plain rounded back,
 * blue or the color after an underscore. Other names give an optional style before a colon and a
 * code that ends in a suit letter. A null or empty name clears the image.
 */
package com.melsaro.mobilepoker.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CardViewImageView extends AppCompatImageView {
    public CardViewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String imageName;

    public void setImage(String name) {
        imageName = name;
        // An empty name still becomes the stored name that getImageName returns, while the picture
        // is cleared.
        setImageDrawable(name == null || name.isEmpty() ? null : new CardDrawable(name));
    }

    public String getImageName() {
        return imageName;
    }

    private static class CardDrawable extends Drawable {
        /**
         * Suit letter positions index SYMBOLS and both color tables alike, so index 1 means the
         * second symbol and the second color.
         */
        private static final String SUITS = "shdc";
        private static final String SYMBOLS = "\u2660\u2665\u2666\u2663";
        private static final int[] CLASSIC = {Color.BLACK, Color.RED, Color.RED, Color.BLACK};
        private static final int[] FOUR_COLOR = {Color.BLACK, Color.RED, Color.BLUE, 0xFF008000};

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String name;

        CardDrawable(String name) {
            this.name = name;
        }

        @Override
        public void draw(Canvas canvas) {
            RectF rect = new RectF(getBounds());
            // Corners are rounded by an eighth of the card width.
            float radius = rect.width() / 8;
            boolean back = name.startsWith("back");
            int split = name.indexOf('_');
            // A plain "back" is blue; with an underscore, the rest of the name goes to
            // Color.parseColor, such as "back_#00FF00", and that call throws
            // IllegalArgumentException on text it cannot parse.
            paint.setColor(!back ? Color.WHITE : split < 0 ? Color.BLUE : Color.parseColor(name.substring(split + 1)));
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (back) {
                return;
            }
            // With no colon, indexOf gives -1, so the style is empty and the whole name is the
            // code; "four_color:Td" gives style "four_color" and code "Td".
            String style = name.substring(0, Math.max(0, name.indexOf(':')));
            String code = name.substring(name.indexOf(':') + 1);
            // A last letter not in SUITS falls back to index 0.
            int suit = Math.max(0, SUITS.indexOf(code.charAt(code.length() - 1)));
            paint.setColor(("four_color".equals(style) ? FOUR_COLOR : CLASSIC)[suit]);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(rect.height() / 3);
            // Draws the rank at the center with "T" shown as "10", then the suit symbol a third of
            // the height lower; "four_color:Td" draws "10" and the third symbol in blue.
            canvas.drawText(code.substring(0, code.length() - 1).replace("T", "10"), rect.centerX(), rect.centerY(), paint);
            canvas.drawText(SYMBOLS.substring(suit, suit + 1), rect.centerX(), rect.centerY() + rect.height() / 3, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Rounded corners leave transparent pixels, so the drawable reports itself as
            // translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

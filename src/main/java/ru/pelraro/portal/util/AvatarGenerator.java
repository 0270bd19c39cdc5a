/*
 * Renders letter avatars. AvatarBuilder collects a size and text, and build() fills a bitmap with
 * one background colour and draws a single centered letter on it. The background comes from the
 * fixed palette: it is picked by the text's hash, so equal text gets an equal colour, or at random
 * when no text is set. The letter is the first character of the domain that the UrlUtilities
 * resolver extracts from the text, or of the text itself when no domain comes back. getBitmap()
 * returns the bitmap half of build()'s result.
 */
package ru.pelraro.portal.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Random;

import ru.pelraro.portal.R;

public class AvatarGenerator {

    /**
     * Hex strings are parsed with Color.parseColor each time a colour is picked; entries listed
     * twice are picked twice as often.
     */
    private static String[] palette = {
            "#0052DD", "#F15F1F", "#F89824", "#36BBB6", "#007EFF", "#6DAB1A",
            "#B7C00E", "#DDB10E", "#341E64", "#6DAB1A", "#00ACED", "#DDB10E",
            "#0098B3", "#94BE4B", "#3B2C97", "#D63700", "#0098B3", "#62308A", "#12329A",
            "#007EFF", "#B7C00E", "#6456BB", "#FF7800", "#00ACED",
    };

    /**
     * A uniformly random entry, so repeated calls can differ.
     */
    public static int randomColor() {
        return Color.parseColor(palette[new Random().nextInt(palette.length)]);
    }

    /**
     * Weights the channels 0.299, 0.587 and 0.114 and divides by 255 to get a brightness in 0..1;
     * returns true when that brightness is at most 0.5, so white gives 1.0 and false, and pure
     * blue gives 0.114 and true.
     */
    public static boolean isLightColor(int color) {
        double brightness = (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114) / 255;

        return 1 - brightness >= 0.5;
    }

    /**
     * Uses the longer side minus the padding on both edges, e.g. width 96, height 64 and padding 8
     * give 80 px.
     */
    private static int getTextSize(Context context, int width, int height) {
        int padding = context.getResources().getDimensionPixelSize(R.dimen.generated_icon_text_padding);
        if (width > height) {
            return width - 2 * padding;
        } else {
            return height - 2 * padding;
        }
    }

    public static final class AvatarBuilder {
        private final Context context;
        private final UrlUtilities nameResolver;

        private int width = 0;
        private int height = 0;
        private String text = null;
        private int textColor = 0;
        private int defaultTextColor = 0;
        private Integer backgroundColor = null;
        private boolean uppercase = false;

        public AvatarBuilder(Context context, UrlUtilities nameResolver) {
            this.context = context;
            this.nameResolver = nameResolver;
        }

        /**
         * Null when build() refuses a non-positive size.
         */
        public Bitmap getBitmap() throws IOException {
            androidx.core.util.Pair<Bitmap, Integer> result = build();
            return result == null ? null : result.first;
        }

        public AvatarBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public AvatarBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public AvatarBuilder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Returns null before any allocation unless both width and height are positive.
         */
        public androidx.core.util.Pair<Bitmap, Integer> build() throws IOException {
            if (height <= 0 || width <= 0) {
                return null;
            }

            // FIXME: Использовать String.codePointAt
            // Проверить как это работает с эмоджи

            String letter = "";
            // Null or empty text leaves the letter empty, so only the background is drawn.
            if (!TextUtils.isEmpty(text)) {
                String domain = nameResolver.extractDomain(text);
                // Falls back to the raw text when the resolver finds no domain.
                letter = (TextUtils.isEmpty(domain) ? text : domain).substring(0, 1);
            }

            // Below, the hash-based index is Math.abs(hashCode % length), which stays within
            // 0..length-1 even for negative hashes.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            /* Choose a color depending on the text */
            int backgroundColor = this.backgroundColor == null
                    ? this.text == null
                        ? randomColor()
                        : Color.parseColor(palette[Math.abs(text.hashCode() % palette.length)])
                    : this.backgroundColor;

            /* Choose a text color depending on the icon color */
            final int textColor;
            // A value of 0 in textColor or defaultTextColor counts as unset and selects the white
            // or dark colour resource instead.
            if (isLightColor(backgroundColor)) {
                textColor = this.textColor == 0 ? androidx.core.content.ContextCompat.getColor(context, R.color.ntp_text_white) : this.textColor;
            } else {
                textColor = this.defaultTextColor == 0 ? androidx.core.content.ContextCompat.getColor(context, R.color.ntp_text_dark) : this.defaultTextColor;
            }

            Canvas c = new Canvas(bitmap);
            // The whole canvas is filled first, and the letter is drawn over it.
            c.drawColor(backgroundColor);

            if (!letter.isEmpty()) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextAlign(Paint.Align.CENTER);
                int textSize = getTextSize(context, width, height);
                paint.setTextSize(textSize);
                paint.setColor(textColor);

                Rect bounds = new Rect();
                paint.getTextBounds(letter, 0, letter.length(), bounds);
                String letterText = uppercase ? letter.toUpperCase() : letter;
                int x = c.getWidth() / 2;
                // Baseline for vertical centering: ascent is negative, so height 64, ascent -40
                // and descent 10 give 32 - (-30 / 2) = 47.
                int y = (int) (c.getHeight() / 2 - (paint.descent() + paint.ascent()) / 2.0F);
                c.drawText(letterText, x, y, paint);
            }

            // The chosen background colour is returned with the bitmap.
            return new androidx.core.util.Pair<>(bitmap, backgroundColor);
        }
    }
}

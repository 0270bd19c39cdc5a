/*
 * Converts a hex code point to text: "1F600" parses to 128512, which is above 0xFFFF, so toChars
 * returns a two-char surrogate pair.
 */
package ru.pelraro.portal.data.misc;

import ru.pelraro.portal.services.log.Logger;

public final class EmojiMapper {

    public static final Companion Companion = new Companion();

    public EmojiMapper(Logger logger) {
        this.logger = logger;
    }

    public String toEmoji(String emojiHex) {

        String emoji;

        try {
            char[] emojiCode = Character.toChars(Integer.parseInt(emojiHex, 16));
            emoji = new String(emojiCode);
        }catch (NumberFormatException e){
            // Non-hex or null input returns an empty string after logging; an out-of-range value
            // throws from toChars and is not caught.
            emoji = "";
            this.logger.logError("EmojiMapper", "error parsing emoji code: " + emojiHex, e);
        }

        return emoji;
    }

    private final Logger logger;

    public static final class Companion {
        private Companion() {
        }
    }
}

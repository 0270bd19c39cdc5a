/*
 * Holds two emoji strings, one for a positive case and one for a negative case, as an immutable
 * non-null pair with value equality.
 */
package ru.pelraro.portal.model;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiConfig {
    private final String positiveEmoji;
    private final String negativeEmoji;

    public EmojiConfig(String positiveEmoji, String negativeEmoji) {
        // A null for either emoji is rejected by throwing before any field is assigned.
        Intrinsics.checkParameterIsNotNull(positiveEmoji, "positiveEmoji");
        Intrinsics.checkParameterIsNotNull(negativeEmoji, "negativeEmoji");
        this.positiveEmoji = positiveEmoji;
        this.negativeEmoji = negativeEmoji;
    }

    public final String getPositiveEmoji() {
        return this.positiveEmoji;
    }

    public final String getNegativeEmoji() {
        return this.negativeEmoji;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {

            if (obj instanceof EmojiConfig) {
                EmojiConfig other = (EmojiConfig) obj;
                // Order matters here: swapping the positive and negative emoji gives a config that
                // is not equal.
                if (!Intrinsics.areEqual(this.positiveEmoji, other.positiveEmoji) || !Intrinsics.areEqual(this.negativeEmoji, other.negativeEmoji)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode;
        int i = 0;
        String str = this.positiveEmoji;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        int i2 = hashCode * 31;
        String str2 = this.negativeEmoji;
        if (str2 != null) {
            i = str2.hashCode();
        }
        // The result is 31 times the positive emoji's hash plus the negative emoji's hash. Because
        // the weighting is asymmetric, a swapped pair usually hashes differently as well.
        return i2 + i;
    }

    @Override
    public String toString() {
        return "EmojiConfig(positiveEmoji=" + this.positiveEmoji + ", negativeEmoji=" + this.negativeEmoji + ")";
    }
}

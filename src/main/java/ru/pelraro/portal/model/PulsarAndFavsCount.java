/*
 * Immutable pair of two int counts compared by value; equal pairs give equal hashes.
 */
package ru.pelraro.portal.model;

public final class PulsarAndFavsCount {
    private final int pulsarCount;
    private final int favsCount;

    public final int getPulsarCount() {
        return this.pulsarCount;
    }

    public final int getFavsCount() {
        return this.favsCount;
    }

    /**
     * There are no range checks, so negative counts are stored and compared like any other value.
     */
    public PulsarAndFavsCount(int pulsarCount, int favsCount) {
        super();
        this.pulsarCount = pulsarCount;
        this.favsCount = favsCount;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            boolean samePulsarCount;
            if(other instanceof PulsarAndFavsCount) {
                PulsarAndFavsCount count = (PulsarAndFavsCount)other;
                if(this.pulsarCount == count.pulsarCount) {
                    samePulsarCount = true;
                } else {
                    samePulsarCount = false;
                }

                // Both counts must match; order matters, so (2, 5) and (5, 2) are unequal.
                if(samePulsarCount && this.favsCount == count.favsCount) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // For example, (2, 5) hashes to 2 * 31 + 5 = 67, and so does (0, 67). Distinct pairs can
        // share a hash, and equals settles it.
        return this.pulsarCount * 31 + this.favsCount;
    }

    @Override
    public String toString() {
        return "PulsarAndFavsCount(pulsarCount=" + this.pulsarCount + ", favsCount=" + this.favsCount + ")";
    }
}

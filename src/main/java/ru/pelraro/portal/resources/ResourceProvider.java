package ru.pelraro.portal.resources;

public interface ResourceProvider {
    public String getString(int resId);

    /**
     * The plural form is picked by quantity; formatArgs fill in the chosen string.
     */
    public String getQuantityString2(int id, int quantity, Object... formatArgs);

    public String getFormattedString(int id, Object... formatArgs);

    public int getColor2(int id);

    public int getInteger2(int id);

    /**
     * Same value as getInteger2: the integer resource with this id.
     */
    default int getInteger(int id) {
        return getInteger2(id);
    }

    boolean getBoolean2(int id);

    int getDimensionPixelSize2(int id);

    /**
     * Same value as getDimensionPixelSize2: the dimension resource with this id, in whole pixels.
     */
    default int getDimensionPixelSize(int id) {
        return getDimensionPixelSize2(id);
    }

    /**
     * Same value as getBoolean2: the boolean resource with this id.
     */
    default boolean getBoolean(int id) {
        return getBoolean2(id);
    }
}

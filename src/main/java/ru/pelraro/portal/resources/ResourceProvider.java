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

    boolean getBoolean2(int id);

    int getDimensionPixelSize2(int id);
}

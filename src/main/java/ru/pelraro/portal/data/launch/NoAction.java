package ru.pelraro.portal.data.launch;

/**
 * A plain launch: the main screen opens as it is.
 */
public final class NoAction extends LaunchAction {
    public static final NoAction INSTANCE = new NoAction();

    private NoAction() {
    }

    @Override
    public String toString() {
        return "NoAction";
    }
}

/*
 * Builds analytics Event objects for a browser screen on top of the inherited StatsEventBuilder
 * helpers. Plain actions call createEvent with a fixed name. Actions with details go through
 * eventBuilder, add string parameters and call build. The ...Event methods delegate to the plain
 * ones, so both names yield the same event. Enum and BackTarget arguments are mapped to short
 * fixed strings, and an unmapped value ends in NoWhenBranchMatchedException.
 */
package ru.pelraro.portal.services.analytics2;

import kotlin.NoWhenBranchMatchedException;
import ru.pelraro.portal.model.IconSource;
import ru.pelraro.portal.services.analytics.Event;

/**
 * Browser statistics events
 */
public final class BrowserEvents extends StatsEventBuilder
{
    /**
     * baseName is handed unchanged to StatsEventBuilder, and every event below is built through
     * the inherited helpers.
     */
    public BrowserEvents(String baseName)
    {
        super(baseName);
    }

    public final Event error()
    {
        return createEvent("Error");
    }

    public final Event home()
    {
        return createEvent("Home_Action");
    }

    public final Event stop()
    {
        return createEvent("Stop_Action");
    }

    public final Event refresh()
    {
        return createEvent("Refresh_Action");
    }

    public final Event next()
    {
        return createEvent("Next_Action");
    }

    public final Event share()
    {
        return createEvent("Share_Action");
    }

    /** The page was scrolled. */
    public final Event scrollEvent()
    {
        return createEvent("Scroll");
    }

    /** The browser screen was opened (its view event). */
    public final Event openEvent()
    {
        // Unlike its neighbours, this uses the inherited viewEvent instead of a createEvent call
        // with a fixed name.
        return viewEvent();
    }

    // The web screen's names for the action events above.

    public final Event errorEvent()
    {
        // These methods delegate instead of calling createEvent again, so each pair of names
        // always produces the same event name.
        return error();
    }

    public final Event stopEvent()
    {
        return stop();
    }

    public final Event refreshEvent()
    {
        return refresh();
    }

    public final Event forwardEvent()
    {
        return next();
    }

    public final Event shareEvent()
    {
        return share();
    }

    /**
     * Each argument becomes a fixed string: for example add=true, imageType=FAVICON, loading=false
     * gives type "offline", image "F" and status "UnRead".
     */
    public final Event addAction(boolean add, IconSource imageType, boolean loading)
    {
        return eventBuilder("Add_Action")
                .addParam("type", add ? "offline" : "online")
                .addParam("image", imageSourceName(imageType))
                .addParam("status", loading ? "Read" : "UnRead")
                .build();
    }

    public final Event backAction(BackTarget type)
    {
        String typeName;
        // BackTarget overrides no equals, so this compares identity against the singletons; a null
        // type throws NullPointerException here, before any branch.
        if (type.equals(BackTarget.ToolbarTarget.INSTANCE))
        {
            typeName = "toolbar";
        }
        else if (type.equals(BackTarget.SystemTarget.INSTANCE))
        {
            typeName = "system";
        }
        else
        {
            // Reached only by a BackTarget that is neither of the two singletons.
            throw new NoWhenBranchMatchedException();
        }

        return eventBuilder("Back_Action")
                .addParam("type", typeName)
                .build();
    }

    private String imageSourceName(IconSource imageType)
    {
        // A null imageType makes this switch throw NullPointerException; an IconSource constant
        // not listed here falls through to the throw below.
        switch(imageType)
        {
            case OPEN_GRAPH:
                return "OG";

            case APPLE:
                return "Apple";

            case MICROSOFT:
                return "MS";

            case FAVICON:
                return "F";

            case STUB:
                return "D";
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Closed set of back-navigation sources: the private constructor lets only the nested classes
     * extend it, and each of them exposes one INSTANCE that backAction compares against.
     */
    public static abstract class BackTarget
    {
        private BackTarget()
        {
        }

        public static final class SystemTarget extends BackTarget
        {
            public static final SystemTarget INSTANCE = new SystemTarget();

            private SystemTarget()
            {
            }
        }

        public static final class ToolbarTarget extends BackTarget
        {
            public static final ToolbarTarget INSTANCE = new ToolbarTarget();

            private ToolbarTarget()
            {
            }
        }
    }
}

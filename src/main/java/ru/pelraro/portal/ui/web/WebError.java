/*
 * Holds one failed page load as a fixed description and failing URL, with a final subclass for
 * each WebView error kind, so callers can branch on the type instead of on an int code. The
 * constructor is private, so only classes declared inside WebError can extend it, and the set of
 * kinds stays closed to this file. WebErrorFactory picks the subclass for a given code and creates
 * the instance. Both fields are final and set once, so an instance never changes after
 * construction.
 */
package ru.pelraro.portal.ui.web;

public abstract class WebError {
    /**
     * Set once in the constructor and never reassigned; getUrl and getFailingUrl both return it
     * unchanged.
     */
    private final String failingUrl;
    private final String description;

    /**
     * Only the nested subclasses below can call this. It stores both arguments as given without
     * null checks, so null handling rests with the caller: WebErrorFactory.create passes empty
     * strings for nulls, and createFromWebResource passes the text "null".
     */
    private WebError(String description, String failingUrl) {
        this.description = description;
        this.failingUrl = failingUrl;
    }

    public final String getDescription() {
        return description;
    }

    /** The url that failed to load (getFailingUrl). */
    public final String getUrl() {
        return getFailingUrl();
    }

    /** The error's description (getDescription). */
    public final String getMessage() {
        return getDescription();
    }

    /**
     * Returns the same value as getUrl. When the instance comes from WebErrorFactory, the value is
     * never null.
     */
    public final String getFailingUrl() {
        return failingUrl;
    }

    /**
     * Built by WebErrorFactory for ERROR_FILE. Like every sibling, it adds no state or behaviour,
     * so the subclass type alone carries the error kind.
     */
    public static final class WebErrorNeg13 extends WebError {
        public WebErrorNeg13(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg14 extends WebError {
        public WebErrorNeg14(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg3 extends WebError {
        public WebErrorNeg3(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg10 extends WebError {
        public WebErrorNeg10(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg8 extends WebError {
        public WebErrorNeg8(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg4 extends WebError {
        public WebErrorNeg4(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg6 extends WebError {
        public WebErrorNeg6(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg9 extends WebError {
        public WebErrorNeg9(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg7 extends WebError {
        public WebErrorNeg7(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg11 extends WebError {
        public WebErrorNeg11(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg5 extends WebError {
        public WebErrorNeg5(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg12 extends WebError {
        public WebErrorNeg12(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg15 extends WebError {
        public WebErrorNeg15(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    public static final class WebErrorNeg16 extends WebError {
        public WebErrorNeg16(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    /**
     * Built by WebErrorFactory for ERROR_HOST_LOOKUP.
     */
    public static final class WebErrorNeg2 extends WebError {
        public WebErrorNeg2(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }

    /**
     * Built for ERROR_UNKNOWN, for any code WebErrorFactory does not list, and when
     * createFromWebResource receives a null error. These three cases end up as the same type.
     */
    public static final class WebErrorNeg1 extends WebError {
        public WebErrorNeg1(String description, String failingUrl) {
            super(description, failingUrl);
        }
    }
}

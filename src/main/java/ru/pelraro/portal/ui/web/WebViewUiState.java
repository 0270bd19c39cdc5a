package ru.pelraro.portal.ui.web;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the screen's controls and content; change it by building a new one with
 * copy. Equality is by value across all six parts, and no part is checked for null.
 */
public final class WebViewUiState {
    private final RefreshButtonState refreshButton;
    private final ProgressState progress;
    private final BackButtonState backButton;
    private final ForwardButtonState forwardButton;
    private final FavoritesButtonState favoritesButton;
    private final WebContentState content;

    /**
     * Stores the arguments unchecked; null parts are kept, compare equal to each other and hash as
     * 0.
     */
    public WebViewUiState(RefreshButtonState refreshButton,
                          ProgressState progress,
                          BackButtonState backButton,
                          ForwardButtonState forwardButton,
                          FavoritesButtonState favoritesButton,
                          WebContentState content) {
        this.refreshButton = refreshButton;
        this.progress = progress;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.favoritesButton = favoritesButton;
        this.content = content;
    }


    public final RefreshButtonState getRefreshButton() {
        return this.refreshButton;
    }

    public final ProgressState getProgress() {
        return this.progress;
    }

    public final BackButtonState getBackButton() {
        return this.backButton;
    }

    public final ForwardButtonState getForwardButton() {
        return this.forwardButton;
    }

    public final FavoritesButtonState getFavoritesButton() {
        return this.favoritesButton;
    }

    public final WebContentState getContent() {
        return this.content;
    }


    /**
     * Uses only the arguments, not the receiver's fields; to keep some current values go through
     * copy$default.
     */
    public final WebViewUiState copy(RefreshButtonState refreshButton, ProgressState progress, BackButtonState backButton, ForwardButtonState forwardButton, FavoritesButtonState favoritesButton, WebContentState content) {
        return new WebViewUiState(refreshButton, progress, backButton, forwardButton, favoritesButton, content);
    }


    // Each set bit in mask keeps the current value of the matching field instead of the given one.
    public static WebViewUiState copy$default(WebViewUiState state, RefreshButtonState refreshButton, ProgressState progress, BackButtonState backButton, ForwardButtonState forwardButton, FavoritesButtonState favoritesButton, WebContentState content, int mask, Object marker) {
        // Bits: 1 refreshButton, 2 progress, 4 backButton, 8 forwardButton, 16 favoritesButton, 32
        // content. Mask 61 (all but 2) replaces only progress; mask 63 gives a copy equal to
        // state.
        if ((mask & 1) != 0) {
            refreshButton = state.refreshButton;
        }

        if ((mask & 2) != 0) {
            progress = state.progress;
        }

        if ((mask & 4) != 0) {
            backButton = state.backButton;
        }

        if ((mask & 8) != 0) {
            forwardButton = state.forwardButton;
        }

        if ((mask & 16) != 0) {
            favoritesButton = state.favoritesButton;
        }

        if ((mask & 32) != 0) {
            content = state.content;
        }

        return state.copy(refreshButton, progress, backButton, forwardButton, favoritesButton, content);
    }

    /**
     * Compares all six parts with null-tolerant equality. The button and progress parts define no
     * equals, so they match only when they are the same object; use their shared INSTANCE values,
     * never new ones.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WebViewUiState) {
                WebViewUiState other = (WebViewUiState) obj;
                return
                        Intrinsics.areEqual(this.refreshButton, other.refreshButton)
                        && Intrinsics.areEqual(this.progress, other.progress)
                        && Intrinsics.areEqual(this.backButton, other.backButton)
                        && Intrinsics.areEqual(this.forwardButton, other.forwardButton)
                        && Intrinsics.areEqual(this.favoritesButton, other.favoritesButton)
                        && Intrinsics.areEqual(this.content, other.content);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the same six fields equals compares, multiplying by 31 between steps and counting null
     * as 0, so equal states hash alike; keep both methods in step when adding a field.
     */
    @Override
    public int hashCode() {
        RefreshButtonState refreshButton = this.refreshButton;
        int result = ((refreshButton != null) ? refreshButton.hashCode() : 0) * 31;
        ProgressState progress = this.progress;
        result = (result + ((progress != null) ? progress.hashCode() : 0)) * 31;
        BackButtonState backButton = this.backButton;
        result = (result + ((backButton != null) ? backButton.hashCode() : 0)) * 31;
        ForwardButtonState forwardButton = this.forwardButton;
        result = (result + ((forwardButton != null) ? forwardButton.hashCode() : 0)) * 31;
        FavoritesButtonState favoritesButton = this.favoritesButton;
        result = (result + ((favoritesButton != null) ? favoritesButton.hashCode() : 0)) * 31;
        WebContentState content = this.content;
        return result + ((content != null) ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebViewUiState(refreshButton=" + this.refreshButton + ", progress=" + this.progress + ", backButton=" + this.backButton + ", forwardButton=" + this.forwardButton + ", favoritesButton=" + this.favoritesButton + ", content=" + this.content + ")";
    }

    /**
     * The private constructor limits subclasses to classes inside WebViewUiState; the two here are
     * WebContentError and WebContentPage.
     */
    public abstract static class WebContentState {
        private final String toolbarTitle;

        private WebContentState(String toolbarTitle) {
            this.toolbarTitle = toolbarTitle;
        }

        public String getToolbarTitle() {
            return toolbarTitle;
        }

        public static final class WebContentError extends WebContentState {

            /**
             * Keeps its own toolbarTitle besides the base field and returns it from the override;
             * both hold the same value because the constructor passes it to each.
             */
            private final String toolbarTitle;
            private final String title;
            private final String message;

            public WebContentError(String toolbarTitle, String title, String message) {
                super(toolbarTitle);
                this.toolbarTitle = toolbarTitle;
                this.title = title;
                this.message = message;
            }

            @Override
            public String getToolbarTitle() {
                return toolbarTitle;
            }

            public final String getTitle() {
                return this.title;
            }

            public final String getMessage() {
                return this.message;
            }

            /**
             * Only another WebContentError can be equal; a WebContentPage with the same toolbar
             * title never is.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof WebContentState.WebContentError) {
                        WebContentState.WebContentError other = (WebContentState.WebContentError) obj;
                        return Intrinsics.areEqual(this.getToolbarTitle(), other.getToolbarTitle())
                                && Intrinsics.areEqual(this.title, other.title)
                                && Intrinsics.areEqual(this.message, other.message);
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                String toolbarTitle = this.getToolbarTitle();
                int result = ((toolbarTitle != null) ? toolbarTitle.hashCode() : 0) * 31;
                String title = this.title;
                result = (result + ((title != null) ? title.hashCode() : 0)) * 31;
                String message = this.message;
                return result + ((message != null) ? message.hashCode() : 0);
            }

            @Override
            public String toString() {
                // Prints as "Error(...)", not the class name, so logs use this label.
                return "Error(toolbarTitle=" + this.getToolbarTitle() + ", title=" + this.title + ", message=" + this.message + ")";
            }

        }

        public static final class WebContentPage extends WebContentState {

            private final String toolbarTitle;

            public WebContentPage(String toolbarTitle) {
                super(toolbarTitle);
                this.toolbarTitle = toolbarTitle;
            }

            @Override
            public String getToolbarTitle() {
                return toolbarTitle;
            }


            /**
             * Returns a new page with the given title; the receiver is unchanged.
             */
            public final WebContentPage copy(String toolbarTitle) {
                return new WebContentPage(toolbarTitle);
            }

            /**
             * Equal only to another WebContentPage with the same toolbar title, including two null
             * titles.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof WebContentPage) {
                        WebContentPage other = (WebContentPage) obj;
                        return Intrinsics.areEqual(this.getToolbarTitle(), other.getToolbarTitle());
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }

            @Override
            public int hashCode() {
                String toolbarTitle = this.getToolbarTitle();
                return (toolbarTitle != null) ? toolbarTitle.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Web(toolbarTitle=" + this.getToolbarTitle() + ")";
            }

        }
    }

    /**
     * Constructors are private, so code outside WebViewUiState can only use each subclass's
     * INSTANCE; equality of these states rests on that single shared object.
     */
    public abstract static class BackButtonState {
        private BackButtonState() {
        }


        public static final class BackButtonDisabled extends BackButtonState {

            public static final BackButtonDisabled INSTANCE = new BackButtonDisabled();

            private BackButtonDisabled() {
                super();
            }
        }

        public static final class BackButtonEnabled extends BackButtonState {

            public static final BackButtonState.BackButtonEnabled INSTANCE = new BackButtonState.BackButtonEnabled();

            private BackButtonEnabled() {
                super();
            }
        }
    }

    public abstract static class ForwardButtonState {
        private ForwardButtonState() {
        }


        public static final class ForwardButtonDisabled extends ForwardButtonState {

            public static final ForwardButtonDisabled INSTANCE = new ForwardButtonDisabled();

            private ForwardButtonDisabled() {
                super();
            }
        }

        public static final class ForwardButtonEnabled extends ForwardButtonState {

            public static final ForwardButtonState.ForwardButtonEnabled INSTANCE = new ForwardButtonState.ForwardButtonEnabled();

            private ForwardButtonEnabled() {
                super();
            }
        }
    }

    public abstract static class RefreshButtonState {
        private RefreshButtonState() {
        }


        public static final class RefreshButtonDisabled extends RefreshButtonState {

            public static final RefreshButtonDisabled INSTANCE = new RefreshButtonDisabled();

            private RefreshButtonDisabled() {
                super();
            }
        }

        public static final class RefreshButtonEnabled extends RefreshButtonState {

            public static final RefreshButtonEnabled INSTANCE = new RefreshButtonEnabled();

            private RefreshButtonEnabled() {
                super();
            }
        }
    }

    public abstract static class FavoritesButtonState {
        private FavoritesButtonState() {
        }


        public static final class FavoritesButtonDisabled extends FavoritesButtonState {

            public static final FavoritesButtonDisabled INSTANCE = new FavoritesButtonDisabled();

            private FavoritesButtonDisabled() {
                super();
            }
        }

        public static final class FavoritesButtonEnabled extends FavoritesButtonState {

            public static final FavoritesButtonEnabled INSTANCE = new FavoritesButtonEnabled();

            private FavoritesButtonEnabled() {
                super();
            }
        }
    }

    /**
     * Same single-instance pattern as the button states: obtain values only through INSTANCE,
     * since equality is by reference.
     */
    public abstract static class ProgressState {
        private ProgressState() {
        }

        public static final class ProgressHidden extends ProgressState {

            public static final ProgressHidden INSTANCE = new ProgressHidden();

            private ProgressHidden() {
                super();
            }
        }

        public static final class ProgressShown extends ProgressState {

            public static final ProgressState.ProgressShown INSTANCE = new ProgressState.ProgressShown();

            private ProgressShown() {
                super();
            }
        }
    }
}

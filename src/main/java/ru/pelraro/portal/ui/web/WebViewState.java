package ru.pelraro.portal.ui.web;

import kotlin.jvm.internal.Intrinsics;

/**
 * The parts a WebViewUiState is made of: what the content area shows and the state of each
 * control. Only the classes nested here extend these types.
 */
public final class WebViewState {
    private WebViewState() {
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

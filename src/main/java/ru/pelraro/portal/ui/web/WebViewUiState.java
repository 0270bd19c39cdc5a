/*
 * Immutable snapshot of the web screen's UI: the states of the refresh, back, forward and
 * favourites buttons, the progress state and the content state, held as one value. To change it,
 * code builds a new instance through copy or copy$default, which keeps the fields it is told to
 * keep and replaces the rest. Equality and hashing cover all six fields and accept nulls, so two
 * snapshots with equal parts compare equal and hash alike.
 */
package ru.pelraro.portal.ui.web;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.ui.web.WebViewState.BackButtonState;
import ru.pelraro.portal.ui.web.WebViewState.FavoritesButtonState;
import ru.pelraro.portal.ui.web.WebViewState.ForwardButtonState;
import ru.pelraro.portal.ui.web.WebViewState.ProgressState;
import ru.pelraro.portal.ui.web.WebViewState.RefreshButtonState;
import ru.pelraro.portal.ui.web.WebViewState.WebContentState;

public final class WebViewUiState {
    private final RefreshButtonState refreshButton;
    private final ProgressState progress;
    private final BackButtonState backButton;
    private final ForwardButtonState forwardButton;
    private final FavoritesButtonState favoritesButton;
    private final WebContentState content;

    /**
     * Stores the six references as given. Nulls are accepted, and equals, hashCode and toString
     * all handle them without throwing.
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
     * Always returns a new instance built only from the arguments. None of the receiver's fields
     * are read, so every field must be passed, even the ones that stay the same.
     */
    public final WebViewUiState copy(RefreshButtonState refreshButton, ProgressState progress, BackButtonState backButton, ForwardButtonState forwardButton, FavoritesButtonState favoritesButton, WebContentState content) {
        return new WebViewUiState(refreshButton, progress, backButton, forwardButton, favoritesButton, content);
    }


    // Each set bit in mask keeps the current value of the matching field instead of the given one.
    public static WebViewUiState copy$default(WebViewUiState state, RefreshButtonState refreshButton, ProgressState progress, BackButtonState backButton, ForwardButtonState forwardButton, FavoritesButtonState favoritesButton, WebContentState content, int mask, Object marker) {
        // Bit values by field: 1 refreshButton, 2 progress, 4 backButton, 8 forwardButton, 16
        // favoritesButton, 32 content. For example, mask 34 (2 + 32) keeps progress and content
        // from state and takes the other four from the arguments.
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

        // The result goes through state.copy, so it is a new object even when mask is 63 and every
        // field is kept.
        return state.copy(refreshButton, progress, backButton, forwardButton, favoritesButton, content);
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Any other object that is not a WebViewUiState,
        // null included, is unequal.
        if (this != obj) {
            if (obj instanceof WebViewUiState) {
                WebViewUiState other = (WebViewUiState) obj;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this
                // side's value, so a null field never throws. The fields are compared in
                // declaration order and the check stops at the first mismatch.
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

    @Override
    public int hashCode() {
        RefreshButtonState refreshButton = this.refreshButton;
        // Folds the fields in declaration order, multiplying by 31 and using 0 for null. It uses
        // the same six fields as equals, so equal states hash alike. For example, if only
        // favoritesButton is set, with hash h, the result is h * 31. Int overflow just wraps.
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
        // content is added last and not multiplied, so if only content is set, the result is
        // content.hashCode().
        return result + ((content != null) ? content.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order using each one's own toString, and prints "null"
        // for a null field.
        return "WebViewUiState(refreshButton=" + this.refreshButton + ", progress=" + this.progress + ", backButton=" + this.backButton + ", forwardButton=" + this.forwardButton + ", favoritesButton=" + this.favoritesButton + ", content=" + this.content + ")";
    }
}

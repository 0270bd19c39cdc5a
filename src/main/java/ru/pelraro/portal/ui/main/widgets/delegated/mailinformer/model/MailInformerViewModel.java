/*
 * Holds the mutable fields that the mail informer card shows: a flag that chooses between the
 * sign-in prompt and the account content, plus the title, subtitle and avatar address used by the
 * content view.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model;

import ru.pelraro.portal.view.delegates.ItemModel;

public final class MailInformerViewModel extends ItemModel {
    
    /**
     * Starts true, so a model that was never updated shows the sign-in prompt rather than empty
     * content.
     */
    private boolean showSignIn = true;
    /**
     * The three strings start empty and change only through their setters.
     */
    private String title = "";
    private String subTitle = "";
    private String avatarUrl = "";

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setShowSignIn(boolean showSignIn) {
        this.showSignIn = showSignIn;
    }

    public final boolean isShowSignIn() {
        return showSignIn;
    }

    public final String getTitle() {
        return title;
    }
    
    public final void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }
    
    @Override
    public String toString() {
        return "MailInformerViewModel{showSignIn=" + showSignIn + ", title='" + title + "', subTitle='" + subTitle + "', avatarUrl='" + avatarUrl + "'}";
    }
    
}

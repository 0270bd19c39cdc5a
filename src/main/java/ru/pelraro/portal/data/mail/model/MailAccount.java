/*
 * An immutable value for the account shown on the main screen. The constructor refuses null
 * strings, and from copies a MailInfo into a new instance. equals and hashCode cover all five
 * fields, so the shared EMPTY instance equals any account built from four empty strings and a zero
 * count.
 */
package ru.pelraro.portal.data.mail.model;

import java.util.Objects;

import ru.pelraro.portal.data.mail.MailInfo;

/**
 * The signed-in mail account as the main screen shows it: address, name, avatar and the number of
 * unread letters. Companion.getEmpty() (all strings empty, no unread letters) stands for "nobody is
 * signed in".
 */
public final class MailAccount {
    /**
     * Lets callers write MailAccount.Companion.getEmpty(), which is the only way to reach the
     * private EMPTY instance.
     */
    public static final Companion Companion = new Companion();

    private static final MailAccount EMPTY = new MailAccount("", "", "", "", 0);

    private final String email;
    private final String firstName;
    private final String lastName;
    private final String avatarUrl;
    private final int unreadCount;

    public MailAccount(String email, String firstName, String lastName, String avatarUrl, int unreadCount) {
        // Objects.requireNonNull throws NullPointerException with the field name as its message.
        // So from fails at once when the MailInfo has no email, name, surname or small avatar.
        this.email = Objects.requireNonNull(email, "email");
        this.firstName = Objects.requireNonNull(firstName, "firstName");
        this.lastName = Objects.requireNonNull(lastName, "lastName");
        this.avatarUrl = Objects.requireNonNull(avatarUrl, "avatarUrl");
        // The count is stored as given; no range is applied to it.
        this.unreadCount = unreadCount;
    }

    /**
     * The account that a MailInfo describes; the small avatar is the one the menu shows.
     */
    public static MailAccount from(MailInfo mailInfo) {
        return new MailAccount(mailInfo.getEmail(), mailInfo.getName(), mailInfo.getSurname(),
                mailInfo.getAvatarSmall(), mailInfo.getUnreadMails());
    }

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MailAccount)) {
            return false;
        }
        MailAccount that = (MailAccount) other;
        // The int is compared first. The string equals calls cannot meet null, because the
        // constructor has already rejected null strings.
        return unreadCount == that.unreadCount && email.equals(that.email) && firstName.equals(that.firstName)
                && lastName.equals(that.lastName) && avatarUrl.equals(that.avatarUrl);
    }

    @Override
    public int hashCode() {
        // Objects.hash runs over the same five fields as equals, so equal accounts get equal
        // hashes; unreadCount is boxed for the call.
        return Objects.hash(email, firstName, lastName, avatarUrl, unreadCount);
    }

    @Override
    public String toString() {
        return "MailAccount(email=" + email + ", firstName=" + firstName + ", lastName=" + lastName
                + ", avatarUrl=" + avatarUrl + ", unreadCount=" + unreadCount + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public final MailAccount getEmpty() {
            return EMPTY;
        }
    }
}

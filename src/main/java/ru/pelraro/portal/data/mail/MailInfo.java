/*
 * Immutable value holding a mail account's address, unread count, two avatar strings, a
 * from-mail-app flag, a name and a surname. One constructor fills per-field defaults chosen by a
 * bit mask and delegates to the full constructor, which rejects null strings. Equality and hashing
 * cover all seven fields. Companion exposes one shared empty instance under two method names.
 */
package ru.pelraro.portal.data.mail;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MailInfo {
	
	public static final Companion Companion = new Companion(null);
	
	/**
	 * Shared placeholder with every string empty, zero unread mails and flag false.
	 */
	private static final MailInfo EMPTY = new MailInfo("", 0, "", "", false, "", "");
	
	private final String email;
	private final int unreadMails;
	private final String avatarLarge;
	private final String avatarSmall;
	private final boolean isFromMailApp;
	private final String name;
	private final String surname;
	
	// Falls back to an empty name or surname where the matching bit of defaultsMask is set.
	public MailInfo(String email,
	         int unreadMails,
	         String avatarLarge,
	         String avatarSmall,
	         boolean isFromMailApp,
	         String name, String surname,
	         int defaultsMask, DefaultConstructorMarker marker) {
		// The defaults are filled in before the full constructor's null checks run, so a null name
		// passes when bit 0x20 is set. Example: mask 0x60 empties both name and surname; other
		// bits, such as 0x01, change nothing here.
		this(
			email,
			unreadMails,
			avatarLarge, avatarSmall,
			isFromMailApp,
			(defaultsMask & 0x20) != 0 ? "" : name,
			(defaultsMask & 0x40) != 0 ? "" : surname
		);
	}
	
	public MailInfo(String email,
	         int unreadMails,
	         String avatarLarge,
	         String avatarSmall,
	         boolean isFromMailApp,
	         String name, String surname) {
		// The int and boolean fields need no check; only the five strings are checked.
		Intrinsics.checkParameterIsNotNull(email, "email");
		Intrinsics.checkParameterIsNotNull(avatarLarge, "avatarLarge");
		Intrinsics.checkParameterIsNotNull(avatarSmall, "avatarSmall");
		Intrinsics.checkParameterIsNotNull(name, "name");
		Intrinsics.checkParameterIsNotNull(surname, "surname");
		this.email = email;
		this.unreadMails = unreadMails;
		this.avatarLarge = avatarLarge;
		this.avatarSmall = avatarSmall;
		this.isFromMailApp = isFromMailApp;
		this.name = name;
		this.surname = surname;
	}
	
	public final String getEmail() {
		return email;
	}
	
	public final int getUnreadMails() {
		return unreadMails;
	}
	
	public final String getAvatarLarge() {
		return avatarLarge;
	}
	
	public final String getAvatarSmall() {
		return avatarSmall;
	}
	
	public final boolean isFromMailApp() {
		return isFromMailApp;
	}
	
	public final String getName() {
		return name;
	}
	
	public final String getSurname() {
		return surname;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj instanceof MailInfo) {
			MailInfo it = (MailInfo)obj;
			// After the identity shortcut, every field must match, with strings compared by value;
			// a null argument or any other type gives false.
			if (Intrinsics.areEqual((Object)this.email, (Object)it.email) &&
				this.unreadMails == it.unreadMails &&
				Intrinsics.areEqual((Object)this.avatarLarge, (Object)it.avatarLarge) &&
				Intrinsics.areEqual((Object)this.avatarSmall, (Object)it.avatarSmall) &&
				this.isFromMailApp == it.isFromMailApp &&
				Intrinsics.areEqual((Object)this.name, (Object)it.name) &&
				Intrinsics.areEqual((Object)this.surname, (Object)it.surname)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		int result = (email != null ? email.hashCode() : 0);
		// Uses a 31-multiplier chain in field order, with the unread count added as is and the
		// flag as 1 or 0; for the empty instance every term is 0, so its hash is 0.
		result = result * 31 + unreadMails;
		result = result * 31 + (avatarLarge != null ? avatarLarge.hashCode() : 0);
		result = result * 31 + (avatarSmall != null ? avatarSmall.hashCode() : 0);
		boolean fromMailApp = isFromMailApp;
		int fromMailAppHash = fromMailApp ? 1 : 0;
		result = result * 31 + fromMailAppHash;
		result = result * 31 + (name != null ? name.hashCode() : 0);
		result = result * 31 + (surname != null ? surname.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		return "MailInfo(email=" + email +
			", unreadMails=" + unreadMails +
			", avatarLarge=" + avatarLarge +
			", avatarSmall=" + avatarSmall +
			", isFromMailApp=" + isFromMailApp +
			", name=" + name +
			", surname=" + surname + ")";
	}
	
	public static final class Companion {
		private Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		public final MailInfo getEmpty() {
			return MailInfo.EMPTY;
		}

		/** The same shared empty MailInfo, under the name the mail info sources call. */
		public final MailInfo empty() {
			return getEmpty();
		}
	}
}

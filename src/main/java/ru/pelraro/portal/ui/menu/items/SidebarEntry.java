/*
 * Abstract sidebar entry with two stateless singleton subclasses, SidebarLinkEntry and
 * SidebarToggleEntry, each reached through INSTANCE. The nested subclasses call the private
 * constructor directly, while outside code can only use the public one, which takes a
 * DefaultConstructorMarker.
 */
package ru.pelraro.portal.ui.menu.items;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SidebarEntry {
	private SidebarEntry() {
	}

	public SidebarEntry(DefaultConstructorMarker marker) {
		this();
	}

	public static final class SidebarLinkEntry extends SidebarEntry {
		public static final SidebarLinkEntry INSTANCE = new SidebarLinkEntry();

		private SidebarLinkEntry() {
			super();
		}
	}

	public static final class SidebarToggleEntry extends SidebarEntry {
		public static final SidebarToggleEntry INSTANCE = new SidebarToggleEntry();

		private SidebarToggleEntry() {
			super();
		}
	}
}

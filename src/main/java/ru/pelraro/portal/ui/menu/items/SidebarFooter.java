/*
 * Stateless footer marker; INSTANCE is the only instance, since the constructor is private.
 */
package ru.pelraro.portal.ui.menu.items;

public final class SidebarFooter {
	public static final SidebarFooter INSTANCE = new SidebarFooter();

	private SidebarFooter() {}
}

/*
 * Stateless divider marker; INSTANCE is the only instance, since the constructor is private.
 */
package ru.pelraro.portal.ui.menu.items;

public final class SidebarDivider {
	public static final SidebarDivider INSTANCE = new SidebarDivider();

	private SidebarDivider() {}
}

/*
 * Stateless header marker; INSTANCE is the only instance, since the constructor is private.
 */
package ru.pelraro.portal.ui.menu.items;

public final class SidebarHeader {
	public static final SidebarHeader INSTANCE = new SidebarHeader();

	private SidebarHeader() {}
}

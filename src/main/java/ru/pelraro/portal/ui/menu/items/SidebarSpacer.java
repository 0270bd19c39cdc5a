/*
 * Stateless spacer marker; INSTANCE is the only instance, since the constructor is private.
 */
package ru.pelraro.portal.ui.menu.items;

public final class SidebarSpacer {
	public static final SidebarSpacer INSTANCE = new SidebarSpacer();

	private SidebarSpacer() {}
}

/*
 * Stateless placeholder marker; INSTANCE is the only instance, since the constructor is private.
 */
package ru.pelraro.portal.ui.menu.items;

public final class SidebarPlaceholder {
	public static final SidebarPlaceholder INSTANCE = new SidebarPlaceholder();

	private SidebarPlaceholder() {}
}

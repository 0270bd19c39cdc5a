/*
 * Stateless singleton StartConfig; with no equals override, it compares by identity.
 */
package ru.pelraro.portal.data.config;

public final class DefaultStartConfig extends StartConfig {
	public static final DefaultStartConfig INSTANCE = new DefaultStartConfig();
	private DefaultStartConfig() {
		super(null);
	}
	
}

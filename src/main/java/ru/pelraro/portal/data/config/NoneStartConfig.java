/*
 * Stateless singleton StartConfig that the repository holds until another config is set.
 */
package ru.pelraro.portal.data.config;

public final class NoneStartConfig extends StartConfig {
	public static final NoneStartConfig INSTANCE = new NoneStartConfig();
	private NoneStartConfig() {
		super(null);
	}
	
}

/*
 * Abstract root of the start configurations; subclasses call the marker constructor, passing null.
 */
package ru.pelraro.portal.data.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class StartConfig {
	private StartConfig() {
	}
	
	public StartConfig(DefaultConstructorMarker marker) {
		this();
	}
	
}

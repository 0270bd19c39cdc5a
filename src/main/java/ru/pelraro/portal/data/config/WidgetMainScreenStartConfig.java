/*
 * Immutable StartConfig that holds a widget start type, an informer type, a suggestion tab and a
 * search query. The constructor rejects null for any of the four fields. equals, hashCode and
 * toString cover all four. A single empty instance is built once in the static block and served
 * through Companion.
 */
package ru.pelraro.portal.data.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.services.analytics2.InformerType;
import ru.pelraro.portal.ui.search.suggestions.model.SuggestionTab;

public final class WidgetMainScreenStartConfig extends StartConfig {
	
	public static final class Companion {
		private Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
		
		/**
		 * Same shared instance on every call.
		 */
		public final WidgetMainScreenStartConfig getEmpty() {
			return WidgetMainScreenStartConfig.EMPTY;
		}
	}
	private final WidgetStartType widgetStartType;
	private final InformerType informerType;
	private final SuggestionTab vertical;
	private final String searchQuery;
	/**
	 * Assigned in the static block below; static initializers run in textual order, so Companion
	 * already exists by then.
	 */
	private static final WidgetMainScreenStartConfig EMPTY;
	public static final Companion Companion = new Companion(null);
	
	static {
		// Empty state: both types NONE, the SEARCH tab and an empty query.
		WidgetStartType widgetStartType = WidgetStartType.NONE;
		InformerType informerType = InformerType.NONE;
		SuggestionTab vertical = SuggestionTab.SEARCH;
		String searchQuery = "";
		EMPTY = new WidgetMainScreenStartConfig(widgetStartType, informerType, vertical, searchQuery);
	}
	
	public WidgetMainScreenStartConfig(WidgetStartType widgetStartType, InformerType informerType, SuggestionTab vertical, String searchQuery) {
		super(null);
		Intrinsics.checkParameterIsNotNull(widgetStartType, "widgetStartType");
		Intrinsics.checkParameterIsNotNull(informerType, "informerType");
		Intrinsics.checkParameterIsNotNull(vertical, "vertical");
		Intrinsics.checkParameterIsNotNull(searchQuery, "searchQuery");
		this.widgetStartType = widgetStartType;
		this.informerType = informerType;
		this.vertical = vertical;
		this.searchQuery = searchQuery;
	}
	
	public final WidgetStartType getWidgetStartType() {
		return this.widgetStartType;
	}
	
	public final InformerType getInformerType() {
		return this.informerType;
	}
	
	public final SuggestionTab getVertical() {
		return this.vertical;
	}
	
	public final String getSearchQuery() {
		return this.searchQuery;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof WidgetMainScreenStartConfig) {
				WidgetMainScreenStartConfig other = (WidgetMainScreenStartConfig)obj;
				// Any other StartConfig kind never matches; enum fields compare by identity and
				// the query compares by value.
				if (Intrinsics.areEqual(this.widgetStartType, other.widgetStartType) && Intrinsics.areEqual(this.informerType, other.informerType) && Intrinsics.areEqual(this.vertical, other.vertical) && Intrinsics.areEqual((Object)this.searchQuery, (Object)other.searchQuery)) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public int hashCode() {
		// Enum hash codes are identity-based, so this value can differ between runs of the
		// process; use it only in in-memory maps and sets.
		WidgetStartType startType = this.widgetStartType;
		int result = (startType != null ? startType.hashCode() : 0) * 31;
		
		InformerType informer = this.informerType;
		result = (result + (informer != null ? informer.hashCode() : 0)) * 31;
		SuggestionTab tab = this.vertical;
		result = (result + (tab != null ? tab.hashCode() : 0)) * 31;
		String query = this.searchQuery;
		result += (query != null ? query.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		return "WidgetMainScreenStartConfig(widgetStartType=" + this.widgetStartType + ", " +
			"informerType=" + this.informerType + ", vertical=" + this.vertical + ", " +
			"searchQuery=" + this.searchQuery + ")";
	}
	
}

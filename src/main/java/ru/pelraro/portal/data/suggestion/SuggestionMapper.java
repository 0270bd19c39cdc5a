/*
 * Turns a suggestion reply into one NavigSuggestion built from the first site entry only, and
 * gives the empty suggestion when the list is empty. The title falls back to the site value when
 * desc is absent, and the favicon string is Base64-decoded into raw bytes.
 */
package ru.pelraro.portal.data.suggestion;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.data.suggestion.api.NavigSuggestionApi;
import ru.pelraro.portal.model.NavigSuggestion;

public final class SuggestionMapper {
	public NavigSuggestion map(NavigSuggestionApi entity) {
		Intrinsics.checkParameterIsNotNull(entity, "entity");
		// A reply without the sites key leaves the list null; it gives the empty suggestion too.
		if (entity.getSites() == null) {
			return NavigSuggestion.Companion.empty();
		}
		if (entity.getSites().isEmpty()) {
			return NavigSuggestion.Companion.empty();
		}
		NavigSuggestionApi.SuggestionInfo suggestionInfo = entity.getSites().get(0);
		String title = suggestionInfo.getTitle();
		if (title == null) {
			title = suggestionInfo.getSite();
		}
		// Android's Base64.decode throws IllegalArgumentException on malformed input, and that
		// exception leaves map unhandled.
		byte[] faviconBytes = Base64.decode(suggestionInfo.getFavicon(), Base64.DEFAULT);
		String link = suggestionInfo.getLink();
		Intrinsics.checkExpressionValueIsNotNull(faviconBytes, "faviconBytes");
		return new NavigSuggestion(title, link, faviconBytes);
	}
}

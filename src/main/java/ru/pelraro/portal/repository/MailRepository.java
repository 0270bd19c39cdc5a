package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import b.a.u;

import java.util.List;

import ru.pelraro.portal.model.FavoritePage;

/**
 * Items can be removed either by id or by the item itself. replaceString takes the old name first,
 * then the new one.
 */
public interface MailRepository {

	@NonNull
	b.a.q<List<FavoritePage>> observeItems();

	@NonNull
	b.a.l<FavoritePage> observeItem(@NonNull String url);

	@NonNull
	b.a.b_2 deleteById(long id);

	@NonNull
	b.a.b_2 saveItem(@NonNull FavoritePage item);

	@NonNull
	b.a.b_2 removeItem(@NonNull FavoritePage item);

	@NonNull
	u<String> getItemName(@NonNull FavoritePage item);

	@NonNull
	u<String> getItemTitle(@NonNull FavoritePage item);

	@NonNull
	b.a.q<Integer> observeCount();

	/**
	 * Strings, flags and floats are all keyed by name, alongside the page items.
	 */
	@NonNull
	b.a.b_2 saveString(@NonNull String name, @NonNull String value);

	@NonNull
	b.a.q<Boolean> observeFlag(@NonNull String name);

	@NonNull
	b.a.b_2 saveFloat(@NonNull String name, float value);

	@NonNull
	b.a.b_2 updateString(@NonNull String name, @NonNull String value);

	@NonNull
	b.a.b_2 replaceString(@NonNull String oldName, @NonNull String newName);

	@NonNull
	b.a.b_2 saveStringPair(@NonNull String name, @NonNull String name2);
}

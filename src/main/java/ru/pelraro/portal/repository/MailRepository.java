/*
 * Store of FavoritePage items. It offers a list stream, a count stream, lookup of at most one item
 * by url, save, remove, delete by numeric id, and a Single name and title for each item. It also
 * declares keyed writes of strings and of a float, and a Boolean stream per name.
 */
package ru.pelraro.portal.repository;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.List;

import ru.pelraro.portal.model.FavoritePage;

public interface MailRepository {

	@NonNull
	io.reactivex.Observable<List<FavoritePage>> observeItems();

	@NonNull
	io.reactivex.Maybe<FavoritePage> observeItem(@NonNull String url);

	@NonNull
	io.reactivex.Completable deleteById(long id);

	@NonNull
	io.reactivex.Completable saveItem(@NonNull FavoritePage item);

	@NonNull
	io.reactivex.Completable removeItem(@NonNull FavoritePage item);

	@NonNull
	Single<String> getItemName(@NonNull FavoritePage item);

	@NonNull
	Single<String> getItemTitle(@NonNull FavoritePage item);

	@NonNull
	io.reactivex.Observable<Integer> observeCount();

	@NonNull
	io.reactivex.Completable saveString(@NonNull String name, @NonNull String value);

	@NonNull
	io.reactivex.Observable<Boolean> observeFlag(@NonNull String name);

	@NonNull
	io.reactivex.Completable saveFloat(@NonNull String name, float value);

	@NonNull
	io.reactivex.Completable updateString(@NonNull String name, @NonNull String value);

	/**
	 * Takes two names rather than a name and a value, unlike updateString.
	 */
	@NonNull
	io.reactivex.Completable replaceString(@NonNull String oldName, @NonNull String newName);

	@NonNull
	io.reactivex.Completable saveStringPair(@NonNull String name, @NonNull String name2);
}

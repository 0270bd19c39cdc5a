/*
 * Declares the data access for saved favorites: one insert, lookups by id or URL, lists and counts
 * that keep emitting, and updates of single columns on rows matched by URL. Each default method
 * forwards unchanged to one abstract method, so an implementation supplies only the abstract set.
 */
package ru.pelraro.portal.data.favorite;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface FavoriteDao {
   void insert(FavoriteEntity favorite);

   Maybe<FavoriteEntity> getById(long id);

   Single<List<FavoriteEntity>> getByUrl(String url);

   Flowable<List<FavoriteEntity>> getAll();

   Flowable<Integer> count();

   Flowable<Integer> countByUrl(String url);

   void deleteById(long id);

   /**
    * The URL picks the rows to change; every row with that URL gets the new title.
    */
   void updateTitle(String url, String title);

   /**
    * Rows are found by the old URL and get the new one, so lookups by the old URL afterwards find
    * nothing.
    */
   void updateUrl(String oldUrl, String newUrl);

   void updateArchive(String url, String archive);

   void updateImage(String url, String image);

   void updateReadPercent(String url, float readPercent);

   // The names FavoritesRepository calls the same queries by.
   default void updateImagePath(String url, String imagePath) {
      updateImage(url, imagePath);
   }

   default void delete(long id) {
      deleteById(id);
   }

   default void updateTitleByUrl(String url, String title) {
      updateTitle(url, title);
   }

   default void updateArchiveByUrl(String url, String archive) {
      updateArchive(url, archive);
   }

   default Flowable<Integer> getCount() {
      return count();
   }

   default Flowable<Integer> getCountForUrl(String url) {
      return countByUrl(url);
   }
}

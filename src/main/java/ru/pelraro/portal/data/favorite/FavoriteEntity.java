/*
 * Holds one favorite row as an immutable value: id, URL, title, datetime, read percent, image and
 * archive. Both DAO reads and inserts go through it, and its constructor throws if any of the four
 * strings is null. The mask constructor fills defaults for the no-argument form, and equals and
 * hashCode compare all seven fields.
 */
package ru.pelraro.portal.data.favorite;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteEntity {
   private final long id;
   private final String url;
   private final String title;
   private final long datetime;
   private final float readPercent;
   private final String image;
   private final String archive;

   /**
    * Mask 127 is 1+2+4+8+16+32+64, so every field takes its default: 0 for id and datetime, 0.0
    * for readPercent and "" for each string.
    */
   public FavoriteEntity() {
      this(0L, (String)null, (String)null, 0L, 0.0F, (String)null, (String)null, 127, (DefaultConstructorMarker)null);
   }

   public FavoriteEntity(long id, String url, String title, long datetime, float readPercent, String image, String archive) {
      super();
      // Each check throws when its argument is null, so a FavoriteEntity never holds a null
      // string.
      Intrinsics.checkParameterIsNotNull(url, "url");
      Intrinsics.checkParameterIsNotNull(title, "title");
      Intrinsics.checkParameterIsNotNull(image, "image");
      Intrinsics.checkParameterIsNotNull(archive, "archive");
      this.id = id;
      this.url = url;
      this.title = title;
      this.datetime = datetime;
      this.readPercent = readPercent;
      this.image = image;
      this.archive = archive;
   }

   // Uses the default value for every argument whose bit is set in the mask.
   public FavoriteEntity(long id, String url, String title, long datetime, float readPercent, String image, String archive, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is id, 2 url, 4 title, 8 datetime, 16 readPercent, 32 image and 64 archive; for
      // example mask 6 defaults only url and title to "". The datetime test is written the other
      // way round but has the same effect.
      this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : title, (mask & 8) == 0 ? datetime : 0L,
            (mask & 16) != 0 ? 0.0F : readPercent, (mask & 32) != 0 ? "" : image, (mask & 64) != 0 ? "" : archive);
   }

   public final long getId() {
      return this.id;
   }

   public final String getUrl() {
      return this.url;
   }

   public final String getTitle() {
      return this.title;
   }

   public final long getDatetime() {
      return this.datetime;
   }

   public final float getReadPercent() {
      return this.readPercent;
   }

   public final String getImage() {
      return this.image;
   }

   public final String getArchive() {
      return this.archive;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this != other) {
         same: {
            if (other instanceof FavoriteEntity) {
               FavoriteEntity that = (FavoriteEntity)other;
               // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
               if (this.id == that.id && Intrinsics.areEqual((Object)this.url, (Object)that.url) && Intrinsics.areEqual((Object)this.title, (Object)that.title) && this.datetime == that.datetime && Float.compare(this.readPercent, that.readPercent) == 0 && Intrinsics.areEqual((Object)this.image, (Object)that.image) && Intrinsics.areEqual((Object)this.archive, (Object)that.archive)) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      long value = this.id;
      int archiveHash = 0;
      // Folds the long into an int by XOR of its high and low halves; for id 5 the high half is 0,
      // so the result is 5.
      int idHash = (int)(value ^ value >>> 32);
      String text = this.url;
      int hash;
      if (text != null) {
         hash = text.hashCode();
      } else {
         hash = 0;
      }

      text = this.title;
      int titleHash;
      if (text != null) {
         titleHash = text.hashCode();
      } else {
         titleHash = 0;
      }

      value = this.datetime;
      int datetimeHash = (int)(value ^ value >>> 32);
      // Fields are mixed in declaration order with the multiplier 31, so swapping two field values
      // usually changes the hash.
      hash = (((idHash * 31 + hash) * 31 + titleHash) * 31 + datetimeHash) * 31 + Float.floatToIntBits(this.readPercent);
      String path = this.image;
      int imageHash;
      if (path != null) {
         imageHash = path.hashCode();
      } else {
         imageHash = 0;
      }

      path = this.archive;
      if (path != null) {
         archiveHash = path.hashCode();
      }

      // floatToIntBits matches how Float.compare treats NaN and signed zero, so objects that are
      // equal always get the same hash.
      return (hash * 31 + imageHash) * 31 + archiveHash;
   }

   @Override
   public String toString() {
      return "FavoriteEntity(id=" + this.id + ", url=" + this.url + ", title=" + this.title + ", datetime=" + this.datetime + ", readPercent=" + this.readPercent + ", image=" + this.image + ", archive=" + this.archive + ")";
   }
}

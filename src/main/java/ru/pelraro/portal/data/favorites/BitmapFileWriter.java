/*
 * Supplies the body of a Single that compresses a bitmap into a JPEG file at the given path and
 * then emits that path; ImageFileHelper wraps it with Single.create.
 */
package ru.pelraro.portal.data.favorites;

import android.graphics.Bitmap;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

// Writes the bitmap as JPEG to the file and emits the file name
final class BitmapFileWriter<T> implements SingleOnSubscribe<String> {
  final String fileName;
  final Bitmap bitmap;

  @Override
  public final void subscribe(SingleEmitter<String> it) throws IOException {
     Intrinsics.checkParameterIsNotNull(it, "it");
     // Opening the stream creates or truncates the file; if opening fails it throws before the try
     // block, so there is nothing to close.
     Closeable closeable = (Closeable)(new FileOutputStream(this.fileName));
     Throwable error = (Throwable)null;

     try {
        FileOutputStream stream = (FileOutputStream)closeable;
        // Quality 75 is on the 0 to 100 scale used by Bitmap.compress.
        this.bitmap.compress(Bitmap.CompressFormat.JPEG, 75, (OutputStream)stream);
        stream.flush();
     } catch (Throwable e) {
        error = e;
        throw e;
     } finally {
        // closeFinally closes the stream in every case; if the body threw, a close failure is
        // attached to that error as suppressed rather than replacing it.
        CloseableKt.closeFinally(closeable, error);
     }

     // Emitted only after the stream is closed, so a subscriber sees the finished file.
     it.onSuccess(this.fileName);
  }

  BitmapFileWriter(String fileName, Bitmap bitmap) {
     this.fileName = fileName;
     this.bitmap = bitmap;
  }
}

/*
 * Stores image bytes as files in a named subdirectory of the app's cache directory, mapping each
 * name to one file name. save creates the directory on demand and replaces any earlier file,
 * getFilePath reports where a saved image lives, and delete removes it. Callers must pass the same
 * name to all three to reach the same file.
 */
package ru.pelraro.portal.data.tiles;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageFileCache {
	/**
	 * Only the path is fixed in the constructor; the directory itself is created by save through
	 * ensureDirectory.
	 */
	private final File cacheDirectory;

	private final void ensureDirectory() throws IOException {
		if (!cacheDirectory.exists() && !cacheDirectory.mkdirs()) {
			throw new IOException("Failed to create cache dir");
		}
	}

	private final File fileFor(String name) throws IOException {
		// Swap "/" and ":" so the name is usable as a single file name
		return new File(cacheDirectory, StringsKt.replace(StringsKt.replace(name, "/", "%", false), ":", "-", false));
	}

	public final String getFilePath(String name) throws IOException {
		Intrinsics.checkParameterIsNotNull(name, "name");
		File file = this.fileFor(name);
		String absolutePath;
		// An empty string rather than null signals that nothing is stored under this name.
		if (file.exists()) {
			absolutePath = file.getAbsolutePath();
			Intrinsics.checkExpressionValueIsNotNull(absolutePath, "file.absolutePath");
		} else {
			absolutePath = "";
		}

		return absolutePath;
	}

	public final void save(final String name, final byte[] imageBytes) throws IOException {
		Intrinsics.checkParameterIsNotNull(name, "name");
		Intrinsics.checkParameterIsNotNull(imageBytes, "imageBytes");
		this.ensureDirectory();
		final File file = this.fileFor(name);
		// Any earlier file under the name is deleted before the new bytes are written; the result
		// of delete is not checked.
		if (file.exists()) {
			file.delete();
		}

		Closeable closeable = (Closeable) (new FileOutputStream(file));
		Throwable error = (Throwable) null;

		// closeFinally closes the stream on every path; when the write failed, a failure during
		// close is added as suppressed to the original error instead of replacing it.
		try {
			FileOutputStream it = (FileOutputStream) closeable;
			it.write(imageBytes);
			it.flush();
			Unit unit = Unit.INSTANCE;
		} catch (Throwable e) {
			error = e;
			throw e;
		} finally {
			CloseableKt.closeFinally(closeable, error);
		}

	}

	public final void delete(String name) throws IOException {
		Intrinsics.checkParameterIsNotNull(name, "name");
		File file = this.fileFor(name);
		if (file.exists()) {
			file.delete();
		}

	}

	public ImageFileCache(Context context, String cacheDir) {
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(cacheDir, "cacheDir");
		File cache = context.getCacheDir();
		// The subdirectory name is used as given, and nothing is created on disk here.
		File directory = new File(cache, cacheDir);
		this.cacheDirectory = directory;
	}
}

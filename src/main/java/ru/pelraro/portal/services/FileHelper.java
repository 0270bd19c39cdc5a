/*
 * Wraps file-system and asset access in RxJava sources, so nothing runs until a subscriber arrives
 * and each subscription repeats the work. getCacheDirPath reads the context's cache directory,
 * deleteFile and createDirectory act on the given paths, and readFile loads a text asset through
 * the AssetManager captured at construction. Failures in deleteFile and readFile reach subscribers
 * as errors, readFile's after being sent to the Logger; a successful delete is logged too.
 */
package ru.pelraro.portal.services;

import android.content.Context;
import android.content.res.AssetManager;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.concurrent.Callable;

import ru.pelraro.portal.services.log.Logger;

public final class FileHelper {
    public static final Companion Companion;

    private final Logger logger;
    private final AssetManager assets;
    private final Context context;

    /**
     * fromCallable defers the lookup, so the path is read at subscription time on whatever
     * scheduler runs it.
     */
    public final Single<String> getCacheDirPath() {
        Single share =
            Single.fromCallable(new Callable() {
                public final String cachePath() {
                    File cacheDir = context.getCacheDir();
                    return cacheDir.getPath();
                }

                @Override
                public Object call() {
                    return cachePath();
                }
            });

        return share;
    }

    /**
     * The cache directory path, as getCacheDirPath gives it (the name FavoriteFilesRepository calls).
     */
    public final Single<String> getCacheDir() {
        return getCacheDirPath();
    }

    /**
     * An IOException thrown by the callable ends the Completable with that error; the Unit it
     * returns is discarded.
     */
    public final Completable deleteFile(String path) {
        Completable share =
            Completable.fromCallable(new Callable() {
                public void delete() throws IOException {
                    File file = new File(path);
                    // File.delete returns false for a missing file or a non-empty directory, and
                    // either case becomes an error here.
                    if (!file.delete()) {
                        throw new IOException(new StringBuilder().append("Could not delete file ").append(path).toString());
                    }
                    // Logged only after a successful delete, tagged FileHelper.
                    logger.logTagged("FileHelper", new StringBuilder().append("file removed ").append(path).toString());
                }

                @Override
                public Object call() throws IOException {
                    delete();
                    return Unit.INSTANCE;
                }
            });

        return share;
    }

    public final Completable createDirectory(String directoryPath) {
        Completable share =
            Completable.fromCallable(new Callable() {
                public void makeDirs() {
                    File file = new File(directoryPath);
                    // An existing path, file or directory, is left as it is and the Completable
                    // still completes.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }

                @Override
                public Object call() {
                    makeDirs();
                    return Unit.INSTANCE;
                }
            });

        return share;
    }

    /**
     * fileName is a path inside the app's assets, not on the file system.
     */
    public final Single<String> readFile(String fileName) {
        Single share =
            Single.create(new SingleOnSubscribe() {
                @Override
                public final void subscribe(SingleEmitter emitter) {
                    StringBuilder append = new StringBuilder();
                    try {
                        InputStream stream = assets.open(fileName);
                        // The asset is decoded as UTF-8 whatever the platform default is.
                        InputStreamReader inputStreamReader = new InputStreamReader(stream, "UTF-8");

                        Closeable closeable = new BufferedReader((Reader) inputStreamReader);
                        Throwable threwable = (Throwable) null;
                        Throwable throwable = threwable;
                        try {
                            BufferedReader it = (BufferedReader) closeable;
                            String readLine;
                            // readLine strips line terminators, so lines are joined with no
                            // separator: an asset with lines a and b yields ab.
                            while ((readLine = it.readLine()) != null) {
                                append.append(readLine);
                            }

                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable e) {
                            throwable = e;
                            throw (e);
                        } finally {
                            // closeFinally closes the reader and, when the body threw, attaches
                            // any close failure to that exception instead of replacing it.
                            CloseableKt.closeFinally(closeable, throwable);
                        }
                    } catch (IOException e) {
                        // Covers failures opening or reading the asset; the error is logged with
                        // the file name before reaching the emitter.
                        logger.logError("FileHelper", new StringBuilder().append("Error while reading from ").append(fileName).toString(), (Throwable) e);
                        emitter.onError((Throwable) e);
                    }
                    emitter.onSuccess(append.toString());
                }
            });

        return share;
    }

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FileHelper(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
        // The AssetManager is fetched once and reused by every readFile call.
        assets = context.getAssets();
    }
}

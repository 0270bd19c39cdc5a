/*
 * Combines the cache and the network into one news stream: the cached list comes first if there is
 * one, then the freshly loaded list, which is saved to the cache before it is emitted.
 */
package ru.pelraro.portal.data.news;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.pelraro.portal.model.NewsInfo;

public final class NewsRepository {
	
	private final NewsRemoteDataSource remoteDataSource;
	private final NewsLocalDataSource localDataSource;
	
	public NewsRepository(NewsRemoteDataSource remoteDataSource,
	                      NewsLocalDataSource localDataSource) {
		
		Intrinsics.checkParameterIsNotNull(remoteDataSource, "remoteDataSource");
		Intrinsics.checkParameterIsNotNull(localDataSource, "localDataSource");
		this.remoteDataSource = remoteDataSource;
		this.localDataSource = localDataSource;
	}
	
	public final Observable<List<NewsInfo>> getNews(int count) {
		Observable remote = this.remoteDataSource.loadNews(count).flatMapObservable((Function)(new Function() {
			public final Observable cacheNews(List it) {
				Intrinsics.checkParameterIsNotNull(it, "it");
				// andThen emits the list only after saveNews completes, so the cache already holds
				// it when subscribers see it.
				return localDataSource.saveNews(it).andThen((ObservableSource)Observable.just((Object)it));
			}
			
			@Override
			public Object apply(Object o) {
				return cacheNews((List)o);
			}
		}));
		// concat subscribes to the remote load only after the cache Maybe finishes; with an empty
		// cache only one list arrives, and a remote error ends the stream after any cached list.
		Observable concatenated = Observable.concat((ObservableSource)this.localDataSource.getCachedNews().toObservable(), (ObservableSource)remote);
		Intrinsics.checkExpressionValueIsNotNull(concatenated, "Observable.concat(localD…s().toObservable(), real)");
		return concatenated;
	}
}

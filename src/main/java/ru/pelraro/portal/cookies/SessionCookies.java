package ru.pelraro.portal.cookies;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

import ru.pelraro.portal.data.cookies.CookieDataSource;
import ru.pelraro.portal.data.cookies.CookieInfo;
import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.repository.StatsRepository;
import ru.pelraro.portal.repository.CookieRepository;

/**
 * Exposes four named cookies as separate streams and flushes WebView cookies through clearStats.
 */
public final class SessionCookies implements StatsRepository, CookieRepository {

	public static final Companion Companion = new Companion(null);

	private final CookieDataSource cookieFetcher;
	private final CookieInfo mpopRequest;
	private final CookieInfo vidRequest;
	private final CookieInfo tRequest;
	private final CookieInfo mrcuRequest;

	public SessionCookies(HostProvider authHostProvider,
	                      HostProvider portalHostProvider,
	                      CookieDataSource cookieFetcher) {
		Intrinsics.checkParameterIsNotNull(authHostProvider, "authHostProvider");
		Intrinsics.checkParameterIsNotNull(portalHostProvider, "portalHostProvider");
		Intrinsics.checkParameterIsNotNull(cookieFetcher, "cookieFetcher");
		this.cookieFetcher = cookieFetcher;
		// Mpop, t and mrcu use the auth host and only VID uses the portal host. Each host is read
		// once here, so a later host change is not seen.
		this.mpopRequest = new CookieInfo(authHostProvider.getHost(), "Mpop");
		this.vidRequest = new CookieInfo(portalHostProvider.getHost(), "VID");
		this.tRequest = new CookieInfo(authHostProvider.getHost(), "t");
		this.mrcuRequest = new CookieInfo(authHostProvider.getHost(), "mrcu");
	}

	@Override
	public Completable clearStats() {
		// Nothing flushes until the returned Completable is subscribed. An exception from the
		// flush arrives as onError rather than being thrown here.
		Completable completable = Completable.fromCallable(ClearCookiesTask.instance);
		Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromCallable\u2026tance().flush()\n        }");
		return completable;
	}

	@Override
	public Observable<WebViewCookie> observeStatsA() {
		// Mapping: A is Mpop, B is VID, C is t, D is mrcu.
		return cookieFetcher.fetchCookies(mpopRequest);
	}

	@Override
	public Observable<WebViewCookie> observeStatsB() {
		return cookieFetcher.fetchCookies(vidRequest);
	}

	@Override
	public Observable<WebViewCookie> observeStatsC() {
		return cookieFetcher.fetchCookies(tRequest);
	}

	@Override
	public Observable<WebViewCookie> observeStatsD() {
		return cookieFetcher.fetchCookies(mrcuRequest);
	}

	/**
	 * The "t" cookie is stream C.
	 */
	@Override
	public Observable<WebViewCookie> getTCookie() {
		return observeStatsC();
	}

	public static final class Companion {
		private Companion() {
		}

		// Takes the default-constructor marker, which is always null.
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}

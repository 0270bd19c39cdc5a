/*
 * Loads recommendation pages from a remote host over HTTP and sends tracking-pixel requests,
 * keeping a reco session id between page requests. getPage reads the stored session when
 * subscribed and fetches with it. The response is parsed, nonzero API error codes are turned into
 * AuthException, and on success the response's session id is stored before the response is mapped
 * to a page. The next page request therefore carries that session. resetSession empties it, so the
 * following request goes out without reco_session_id.
 */
package ru.pelraro.portal.data.feed;

import com.google.gson.JsonSyntaxException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.reco.remote.RecoResponseParser;
import ru.pelraro.portal.data.reco.remote.RecoResultMapper;
import ru.pelraro.portal.data.reco.model.ApiRecoResponse;
import ru.pelraro.portal.error.AuthException;
import ru.pelraro.portal.error.RequestException;
import ru.pelraro.portal.model.RecommendationFeedPage;
import ru.pelraro.portal.model.RecommendationFeedParams;
import ru.pelraro.portal.remote.HostProvider;
import ru.pelraro.portal.h.network.HttpNetworkClient;
import ru.pelraro.portal.h.network.HttpNetworkResponse;
import ru.pelraro.portal.services.log.Logger;
import ru.pelraro.portal.resources.ResourceProvider;

public final class FeedRemoteDataSource {
   private final String streamId;
   /**
    * An empty or blank value means there is no session, and fetchReco then leaves reco_session_id
    * out of the request.
    */
   private String session;
   private final HttpNetworkClient httpClient;
   private final RecoResponseParser recoResponseMapper;
   private final HostProvider recoHostProvider;
   private final RecoResultMapper feedPageMapper;
   private final Logger logger;
   private final ResourceProvider resourceManager;
   public static final FeedRemoteDataSource.Companion Companion = new FeedRemoteDataSource.Companion((DefaultConstructorMarker)null);

   /**
    * Wraps the blocking fetchReco so the HTTP call runs only on subscription, on the subscriber's
    * scheduler, and any thrown exception becomes an onError.
    */
   private final Single<ApiRecoResponse> loadRecoResponse(final String sessionId, final RecommendationFeedParams params) {
      Single<ApiRecoResponse> single = Single.fromCallable(new Callable<ApiRecoResponse>() {
         @Override
         public ApiRecoResponse call() throws Exception {
            return FeedRemoteDataSource.this.fetchReco(sessionId, params);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …sionId, params)\n        }");
      return single;
   }

   /**
    * Requests go to the host root with a trailing slash; everything else travels in the params
    * map.
    */
   private final String getBaseUrl() {
      return this.recoHostProvider.getHost() + '/';
   }

   /**
    * The session is read when the Single is subscribed, not when getSession is called. A
    * subscription made after resetSession has completed therefore sees the empty value.
    */
   private final Single<String> getSession() {
      Single<String> single = Single.fromCallable(new Callable<String>() {
         @Override
         public String call() {
            return FeedRemoteDataSource.this.session;
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable { session }");
      return single;
   }

   /**
    * Only the status is checked and the body is ignored. Any code outside 200–299 raises
    * AuthException of type UNKNOWN, e.g. 404 with message "Not Found" gives "404: Not Found".
    */
   private final void sendRequest(String url, Map<String, String> params) throws Exception {
      HttpNetworkResponse response = this.httpClient.execute(url, params);
      int code = response.getResponseCode();
      String responseMessage = response.getResponseMessage();
      if(code < 200 || code > 299) {
         throw new AuthException(code + ": " + responseMessage, AuthException.AuthErrorType.UNKNOWN);
      }
   }

   /**
    * Sends a request with no params to the given URL on subscription. A non-2xx status ends the
    * Completable with an AuthException.
    */
   public final Completable logPxt(final String url) {
      Intrinsics.checkParameterIsNotNull(url, "url");
      Completable completable = Completable.fromAction(new Action() {
         @Override
         public final void run() throws Exception {
            FeedRemoteDataSource.this.sendRequest(url, MapsKt.emptyMap());
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…equest(url, emptyMap()) }");
      return completable;
   }

   /**
    * Builds the request params, executes the request and returns the parsed response only when its
    * errorCode is 0. Unlike sendRequest, the HTTP status is not checked here; failure is judged
    * from the errorCode in the body. The count `n` comes from an integer resource. Email is sent
    * only when non-empty, and the session only when not blank, so a whitespace-only session is
    * also omitted.
    */
   private final ApiRecoResponse fetchReco(String session, RecommendationFeedParams params) throws Exception {
      Map requestParams = (Map)(new HashMap());
      requestParams.put("stream_id", this.streamId);
      requestParams.put("n", String.valueOf(this.resourceManager.getInteger(R.integer.feed_recommendations_count)));
      requestParams.put("advertising_id", params.getAdvertisingId());
      requestParams.put("preview_width", String.valueOf(params.getMinImageWidth()));
      requestParams.put("preview_height", String.valueOf(params.getMinImageHeight()));
      String email = params.getUserEmail();
      if(((CharSequence)email).length() > 0) {
         requestParams.put("email", email);
      }

      if(!StringsKt.isBlank((CharSequence)session)) {
         requestParams.put("reco_session_id", session);
      }

      ApiRecoResponse recoResponse = null;
      HttpNetworkResponse response = this.httpClient.execute(this.getBaseUrl(), requestParams);

      // Only JsonSyntaxException is converted into AuthException here; other exceptions from parse
      // propagate unchanged.
      try {
         recoResponse = this.recoResponseMapper.parse(response.getData());
      } catch (JsonSyntaxException e) {
         throw new AuthException("Parse error: " + e.getMessage());
      }

      // On an API error the raw body is logged and the response's pxt URL, if present, is
      // requested. A failure of that request is only logged, so the errorCode alone still decides
      // the outcome below.
      if(recoResponse.getErrorCode() != 0) {
         this.logger.logTagged("FeedRemoteDataSource", "Got error from recommendation API. Code:  " + recoResponse.getErrorCode() + " data: " + response.getData());

         try {
            String pxtUrl = recoResponse.getPxt().getUrl();
            if(pxtUrl != null) {
               this.sendRequest(pxtUrl, MapsKt.emptyMap());
            }
         } catch (AuthException | RequestException e) {
            this.logger.logTagged("FeedRemoteDataSource", "Error executing error Pxt request: " + e);
         }
      }

      // -3 and -2 map to NOT_AUTHORIZED and INVALID_SESSION. Every other nonzero code, listed or
      // not, uses AuthException's default type, e.g. code 7 gives "Error code: 7". Only 0 returns
      // the response.
      switch(recoResponse.getErrorCode()) {
      case -100:
      case -4:
         throw new AuthException("Error code: " + recoResponse.getErrorCode());
      case -3:
         throw new AuthException("No auth", AuthException.AuthErrorType.NOT_AUTHORIZED);
      case -2:
         throw new AuthException("Invalid session", AuthException.AuthErrorType.INVALID_SESSION);
      case -1:
         throw new AuthException("Bad request ");
      case 0:
         return recoResponse;
      default:
         throw new AuthException("Error code: " + recoResponse.getErrorCode());
      }
   }

   public final Completable resetSession() {
      Completable completable = Completable.fromAction(new Action() {
         @Override
         public final void run() {
            FeedRemoteDataSource.this.session = "";
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction { session = \"\" }");
      return completable;
   }

   /**
    * The session is overwritten only on a successful response, because errors thrown in fetchReco
    * skip the map step. The stored id is whatever getSessionId returns for that response.
    */
   public final Single<RecommendationFeedPage> getPage(final RecommendationFeedParams params) {
      Intrinsics.checkParameterIsNotNull(params, "params");
      Single<RecommendationFeedPage> single = this.getSession().flatMap(new Function<String, SingleSource<ApiRecoResponse>>() {
         @Override
         public SingleSource<ApiRecoResponse> apply(String session) {
            Intrinsics.checkParameterIsNotNull(session, "sessionId");
            return FeedRemoteDataSource.this.loadRecoResponse(session, params);
         }
      }).map(new Function<ApiRecoResponse, RecommendationFeedPage>() {
         @Override
         public RecommendationFeedPage apply(ApiRecoResponse apiRecoResponse) {
            Intrinsics.checkParameterIsNotNull(apiRecoResponse, "apiRecoResponse");
            FeedRemoteDataSource.this.session = apiRecoResponse.getSessionId();
            return FeedRemoteDataSource.this.feedPageMapper.map(apiRecoResponse);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(single, "getSession()\n           …sponse)\n                }");
      return single;
   }

   /**
    * The session starts empty, so the first request carries no reco_session_id. The stream id is
    * read once from a string resource.
    */
   public FeedRemoteDataSource(HttpNetworkClient httpClient, RecoResponseParser recoResponseMapper, HostProvider recoHostProvider, RecoResultMapper feedPageMapper, Logger logger, ResourceProvider resourceManager) {
      Intrinsics.checkParameterIsNotNull(httpClient, "httpNetworkClient");
      Intrinsics.checkParameterIsNotNull(recoResponseMapper, "recoResponseJsonMapper");
      Intrinsics.checkParameterIsNotNull(recoHostProvider, "recoHostProvider");
      Intrinsics.checkParameterIsNotNull(feedPageMapper, "feedPageDataMapper");
      Intrinsics.checkParameterIsNotNull(logger, "logger");
      Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
      this.httpClient = httpClient;
      this.recoResponseMapper = recoResponseMapper;
      this.recoHostProvider = recoHostProvider;
      this.feedPageMapper = feedPageMapper;
      this.logger = logger;
      this.resourceManager = resourceManager;
      this.session = "";
      this.streamId = this.resourceManager.getString(R.string.reco_stream_id);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

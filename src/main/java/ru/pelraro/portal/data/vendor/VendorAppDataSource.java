/*
 * Works out the phone vendor from a tag string kept in another installed app. VendorTagResolver
 * reads the tag, QueryParser splits it into query parameters, and utm_campaign and utm_content are
 * compared with each VendorUtmParams entry's string resources. The result is a Maybe: it completes
 * empty when either parameter is absent and otherwise emits one PhoneBrand. That brand is UNKNOWN
 * when no entry matches. Nothing runs until subscription, and the work runs on the subscribing
 * thread.
 */
package ru.pelraro.portal.data.vendor;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import ru.pelraro.portal.model.PhoneBrand;
import ru.pelraro.portal.util.QueryParser;
import ru.pelraro.portal.resources.ResourceProvider;

public final class VendorAppDataSource {
    private final VendorTagResolver vendorTagResolver;
    private final QueryParser urlParamsParser;
    private final ResourceProvider resourceManager;

    public final Maybe<PhoneBrand> observeVendor() {
        // map only turns a VendorParams into a brand. An empty source stays empty, so UNKNOWN
        // appears only when both utm parameters were found but matched no entry.
        Maybe<PhoneBrand> observed = this.getParamFromVendorApp().map((Function) (new Function() {
            public final PhoneBrand detect(VendorParams it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                PhoneBrand vendor = VendorAppDataSource.access$detectVendor(VendorAppDataSource.this, it);
                return vendor;
            }

            @Override
            public Object apply(Object o) {
                return this.detect((VendorParams) o);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observed, "getParamFromVendorApp()\n\u2026map(it)\n                }");
        return observed;
    }

    private String getString(int resId) {
        return this.resourceManager.getString(resId);
    }

    /**
     * Checks the entries in this fixed order, and the first match wins. For example, a campaign
     * and content equal to BQ's strings give BQ unless MEGAFON's strings are identical. A new
     * VendorUtmParams entry needs its own branch here, because values() is not used.
     */
    private PhoneBrand detectVendor(VendorParams params) {
        return this.matchesParams(params, VendorUtmParams.MEGAFON) ? PhoneBrand.MEGAFON : (
                this.matchesParams(params, VendorUtmParams.BQ) ? PhoneBrand.BQ : (
                this.matchesParams(params, VendorUtmParams.IRBIS) ? PhoneBrand.IRBIS : (
                this.matchesParams(params, VendorUtmParams.DEXP) ? PhoneBrand.DEXP : (
                this.matchesParams(params, VendorUtmParams.JINGA) ? PhoneBrand.JINGA : (
                this.matchesParams(params, VendorUtmParams.PRESTIGIO) ? PhoneBrand.PRESTIGIO : (
                this.matchesParams(params, VendorUtmParams.NOBBY) ? PhoneBrand.NOBBY : PhoneBrand.UNKNOWN))))));
    }

    /**
     * Campaign and content must both match. The resource strings are looked up on every call, so
     * one detection can perform up to fourteen lookups.
     */
    private boolean matchesParams(VendorParams params, VendorUtmParams utm) {
        return Intrinsics.areEqual((Object) params.getCampaign(), (Object) this.getString(utm.getCampaignResId()))
                && Intrinsics.areEqual((Object) params.getContent(), (Object) this.getString(utm.getContentResId()));
    }

    private Maybe<VendorParams> getParamFromVendorApp() {
        // Maybe.create runs this body once per subscriber, so each subscription reads the other
        // app's tag again.
        Maybe maybe = Maybe.create((MaybeOnSubscribe) (new MaybeOnSubscribe() {
            @Override
            public final void subscribe(MaybeEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                String vendorTag = VendorAppDataSource.getVendorTagResolver(VendorAppDataSource.this).getVendorTag();
                // Only the utm_campaign and utm_content keys are used; other parameters in the tag
                // are ignored.
                Map<String, String> params = VendorAppDataSource.getUrlParamsParser(VendorAppDataSource.this).parseQuery(vendorTag);
                String campaign = params.get("utm_campaign");
                String content = params.get("utm_content");
                // If either key is missing, the Maybe completes empty rather than signalling an
                // error.
                if (campaign != null && content != null) {
                    it.onSuccess(new VendorParams(campaign, content));
                } else {
                    it.onComplete();
                }

            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(maybe, "Maybe.create {\n         \u2026)\n            }\n        }");
        return maybe;
    }

    public VendorAppDataSource(VendorTagResolver vendorAppTagChecker, QueryParser urlParamsParser, ResourceProvider resourceManager) {
        Intrinsics.checkParameterIsNotNull(vendorAppTagChecker, "vendorAppTagChecker");
        Intrinsics.checkParameterIsNotNull(urlParamsParser, "urlParamsParser");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
        this.vendorTagResolver = vendorAppTagChecker;
        this.urlParamsParser = urlParamsParser;
        this.resourceManager = resourceManager;
    }

    /**
     * Static accessors like this and the two below let the anonymous classes reach private
     * members.
     */
    public static final VendorTagResolver getVendorTagResolver(VendorAppDataSource dataSource) {
        return dataSource.vendorTagResolver;
    }

    public static final PhoneBrand access$detectVendor(VendorAppDataSource dataSource, VendorParams params) {
        return dataSource.detectVendor(params);
    }

    public static final QueryParser getUrlParamsParser(VendorAppDataSource dataSource) {
        return dataSource.urlParamsParser;
    }
}

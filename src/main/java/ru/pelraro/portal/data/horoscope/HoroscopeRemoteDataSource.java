/*
 * Fetches horoscope data over the network through AdMailService. One call turns a browser cookie
 * into the user's sign; the other fetches a prediction for a sign from the slot that
 * HoroSlotProvider gives. Signs travel as numbers through HoroscopeSignNumberMapper in both
 * directions. Each response is reshaped inside map, so callers only see HoroscopeSign or
 * HoroscopePrediction.
 */
package ru.pelraro.portal.data.horoscope;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import ru.pelraro.portal.data.analytics.api.horoscope.HoroscopeData;
import ru.pelraro.portal.data.links.LinkInfo;
import ru.pelraro.portal.data.links.LinkResponse;
import ru.pelraro.portal.data.cookies.CookieHeaderBuilder;
import ru.pelraro.portal.data.cookies.WebViewCookie;
import ru.pelraro.portal.h.ad.AdMailService;
import ru.pelraro.portal.h.ad.HoroSlotProvider;
import ru.pelraro.portal.model.HoroscopePrediction;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.HoroscopeSign;

public final class HoroscopeRemoteDataSource
{
    private final AdMailService horoscopeService;

    private final HoroscopeSignNumberMapper signMapper;

    private final HoroSlotProvider slotProvider;

    private final CookieHeaderBuilder cookieMapper;

    public HoroscopeRemoteDataSource(AdMailService horoscopeService, HoroscopeSignNumberMapper horoSignMapper, HoroSlotProvider horoPredictionSlotProvider, CookieHeaderBuilder cookieHeaderMapper)
    {
        this.horoscopeService = horoscopeService;
        signMapper = horoSignMapper;
        slotProvider = horoPredictionSlotProvider;
        cookieMapper = cookieHeaderMapper;
    }

    public final Single<HoroscopeSign> getSignByCookie(WebViewCookie tCookie)
    {
        // CookieHeaderBuilder first flattens the cookie into a header string. A sign number
        // outside 1 to 12 in the response yields DEFAULT, not an error.
        Single signSingle = horoscopeService.getCookieData(cookieMapper.formatCookie(tCookie)).map(new Function()
        {
            public final HoroscopeSign toSign(HoroscopeData it)
            {
                return signMapper.fromNumber(it.getSignNumber());
            }

            @Override
            public Object apply(Object obj)
            {
                return toSign((HoroscopeData)obj);
            }
        });
        return signSingle;
    }

    public final Single<HoroscopePrediction> loadPrediction(HoroscopeSign sign)
    {
        // For DEFAULT, toNumber gives null, so the service is called with a null sign number.
        Single predictionSingle = horoscopeService.getSlotAd(slotProvider.getSlot(), signMapper.toNumber(sign)).map(new PredictionMapper(sign));
        return predictionSingle;
    }

    /**
     * Builds a prediction from the response's description and url. The sign comes from the
     * request, not from the response.
     */
    static final class PredictionMapper<T, R> implements Function<T, R>
    {
        final HoroscopeSign sign;

        PredictionMapper(HoroscopeSign sign)
        {
            this.sign = sign;
        }

        public final HoroscopePrediction map(LinkResponse it)
        {
            // If the response's data is null, this throws NullPointerException and the Single
            // fails.
            LinkInfo linkInfo = it.getData();
            String str = linkInfo.getDescription();
            LinkInfo linkInfo1 = it.getData();
            String str1 = linkInfo1.getUrl();
            HoroscopeSign horoscopeSign = sign;
            return new HoroscopePrediction(str, str1, horoscopeSign);
        }

        @Override
        public Object apply(Object obj)
        {
            return map((LinkResponse)obj);
        }
    }
}

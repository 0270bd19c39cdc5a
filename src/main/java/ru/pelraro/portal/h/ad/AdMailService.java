package ru.pelraro.portal.h.ad;

import b.a.u;

import e.c.f;
import e.c.i;
import e.c.s;
import e.c.t;

import java.util.List;

import ru.pelraro.portal.data.currency.api.ApiCurrencyResponse;
import ru.pelraro.portal.data.analytics.api.horoscope.HoroscopeData;
import ru.pelraro.portal.data.links.LinkResponse;
import ru.pelraro.portal.data.news.dto.NewsResponse;
import ru.pelraro.portal.data.weather.api.AdSlotsResponse;
import ru.pelraro.portal.ui.search.suggestions.model.NowSearchingSuggestionApi;

/**
 * Every path is relative to the host the factory took from its HostProvider.
 */
public interface AdMailService {

    @f(a = "adi/223382")
    u<AdSlotsResponse> getAdConfig();

    /**
     * The cookie string is sent as-is in the Cookie header.
     */
    @f(a = "adi/256308")
    u<HoroscopeData> getCookieData(@i(a = "Cookie") String cookie);

    @f(a = "adi/334473")
    u<List<NowSearchingSuggestionApi>> getSuggestions(@t(a = "count") int count);

    @f(a = "adi/226315")
    u<ApiCurrencyResponse> getHoroscope();

    /**
     * These two share one path template: slot fills it, and limit or _SITEZONE is bound as a
     * separate parameter.
     */
    @f(a = "adi/{slot}")
    u<List<NewsResponse>> getSlotItems(@s(a = "slot") String slot, @t(a = "limit") int limit);

    @f(a = "adi/{slot}")
    u<LinkResponse> getSlotAd(@s(a = "slot") String slot, @t(a = "_SITEZONE") Integer siteZone);
}

/*
 * Picks the news host by passing three string resource ids to HeaderConfig.getValue, in the order
 * key, test host, production host. The ids are fixed in the constructor and nothing is cached, so
 * every getHost and resolveHost call asks HeaderConfig again.
 */
package ru.pelraro.portal.mobs;

import ru.pelraro.portal.R;
import ru.pelraro.portal.remote.HeaderConfig;
import ru.pelraro.portal.remote.HostProvider;

public final class MobsHostProvider implements HostProvider {

    private final int devMenuNewsHostKeyId;

    private final int newsTestHostId;

    private final int newsProdHostId;

    private final HeaderConfig prefsTestProdValueProvider;

    public MobsHostProvider(HeaderConfig prefsTestProdValueProvider) {
        this.prefsTestProdValueProvider = prefsTestProdValueProvider;
        this.devMenuNewsHostKeyId = R.string.dev_menu_news_host_key;
        this.newsTestHostId = R.string.news_api_test_host;
        this.newsProdHostId = R.string.news_api_host;
    }

    @Override
    public String getHost() {
        return resolveHost();
    }

    public String resolveHost() {
        return prefsTestProdValueProvider.getValue(devMenuNewsHostKeyId, newsTestHostId, newsProdHostId);
    }
}

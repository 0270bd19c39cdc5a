/*
 * Supplies the host for remote calls by reading one string resource; getHost and getHostUrl return
 * the same value, which is read again from the resource provider on every call.
 */
package ru.pelraro.portal.data.horoscope;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;
import ru.pelraro.portal.remote.HostProvider;

public final class ApiHostUrlSource implements HostProvider
{
    private final ResourceProvider resourceManager;

    public ApiHostUrlSource(ResourceProvider resourceManager)
    {
        this.resourceManager = resourceManager;
    }

    @Override
    public String getHostUrl()
    {
        return resourceManager.getString(R.string.ad_mail_api_host_url);
    }

    @Override
    public String getHost()
    {
        return getHostUrl();
    }
}

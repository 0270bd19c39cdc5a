package ru.pelraro.portal;

/**
 * The same view ids as ViewIds, under the name the favorites screen uses: ResourceIds.Id is
 * ViewIds.Id.
 */
public final class ResourceIds extends ViewIds {

    private ResourceIds() {
    }
}

/*
 * Reads a string resource from another installed app's package, using the package id and resource
 * name defined in this app's resources. It returns that string, or an empty string when the
 * package or the resource cannot be found.
 */
package ru.pelraro.portal.data.vendor;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.portal.R;
import ru.pelraro.portal.resources.ResourceProvider;

public final class VendorTagResolver {

    private final Context context;
    private final ResourceProvider resourceManager;

    public final String getVendorTag() {
        try {
            String appId = this.resourceManager.getString(R.string.vendor_app_id);
            String tagName = this.resourceManager.getString(R.string.vendor_app_portal_mytracker_tag_name);
            // 4 == Context.CONTEXT_IGNORE_SECURITY
            Context sourceAppContext = this.context.createPackageContext(appId, 4);
            Intrinsics.checkExpressionValueIsNotNull(sourceAppContext, "sourceAppContext");
            // getIdentifier returns 0 when no string resource has this name, hence the positive
            // check.
            int myTrackerTagId = sourceAppContext.getResources().getIdentifier(tagName, "string", sourceAppContext.getPackageName());
            if (myTrackerTagId > 0) {
                String tag = sourceAppContext.getResources().getString(myTrackerTagId);
                Intrinsics.checkExpressionValueIsNotNull(tag, "sourceAppContext.resourc\u2026getString(myTrackerTagId)");
                return tag;
            } else {
                // A missing resource and a missing app both give "", so callers cannot tell the
                // two cases apart.
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public VendorTagResolver(Context context, ResourceProvider resourceManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(resourceManager, "resourceManager");
        this.context = context;
        this.resourceManager = resourceManager;
    }
}

package ru.pelraro.portal;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Makes Glide's annotation processor generate GlideApp, the Glide entry point the screens load images with. */
@GlideModule
public final class PortalGlideModule extends AppGlideModule {
}

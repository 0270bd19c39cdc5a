package ru.pelraro.portal.ui.favorites;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Reflection;

import ru.pelraro.portal.util.UrlUtilities;

/**
 * Each a() call builds a new request for UrlUtilities from the stored name, scope and parameters.
 * The fragment passes an empty name and a null scope.
 */
public final class UrlUtilitiesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0
{
	final ComponentCallbacks callbacks;
	final String name;
	final org.koin.core.scope.Scope scope;
	final kotlin.jvm.functions.Function0 definition;
	
	public UrlUtilitiesProvider(ComponentCallbacks callbacks, String name, org.koin.core.scope.Scope scope, kotlin.jvm.functions.Function0 definition)
	{
		super(0);
		this.callbacks = callbacks;
		this.name = name;
		this.scope = scope;
		this.definition = definition;
	}
	
	@Override
	public final Object a()
	{
		ComponentCallbacks owner = this.callbacks;
		org.koin.core.instance.InstanceRequest request = new org.koin.core.instance.InstanceRequest(this.name, Reflection.getOrCreateKotlinClass(UrlUtilities.class), this.scope, this.definition);
		return org.koin.android.ext.android.ComponentCallbacksExtKt.getKoin(owner).getInstanceRegistry().resolve(request);
	}
}

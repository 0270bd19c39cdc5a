/*
 * Resolves a ResourceProvider for the component it was given, from the name, scope and definition
 * it stores. FavoritesFragment hands it to g_2.a to obtain the resource manager for the swipe
 * callback.
 */
package ru.pelraro.portal.ui.favorites;

import android.content.ComponentCallbacks;

import c.d.b.q;

import ru.pelraro.portal.resources.ResourceProvider;

public final class ResourceManagerProvider extends c.d.b.j implements c.d.a.a_2
{
	final ComponentCallbacks callbacks;
	final String name;
	final org.koin.b.f.b_2 scope;
	final c.d.a.a_2 definition;
	
	public ResourceManagerProvider(ComponentCallbacks callbacks, String name, org.koin.b.f.b_2 scope, c.d.a.a_2 definition)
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
		org.koin.b.b.d_2 request = new org.koin.b.b.d_2(this.name, q.a(ResourceProvider.class), this.scope, this.definition);
		// Each call to a() builds a new request and resolves ResourceProvider through Koin from
		// the owning component.
		return org.koin.a.a.a.a_2.a(owner).a().a(request);
	}
}

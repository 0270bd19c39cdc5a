/*
 * Screen that shows the favorites list and renders each FavoritesUiState published by
 * FavoritesViewModel. In d it wires the toolbar, the layout manager, the adapter and swipe
 * handling, then subscribes renderState to the view model's state. Adapter and toolbar events are
 * forwarded to the view model. findCachedViewById memoises view lookups until i clears the cache.
 */
package ru.pelraro.portal.ui.favorites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.r;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.d.b.m;
import c.d.b.o;
import c.d.b.q;
import c.f_2;
import c.g_2;

import java.util.HashMap;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ResourceIds;
import ru.pelraro.portal.ui.GeneralToolbar;
import ru.pelraro.portal.util.StatusBarInsets;
import ru.pelraro.portal.util.UrlUtilities;
import ru.pelraro.portal.resources.ResourceProvider;

public final class FavoritesFragment extends androidx.e.a.d_2
{
	/**
	 * Property metadata read by index: entry 0 by getFavoritesViewModel, entry 1 by
	 * getUrlUtilities and entry 2 in d for the resource manager. The entries must stay in this
	 * order.
	 */
	static final c.f.e_2[] delegates = {(c.f.e_2) q.a(new o(q.a(FavoritesFragment.class), "favoritesViewModel",
			"getFavoritesViewModel()Lru/pelraro/portal/ui/favorites/FavoritesViewModel;")),
			(c.f.e_2) q.a(new o(q.a(FavoritesFragment.class), "urlUtilities", "getUrlUtilities()Lru/pelraro/portal/util/UrlUtilities;")),
			(c.f.e_2) q.a(new m(q.a(FavoritesFragment.class), "resourceManager", "<v#0>"))};
	public static final FavoritesFragment.Companion Companion = new FavoritesFragment.Companion(null);
	private FavoritesAdapter favoritesAdapter;
	private LinearLayoutManager favoritesLayoutManager;
	/**
	 * Maps a view id to its found view. It is created on the first lookup and emptied in
	 * clearViewCache.
	 */
	private HashMap viewCache;
	private final f_2 favoritesViewModel;
	private final f_2 urlUtilities;
	
	public FavoritesFragment()
	{
		String name = (String)null;
		c.d.a.a_2<org.koin.b.c.a_2> parameters = org.koin.b.c.b_2.a();
		// Both dependencies are stored as f_2 holders here, and the getters obtain the instances
		// through a().
		this.favoritesViewModel = org.koin.androidx.a.a.a.a_2.a(this, q.a(FavoritesViewModel.class), name, name, null, parameters);
		org.koin.b.f.b_2 scope = (org.koin.b.f.b_2)null;
		c.d.a.a_2<org.koin.b.c.a_2> urlParameters = org.koin.b.c.b_2.a();
		// UrlUtilitiesProvider resolves UrlUtilities with an empty name and a null scope when it
		// is invoked.
		this.urlUtilities = g_2.a((c.d.a.a_2)new UrlUtilitiesProvider(this, "", scope, urlParameters));
	}
	
	/**
	 * Static entry point used by the anonymous listeners in d to reach the private view model
	 * getter.
	 */
	public static final FavoritesViewModel viewModelOf(FavoritesFragment fragment)
	{
		return fragment.getFavoritesViewModel();
	}
	
	public static final void access$renderState(FavoritesFragment fragment, FavoritesUiState state)
	{
		fragment.renderState(state);
	}
	
	/**
	 * Chooses visibilities from the list state. Initial and Loading leave the recycler INVISIBLE
	 * and the empty view GONE. Content gives VISIBLE and GONE, and Empty gives GONE and VISIBLE.
	 * Any other ListState subclass throws c.j.
	 */
	private final void renderState(FavoritesUiState state)
	{
		FavoritesUiState.ListState listState = state.getListState();
		boolean isInitial = c.d.b.i.a(listState, FavoritesUiState.ListState.InitialState.INSTANCE);
		int recyclerVisibility = View.INVISIBLE;
		int emptyVisibility = View.GONE;
		if(!isInitial && !c.d.b.i.a(listState, FavoritesUiState.ListState.LoadingState.INSTANCE))
		{
			if(listState instanceof FavoritesUiState.ListState.Content)
			{
				LinearLayoutManager layoutManager = this.favoritesLayoutManager;
				if(layoutManager == null)
				{
					c.d.b.i.b("favoritesLayoutManager");
				}
				
				// Read before setItems so the check reflects the scroll position the user had. If
				// no item is fully visible, the value is -1 and no scroll follows.
				final int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
				FavoritesAdapter adapter = this.favoritesAdapter;
				if(adapter == null)
				{
					c.d.b.i.b("favoritesAdapter");
				}
				
				// The adapter and the layout manager are created in d before the state observer is
				// registered, so they exist by the time any state arrives.
				adapter.setItems(((FavoritesUiState.ListState.Content)state.getListState()).getFavorites());
				// Keep the list pinned to the top when it was scrolled to the top before the update
				if(firstVisiblePosition == 0)
				{
					((RecyclerView)this.findCachedViewById(ResourceIds.Id.favorites_recycler)).post((Runnable)new Runnable()
					{
						// Posted so the scroll runs after the recycler has processed the new
						// items. For example, if position 0 was fully visible before the update,
						// the list scrolls back to item 0 after it.
						@Override
						public final void run()
						{
							((RecyclerView)FavoritesFragment.this.findCachedViewById(ResourceIds.Id.favorites_recycler))
									.smoothScrollToPosition(firstVisiblePosition);
						}
					});
				}
				
				recyclerVisibility = View.VISIBLE;
			}
			else
			{
				if(!c.d.b.i.a(listState, FavoritesUiState.ListState.EmptyState.INSTANCE))
				{
					// Reached only for a ListState subclass other than the four known ones.
					throw new c.j();
				}
				
				recyclerVisibility = View.GONE;
				emptyVisibility = View.VISIBLE;
			}
		}
		
		// Both views are updated for every state, so a later state always overwrites the
		// visibilities of the previous one.
		RecyclerView favorites_recycler = (RecyclerView)this.findCachedViewById(ResourceIds.Id.favorites_recycler);
		c.d.b.i.a((Object)favorites_recycler, "favorites_recycler");
		favorites_recycler.setVisibility(recyclerVisibility);
		LinearLayout favorites_empty = (LinearLayout)this.findCachedViewById(ResourceIds.Id.favorites_empty);
		c.d.b.i.a((Object)favorites_empty, "favorites_empty");
		favorites_empty.setVisibility(emptyVisibility);
	}
	
	private final FavoritesViewModel getFavoritesViewModel()
	{
		f_2 lazy = this.favoritesViewModel;
		c.f.e_2 property = delegates[0];
		return (FavoritesViewModel)lazy.a();
	}
	
	private final UrlUtilities getUrlUtilities()
	{
		f_2 lazy = this.urlUtilities;
		c.f.e_2 property = delegates[1];
		return (UrlUtilities)lazy.a();
	}
	
	/**
	 * Inflates fragment_favorites without attaching it to the container.
	 */
	@Override
	public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		c.d.b.i.b((Object)inflater, "inflater");
		return inflater.inflate(R.layout.fragment_favorites, container, false);
	}
	
	@Override
	public void a(View view, Bundle savedInstanceState)
	{
		c.d.b.i.b((Object)view, "view");
		super.a(view, savedInstanceState);
		StatusBarInsets statusBarInsets = new StatusBarInsets();
		FrameLayout favorites_container = (FrameLayout)this.findCachedViewById(ResourceIds.Id.favorites_container);
		c.d.b.i.a((Object)favorites_container, "favorites_container");
		// Pads the top of the container by the status bar height so the content starts below the
		// status bar.
		int statusBarHeight = statusBarInsets.getStatusBarHeight((View)favorites_container);
		((FrameLayout)this.findCachedViewById(ResourceIds.Id.favorites_container)).setPadding(0, statusBarHeight, 0, 0);
	}
	
	@Override
	public void b(Bundle savedInstanceState)
	{
		super.b(savedInstanceState);
		// Sets up a dependency scope named "favorites" for this fragment.
		org.koin.androidx.scope.a.a.a_2.a(this, org.koin.androidx.scope.a.a.a_2.a(this, "favorites"), null, 2, null);
	}
	
	@Override
	public void i()
	{
		super.i();
		clearViewCache();
	}
	
	/**
	 * Must be called when the view hierarchy goes away; otherwise findCachedViewById would return
	 * views from the previous hierarchy.
	 */
	public void clearViewCache()
	{
		HashMap cache = this.viewCache;
		if(cache != null)
		{
			cache.clear();
		}
	}
	
	/**
	 * A view found once is reused. If C() returns null, null is returned and nothing is cached, so
	 * a later call tries again.
	 */
	public View findCachedViewById(int id)
	{
		if(this.viewCache == null)
		{
			this.viewCache = new HashMap();
		}
		
		View view = (View)this.viewCache.get(id);
		if(view == null)
		{
			View root = this.C();
			if(root == null)
			{
				return null;
			}
			
			view = root.findViewById(id);
			this.viewCache.put(id, view);
		}
		
		return view;
	}
	
	/**
	 * The order of these steps matters. The layout manager is set before the adapter, the touch
	 * helper needs the adapter's SwipeCallback, and the state subscription comes last so that
	 * renderState finds both fields set.
	 */
	@Override
	public void d(Bundle savedInstanceState)
	{
		super.d(savedInstanceState);
		((GeneralToolbar)this.findCachedViewById(ResourceIds.Id.toolbar)).setNavigationOnClickListener((View.OnClickListener)(new View.OnClickListener()
		{
			@Override
			public final void onClick(View clickedView)
			{
				FavoritesFragment.viewModelOf(FavoritesFragment.this).goBack();
			}
		}));
		((GeneralToolbar)this.findCachedViewById(ResourceIds.Id.toolbar)).setTitle(R.string.favorites_title);
		favoritesLayoutManager = new LinearLayoutManager(this.q());
		RecyclerView recycler = (RecyclerView)this.findCachedViewById(ResourceIds.Id.favorites_recycler);
		c.d.b.i.a((Object)recycler, "favorites_recycler");
		LinearLayoutManager layoutManager = favoritesLayoutManager;
		if(layoutManager == null)
		{
			c.d.b.i.b("favoritesLayoutManager");
		}
		
		recycler.setLayoutManager((RecyclerView.i)layoutManager);
		// Open, remove, swipe and share events from the adapter each become one view model call.
		FavoritesAdapter.Listener listener = (FavoritesAdapter.Listener)(new FavoritesAdapter.Listener()
		{
			@Override
			public void onFavoriteOpened(FavoritePage favoritePage)
			{
				c.d.b.i.b((Object)favoritePage, "favoritePage");
				FavoritesFragment.viewModelOf(FavoritesFragment.this).openPage(favoritePage);
			}
			
			@Override
			public void onFavoriteRemoved(FavoritePage favoritePage)
			{
				c.d.b.i.b((Object)favoritePage, "favoritePage");
				FavoritesFragment.viewModelOf(FavoritesFragment.this).deleteFromMenu(favoritePage);
			}
			
			@Override
			public void onFavoriteSwiped(FavoritePage favoritePage)
			{
				c.d.b.i.b((Object)favoritePage, "favoritePage");
				FavoritesFragment.viewModelOf(FavoritesFragment.this).deleteFromSwipe(favoritePage);
			}
			
			@Override
			public void onFavoriteShared(FavoritePage favoritePage)
			{
				c.d.b.i.b((Object)favoritePage, "favoritePage");
				FavoritesFragment.viewModelOf(FavoritesFragment.this).sharePage(favoritePage);
			}
		});
		this.favoritesAdapter = new FavoritesAdapter(listener, this.getUrlUtilities());
		RecyclerView adapterRecycler = (RecyclerView)this.findCachedViewById(ResourceIds.Id.favorites_recycler);
		c.d.b.i.a((Object)adapterRecycler, "favorites_recycler");
		FavoritesAdapter currentAdapter = this.favoritesAdapter;
		if(currentAdapter == null)
		{
			c.d.b.i.b("favoritesAdapter");
		}
		
		adapterRecycler.setAdapter((RecyclerView.a_2)currentAdapter);
		org.koin.b.f.b_2 scope = (org.koin.b.f.b_2)null;
		c.d.a.a_2<org.koin.b.c.a_2> parameters = org.koin.b.c.b_2.a();
		// The ResourceProvider is resolved here only to build the swipe callback; the fragment
		// keeps no reference to it.
		f_2 resourceManager$delegate = g_2.a((c.d.a.a_2)(new ResourceManagerProvider(this, "", scope, parameters)));
		c.f.e_2 resourceManagerProperty = delegates[2];
		
		FavoritesAdapter adapter = this.favoritesAdapter;
		if(adapter == null)
		{
			c.d.b.i.b("favoritesAdapter");
		}
		
		Context context = this.q();
		c.d.b.i.a((Object)context, "requireContext()");
		// SwipeCallback is an inner class of the adapter, so it is bound to this specific adapter
		// instance.
		FavoritesAdapter.SwipeCallback swipeCallback = adapter.new SwipeCallback(context, (ResourceProvider)resourceManager$delegate.a());
		
		androidx.recyclerview.widget.j itemTouchHelper = new androidx.recyclerview.widget.j((androidx.recyclerview.widget.j.a_2)swipeCallback);
		// Attaches swipe handling to the same recycler that shows the adapter.
		itemTouchHelper.a((RecyclerView)this.findCachedViewById(ResourceIds.Id.favorites_recycler));
		FavoritesViewModel model = this.getFavoritesViewModel();
		LiveData<FavoritesUiState> stateLiveData = model.getState();
		r stateObserver = (r)(new r<FavoritesUiState>()
		{
			@Override
			public final void a(FavoritesUiState it)
			{
				FavoritesFragment fragment = FavoritesFragment.this;
				c.d.b.i.a((Object)it, "it");
				FavoritesFragment.access$renderState(fragment, it);
			}
		});
		// The observer is tied to j(), and each state emitted goes through renderState.
		stateLiveData.a(this.j(), stateObserver);
	}

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(c.d.b.g marker)
        {
            this();
        }

        /**
         * Builds a fragment with no arguments; the constructor alone prepares its dependencies.
         */
        public final FavoritesFragment newInstance()
        {
            return new FavoritesFragment();
        }
    }
}

/*
 * Immutable screen state for the favorites screen, holding one ListState. ListState has four
 * variants: Initial, Loading, Content with the list items, and Empty. FavoritesFragment picks its
 * view visibilities from these variants, and each carries value equality or is a single shared
 * instance.
 */
package ru.pelraro.portal.ui.favorites;

import java.util.List;

public final class FavoritesUiState
{
	private final ListState listState;
	
	public FavoritesUiState(ListState listState)
	{
		c.d.b.i.b((Object)listState, "listState");
		this.listState = listState;
	}
	
	public final ListState getListState()
	{
		return listState;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof FavoritesUiState)
			{
				FavoritesUiState state = (FavoritesUiState)other;
				// Two states are equal when their list states are equal. For Content this means
				// equal item lists.
				if(c.d.b.i.a(listState, state.listState))
				{
					return true;
				}
			}
			
			return false;
		}
		else
		{
			return true;
		}
	}
	
	@Override
	public int hashCode()
	{
		ListState state = listState;
		return state != null ? state.hashCode() : 0;
	}
	
	@Override
	public String toString()
	{
		return "FavoritesUiState(listState=" + listState + ")";
	}
	
	/**
	 * The no-argument constructor is private, so only the nested variants below can extend it. The
	 * fragment throws for any subclass it does not know.
	 */
	public abstract static class ListState
	{
		private ListState()
		{
		}
		
		public ListState(c.d.b.g marker)
		{
			this();
		}
		
		public static final class Content extends ListState
		{
			private final List<FavoriteListItem> favorites;
			
			public Content(List<? extends FavoriteListItem> favorites)
			{
				super((c.d.b.g)null);
				c.d.b.i.b((Object)favorites, "favorites");
				// Stores the given list as is and does not copy it, so changes made to it later
				// are visible through getFavorites.
				this.favorites = (List<FavoriteListItem>)favorites;
			}
			
			public final List<FavoriteListItem> getFavorites()
			{
				return favorites;
			}
			
			@Override
			public boolean equals(Object other)
			{
				if(this != other)
				{
					if(other instanceof Content)
					{
						Content content = (Content)other;
						// Equality is list equality, so two Content states with equal items in the
						// same order are equal.
						if(c.d.b.i.a(favorites, content.favorites))
						{
							return true;
						}
					}
					
					return false;
				}
				else
				{
					return true;
				}
			}
			
			@Override
			public int hashCode()
			{
				List<FavoriteListItem> items = this.favorites;
				return items != null ? items.hashCode() : 0;
			}
			
			@Override
			public String toString()
			{
				return "Content(favorites=" + this.favorites + ")";
			}
		}
		
		/**
		 * Shared single instance. The fragment matches it by equality, which here means the same
		 * object.
		 */
		public static final class EmptyState extends ListState
		{
			public static final EmptyState INSTANCE;
			
			private EmptyState()
			{
				super((c.d.b.g)null);
			}
			
			static
			{
				EmptyState instance = new EmptyState();
				INSTANCE = instance;
			}
		}
		
		/**
		 * Set by the view model's constructor before any data arrives, and rendered the same way
		 * as loading.
		 */
		public static final class InitialState extends ListState
		{
			public static final InitialState INSTANCE;
			
			private InitialState()
			{
				super((c.d.b.g)null);
			}
			
			static
			{
				InitialState instance = new InitialState();
				INSTANCE = instance;
			}
		}
		
		/**
		 * Published when either the favorites subscription or a page build starts.
		 */
		public static final class LoadingState extends ListState
		{
			public static final LoadingState INSTANCE;
			
			private LoadingState()
			{
				super((c.d.b.g)null);
			}
			
			static
			{
				LoadingState instance = new LoadingState();
				INSTANCE = instance;
			}
		}
	}
}

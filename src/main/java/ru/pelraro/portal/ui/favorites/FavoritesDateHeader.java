package ru.pelraro.portal.ui.favorites;

/**
 * Date header row in the favorites list. Equality and hash cover both fields, so two headers with
 * the same text and margin flag compare equal.
 */
public final class FavoritesDateHeader extends FavoriteListItem
{
	private final String formattedDate;
	private final boolean hasMarginTop;
	
	public FavoritesDateHeader(String formattedDate, boolean hasMarginTop)
	{
		super((kotlin.jvm.internal.DefaultConstructorMarker)null);
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull((Object)formattedDate, "formattedDate");
		this.formattedDate = formattedDate;
		this.hasMarginTop = hasMarginTop;
	}
	
	public final String getFormattedDate()
	{
		return formattedDate;
	}
	
	public final boolean getHasMarginTop()
	{
		return hasMarginTop;
	}
	
	@Override
	public boolean equals(Object other)
	{
		if(this != other)
		{
			if(other instanceof FavoritesDateHeader)
			{
				FavoritesDateHeader header = (FavoritesDateHeader)other;
				if(kotlin.jvm.internal.Intrinsics.areEqual((Object)formattedDate, (Object)header.formattedDate) && this.hasMarginTop == header.hasMarginTop)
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
		String date = formattedDate;
		int dateHash;
		if(date != null)
		{
			dateHash = date.hashCode();
		}
		else
		{
			dateHash = 0;
		}
		
		int marginHash = this.hasMarginTop ? 1 : 0;
		
		// Example: the same date with and without the margin flag gives hashes that differ by
		// exactly 1.
		return dateHash * 31 + marginHash;
	}
	
	@Override
	public String toString()
	{
		return "FavoritesHeader(formattedDate=" + formattedDate + ", hasMarginTop=" + this.hasMarginTop + ")";
	}
}

/*
 * List item for a date heading: a formatted date text and a flag for a top margin. It has value
 * semantics, so two headers with the same date and flag are equal and hash alike.
 */
package ru.pelraro.portal.ui.favorites;

public final class FavoritesHeader extends FavoriteListItem
{
	private final String formattedDate;
	private final boolean hasMarginTop;
	
	public FavoritesHeader(String formattedDate, boolean hasMarginTop)
	{
		super((c.d.b.g)null);
		c.d.b.i.b((Object)formattedDate, "formattedDate");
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
			if(other instanceof FavoritesHeader)
			{
				FavoritesHeader header = (FavoritesHeader)other;
				// Both fields have to match; identical date text with different margin flags makes
				// the headers unequal.
				if(c.d.b.i.a((Object)formattedDate, (Object)header.formattedDate) && this.hasMarginTop == header.hasMarginTop)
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
		
		// Combines the date hash with 1 or 0 for the flag. For example, the same date with
		// hasMarginTop true hashes exactly one higher than with false.
		return dateHash * 31 + marginHash;
	}
	
	@Override
	public String toString()
	{
		return "FavoritesHeader(formattedDate=" + formattedDate + ", hasMarginTop=" + this.hasMarginTop + ")";
	}
}

/*
 * Turns stored favorite entities into the flat row list of the favorites screen: date-group
 * headers mixed with page rows, plus a FavoritesFooter at the front when the network status is
 * LOST. load wraps buildItems in a Callable given to b.a.u. buildItems first refreshes the shared
 * DateGrouper's boundaries. It then walks the entities in their given order, adding a header
 * whenever the group changes. A second pass over the same list marks the pages that end a section,
 * so header insertion, page conversion and marking must run in that order.
 */
package ru.pelraro.portal.ui.favorites;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.pelraro.portal.R;
import ru.pelraro.portal.model.BidStatus;
import ru.pelraro.portal.model.FavoriteEntity;
import ru.pelraro.portal.util.UrlUtilities;
import ru.pelraro.portal.resources.ResourceProvider;

public final class FavoritesItemsLoader {
    private final UrlUtilities urlUtilities;
    private final ResourceProvider resourceManager;
    /**
     * Shared DateGrouper whose boundaries buildItems refreshes at the start of each build.
     */
    private final DateGrouper headerMapper;

    public FavoritesItemsLoader(UrlUtilities urlUtilities, ResourceProvider resourceManager, DateGrouper headerMapper) {
        c.d.b.i.b(urlUtilities, "urlUtilities");
        c.d.b.i.b(resourceManager, "resourceManager");
        c.d.b.i.b(headerMapper, "headerMapper");
        this.urlUtilities = urlUtilities;
        this.resourceManager = resourceManager;
        this.headerMapper = headerMapper;
    }

    /**
     * Uses the URL as the title when c.h.g.a reports true for the entity's title.
     */
    private final String pageTitle(FavoriteEntity page) {
        return c.h.g.a((CharSequence) page.getTitle()) ? page.getUrl() : page.getTitle();
    }

    private final List<FavoriteListItem> buildItems(BidStatus status, List<FavoriteEntity> pages) throws IOException {
        SectionEndPredicate endsSection = SectionEndPredicate.INSTANCE;
        // Must come before any groupOf call, which reads boundaries fixed to the current day and
        // throws on an empty list.
        headerMapper.updateBoundaries();
        ArrayList<FavoriteListItem> resultList = new ArrayList<>();
        // The LOST footer goes in first, so the first date header then gets a top margin.
        if (status == BidStatus.LOST) {
            resultList.add(FavoritesFooter.INSTANCE);
        }
        // A date header is inserted whenever the group changes between consecutive pages.
        DateGroup groupLabel = DateGroup.NONE;
        int i = 0;
        int size = pages.size();
        while (i < size) {
            DateGroup group = headerMapper.groupOf(pages.get(i).getAddingDate());
            // groupOf never returns NONE, so the first page always gets a header. Entities not
            // ordered by date produce repeated headers for the same group.
            if (group != groupLabel) {
                // The header gets a top margin unless it is the first item in the list.
                resultList.add(dateHeader(group, !resultList.isEmpty()));
                groupLabel = group;
            }
            // endsSection is evaluated before this page is appended, so it sees only the items
            // that precede the page.
            resultList.add(toFavoritePage(pages.get(i), endsSection.endsSection((List) resultList), status));
            i++;
        }
        // Runs only after every page exists, because a page's bottom divider depends on the item
        // that follows it.
        markSectionEnds(resultList);
        return (List) resultList;
    }

    /**
     * Looks up the group's string resource through resourceManager. NONE has no label and throws
     * IllegalArgumentException.
     */
    private final FavoritesDateHeader dateHeader(DateGroup group, boolean withTopMargin) {
        int stringId;
        switch (group) {
            case TODAY:
                stringId = R.string.favorites_today;
                break;
            case YESTERDAY:
                stringId = R.string.favorites_yesterday;
                break;
            case WEEK:
                stringId = R.string.favorites_this_week;
                break;
            case MONTH:
                stringId = R.string.favorites_this_month;
                break;
            case BEFORE:
                stringId = R.string.favorites_before;
                break;
            case NONE:
                throw new IllegalArgumentException("Can't draw label for type " + group.name());
            default:
                throw new c.j();
        }
        return new FavoritesDateHeader(this.resourceManager.getString(stringId), withTopMargin);
    }

    // Pages followed by a header or by nothing get a bottom divider.
    private final void markSectionEnds(ArrayList<FavoriteListItem> resultList) {
        int i = 0;
        int size = resultList.size();
        while (i < size) {
            Object obj = resultList.get(i);
            c.d.b.i.a(obj, "resultList[i]");
            FavoriteListItem adapterItem = (FavoriteListItem) obj;
            if (adapterItem instanceof FavoritePage) {
                int nextIndex = i + 1;
                if (nextIndex >= resultList.size() || (resultList.get(nextIndex) instanceof FavoritesDateHeader)) {
                    // Replacing the item in place keeps the list size and indexes stable while the
                    // loop runs.
                    resultList.set(i, FavoritePage.copy((FavoritePage) adapterItem, 0, null, null, null, false, true, false, null, 0, null, false, 2015, null));
                }
            }
            i++;
        }
    }

    private final FavoritePage toFavoritePage(FavoriteEntity page, boolean showTopDivider, BidStatus status) throws IOException {
        // Example: a read value of 99.6 rounds to 100, which gives empty text and a check mark;
        // 42.3 gives 42 and "42%".
        int readPercent = Math.round(page.getRead());
        return new FavoritePage(page.getId(), pageTitle(page), page.getUrl(), this.urlUtilities.extractDomain(page.getUrl()), showTopDivider, false, showOfflineWarning(page, status), page.getImage(), readPercent, readPercent >= 100 ? "" : readPercent + "%", readPercent >= 100);
    }

    private final boolean showOfflineWarning(FavoriteEntity page, BidStatus status) {
        // Needs both conditions: c.h.g.a true for the archive value and network status LOST.
        return c.h.g.a((CharSequence) page.getArchive()) && status == BidStatus.LOST;
    }

    /**
     * entities is used in the given order; neither load nor buildItems sorts it, and header
     * grouping depends on that order.
     */
    public final b.a.u<List<FavoriteListItem>> load(List<FavoriteEntity> entities, BidStatus networkStatus) {
        ((c.d.b.i) null).b(entities, "entities");
        ((c.d.b.i) null).b(networkStatus, "networkStatus");
        b.a.u single = ((b.a.u) null).b((Callable) new Callable<List<FavoriteListItem>>() {
            @Override
            public List<FavoriteListItem> call() throws IOException {
                // The arguments are swapped relative to load to match buildItems' parameter order.
                // An IOException from domain extraction leaves call through its throws clause.
                return buildItems(networkStatus, entities);
            }
        });
        ((c.d.b.i) null).a(single, "Single.fromCallable {\n  \u2026atus, entities)\n        }");
        return single;
    }

    /**
     * Stateless singleton used by buildItems through INSTANCE. a(Object) casts its argument to a
     * List and forwards it to endsSection.
     */
    static final class SectionEndPredicate extends c.d.b.j implements c.d.a.b_2 {
        public static final SectionEndPredicate INSTANCE = new SectionEndPredicate();

        SectionEndPredicate() {
            super(1);
        }

        @Override
        public Object a(Object o) {
            return endsSection((List) o);
        }

        public final boolean endsSection(List<? extends FavoriteListItem> resultList) {
            c.d.b.i.b(resultList, "resultList");
            // True for an empty list. Otherwise false exactly when the item c.a.h.d returns from
            // the list is a FavoritesDateHeader.
            return resultList.isEmpty() || !(c.a.h.d(resultList) instanceof FavoritesDateHeader);
        }
    }


}

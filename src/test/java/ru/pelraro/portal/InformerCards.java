package ru.pelraro.portal;

import android.view.View;
import android.webkit.CookieManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import ru.pelraro.portal.ui.activity.NewTabPageActivity;
import ru.pelraro.portal.view.delegates.DelegationAdapter;
import ru.pelraro.portal.view.delegates.ItemModel;

/**
 * What the informer tests share: the carousel as a user swipes it (one informer's card brought into
 * view) and a sign-in in the browser.
 */
final class InformerCards {
    private InformerCards() {
    }

    /**
     * The card of the informer whose item has this class, scrolled to the start of the carousel
     * (the window laid out first), or null while the carousel has no such item.
     */
    static View card(NewTabPageActivity activity, Class<? extends ItemModel> item) {
        NewTabPageTestBase.layout(activity.getWindow().getDecorView());
        RecyclerView carousel = activity.findViewById(R.id.informers_recycler_view);
        if (carousel == null || !(carousel.getAdapter() instanceof DelegationAdapter)) return null;
        List<ItemModel> items = ((DelegationAdapter) carousel.getAdapter()).getItems();
        int index = -1;
        for (int i = 0; i < items.size(); i++) if (item.isInstance(items.get(i))) index = i;
        if (index < 0) return null;
        LinearLayoutManager manager = (LinearLayoutManager) carousel.getLayoutManager();
        int first = Math.max(0, manager.findFirstVisibleItemPosition());
        int target = first - first % items.size() + index;
        if (first != target) {
            manager.scrollToPositionWithOffset(target, 0);
            NewTabPageTestBase.layout(activity.getWindow().getDecorView());
        }
        RecyclerView.ViewHolder holder = carousel.findViewHolderForAdapterPosition(target);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Signs in on the server's sign-in page as the browser does: the cookies it sets (Mpop, mrcu, t)
     * go into the WebView's cookie store for the app's auth host.
     */
    static void signIn(String login) throws Exception {
        String authHost = RuntimeEnvironment.getApplication().getString(R.string.mail_ru_auth_host);
        HttpURLConnection page = (HttpURLConnection) new URL(authHost + "login?login=" + login).openConnection();
        try {
            if (page.getResponseCode() != 200) throw new AssertionError("no user " + login);
            for (java.util.Map.Entry<String, List<String>> header : page.getHeaderFields().entrySet()) {
                if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) continue;
                for (String cookie : header.getValue()) CookieManager.getInstance().setCookie(authHost, cookie);
            }
        } finally {
            page.disconnect();
        }
    }
}

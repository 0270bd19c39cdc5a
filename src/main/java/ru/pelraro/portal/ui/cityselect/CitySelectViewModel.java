/*
 * Contract between the city selection screen and its view model. It exposes LiveData streams for
 * the screen to observe, and callbacks the screen invokes on user actions such as typing a query,
 * picking a city, or pressing retry, clear, confirm or skip. Apart from getUiState, the streams
 * are typed with sidebar menu item classes.
 */
package ru.pelraro.portal.ui.cityselect;

import androidx.lifecycle.LiveData;

import ru.pelraro.portal.model.City;
import ru.pelraro.portal.ui.menu.items.SidebarDivider;
import ru.pelraro.portal.ui.menu.items.SidebarEntry;
import ru.pelraro.portal.ui.menu.items.SidebarFooter;
import ru.pelraro.portal.ui.menu.items.SidebarHeader;
import ru.pelraro.portal.ui.menu.items.SidebarPlaceholder;
import ru.pelraro.portal.ui.menu.items.SidebarSpacer;

public interface CitySelectViewModel {
    /**
     * Emits CitySelectUiState values: the button flag together with the container state.
     */
    LiveData<CitySelectUiState> getUiState();

    LiveData<SidebarPlaceholder> getCityList();

    void setListPosition(int position);

    LiveData<SidebarEntry> getDetectionState();

    LiveData<SidebarHeader> getContainerState();

    LiveData<SidebarFooter> getInputState();

    LiveData<SidebarDivider> getManualState();

    LiveData<SidebarSpacer> getDetectedState();

    void onCitySelected(City city);

    void onQueryChanged(String text);

    void onAutoDetectClick();

    void onManualClick();

    void onBackClick();

    void onRetryClick();

    void onClearClick();

    void onCloseClick();

    void onConfirmClick();

    void onSkipClick();

    void onRefreshClick();

    void onDismissClick();

    void setAutoDetectEnabled(boolean enabled);
}

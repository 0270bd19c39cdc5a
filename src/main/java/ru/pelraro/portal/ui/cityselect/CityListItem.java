package ru.pelraro.portal.ui.cityselect;

import ru.pelraro.portal.model.City;

/**
 * One row of the city list: the city and whether it is the selected one. Equal when both are, so
 * the list diff redraws a row whose selection changed.
 */
public final class CityListItem {

    private final City city;
    private final boolean selected;

    public CityListItem(City city, boolean selected) {
        if (city == null) {
            throw new IllegalArgumentException("city");
        }
        this.city = city;
        this.selected = selected;
    }

    public City getCity() {
        return city;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CityListItem)) {
            return false;
        }
        CityListItem item = (CityListItem) other;
        return selected == item.selected && city.equals(item.city);
    }

    @Override
    public int hashCode() {
        return 31 * city.hashCode() + (selected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CityListItem(city=" + city + ", selected=" + selected + ")";
    }
}

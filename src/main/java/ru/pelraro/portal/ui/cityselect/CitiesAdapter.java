/*
 * Shows a list of cities in a RecyclerView and draws the selected row with a medium font, blue
 * text and a visible mark. updateCities refills one backing list after building a CityDiffCallback
 * over the old and new rows, which compares them through their city names. Each CityViewHolder
 * reads its row from that shared list and, on a click, hands the row's City to the
 * CityClickListener given at construction.
 */
package ru.pelraro.portal.ui.cityselect;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.d.b.i;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.model.City;

/**
 * Cities list adapter
 */
public final class CitiesAdapter extends RecyclerView.a_2<CitiesAdapter.CityViewHolder> {
  private final CityClickListener listener;

  /**
   * Backing list for all rows. The same object is kept for the adapter's whole life and refilled
   * in place by updateCities, so the holders and the diff callback read it directly.
   */
  private ArrayList<CityListItem> cities;

  public CitiesAdapter(CityClickListener listener) {
    super();
    this.listener = listener;
    this.cities = new ArrayList<>();
  }

  /**
   * Looks up the row by the click's adapter position; CityViewHolder.onClick drops negative
   * positions before calling here.
   */
  private void handleCityClick(int adapterPosition) {
    listener.onCitySelected(cities.get(adapterPosition).getCity());
  }

  /**
   * pos is not used, since every row inflates the same item_city_select layout; false stops the
   * inflater from attaching the row to viewGroup, because RecyclerView adds it itself.
   */
  public CityViewHolder inflateCityHolder(ViewGroup viewGroup, int pos) {
    View itemView = LayoutInflater
            .from(viewGroup.getContext())
            .inflate(R.layout.item_city_select, viewGroup, false);
    return new CityViewHolder(itemView);
  }

  public final void updateCities(List<CityListItem> citiesList) {
    // The callback gets this.cities itself, not a copy, so the old rows are read here, before the
    // clear and addAll below turn that same object into the new list.
    androidx.recyclerview.widget.f.b_2 diffResult = androidx.recyclerview.widget.f.a(
            new CityDiffCallback(this.cities, citiesList)
    );
    this.cities.clear();
    this.cities.addAll(citiesList);
    diffResult.a((RecyclerView.a_2) this);
  }

  public void bindCity(CityViewHolder cityViewHolder, int pos) {
    cityViewHolder.bind(pos);
  }

  @Override
  public int getItemCount() {
    return cities.size();
  }

  @Override
  public void onBindViewHolder(CityViewHolder cityViewHolder, int pos) {
    bindCity(cityViewHolder, pos);
  }

  @NotNull
  @Override
  public CityViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int pos) {
    return inflateCityHolder(viewGroup, pos);
  }

  private final static class CityDiffCallback extends androidx.recyclerview.widget.f.a_2 {
    private final List<CityListItem> oldList;
    private final List<CityListItem> newList;

    public CityDiffCallback(List<CityListItem> oldList, List<CityListItem> newList) {
      super();
      this.oldList = oldList;
      this.newList = newList;
    }

    // size of the old list
    @Override
    public int a() {
      return oldList.size();
    }

    // size of the new list
    @Override
    public int b() {
      return newList.size();
    }

    // compares items the same way as the name check below
    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
      return this.b(oldItemPosition, newItemPosition);
    }

    // items are equal when their city names are equal
    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
      return i.a(
              (Object) oldList.get(oldItemPosition).getCity().getName(),
              (Object) newList.get(newItemPosition).getCity().getName()
      );
    }
  }

  public interface CityClickListener {
    void onCitySelected(City city);
  }

  public final class CityViewHolder extends RecyclerView.y implements View.OnClickListener {
    private final TextView cityName;
    private final ImageView selectedMark;

    public CityViewHolder(View itemView) {
      super(itemView);
      this.cityName = itemView.findViewById(R.id.city_name);
      this.selectedMark = itemView.findViewById(R.id.selected_mark);
      // The holder is its own click listener, so a click anywhere on the row reaches onClick.
      itemView.setOnClickListener(this);
    }

    public final void bind(int pos) {
      // Every visual choice follows isSelected. A selected row gets sans-serif-medium in main blue
      // with the mark VISIBLE, any other row gets plain sans-serif in gray with the mark GONE, so
      // a recycled holder never keeps the previous row's look.
      CityListItem cityItem = cities.get(pos);
      boolean isSelected = cityItem.isSelected();

      String font = isSelected ? "sans-serif-medium" : "sans-serif";
      int textColor = isSelected ? R.color.mail_ru_main_blue : R.color.gray_text_color;
      int markVisibility = isSelected ? View.VISIBLE : View.GONE;

      cityName.setText(cityItem.getCity().getName());
      cityName.setTextColor(androidx.core.a.a_2.c(itemView.getContext(), textColor));
      cityName.setTypeface(Typeface.create(font, Typeface.NORMAL));
      selectedMark.setVisibility(markVisibility);
    }

    @Override
    public void onClick(@NotNull View v) {
      // -1 while the list is updating or the row is being removed
      if (getAdapterPosition() < 0) {
        return;
      }
      handleCityClick(getAdapterPosition());
    }
  }
}

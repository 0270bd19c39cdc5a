/*
 * Shows a weather view model on the informer tile: the city name, the temperature with a degree
 * mark, an icon tinted with the text color, and humidity, wind speed and pressure rows, each made
 * of a title and a value text. The constructor finds every view once and sets the fixed row
 * titles. bind fills in the values and, for each false emission of the tile animation flag, hides
 * six views and fades them in one after another through StaggeredFadeInAnimator. A click anywhere
 * on the tile hands the most recently bound view model to the callback.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.weather.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.List;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.flags.TileAnimationFlags;
import ru.pelraro.portal.model.WeatherData;
import ru.pelraro.portal.ui.main.widgets.arrangement.WeatherIconProvider;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class WeatherInformerViewHolder extends DelegateViewHolder<WeatherWidgetViewModel> {
    private final TextView cityNameView;
    private final AdditionalInfoHolder humidityInfo;
    private final ViewGroup humidityGroup;
    private final WeatherIconProvider iconProvider;
    private final AdditionalInfoHolder pressureInfo;
    private final ViewGroup pressureGroup;
    private final TileAnimationFlags splashRepo;
    private final TextView temperatureView;
    /**
     * Resolved in bind before showIcon reads it, so showIcon must not run ahead of that
     * assignment.
     */
    private int textColor;
    private final ImageView weatherIconView;
    private final AdditionalInfoHolder windSpeedInfo;
    private final ViewGroup windSpeedGroup;
    /**
     * Starts as an empty model so that a click before the first bind still passes a non-null value
     * to the callback.
     */
    private WeatherWidgetViewModel viewModel = new WeatherWidgetViewModel();

    public WeatherInformerViewHolder(View view, final InformerClickCallback clickListener, TileAnimationFlags splashRepo) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        Intrinsics.checkParameterIsNotNull(splashRepo, "splashRepo");
        this.splashRepo = splashRepo;
        // The row containers are kept as whole groups so fadeInViews can hide and fade each row as
        // a single unit.
        View humidityView = this.itemView.findViewById(R.id.humidity);
        Intrinsics.checkExpressionValueIsNotNull(humidityView, "itemView.findViewById(R.id.humidity)");
        this.humidityGroup = (ViewGroup) humidityView;
        View windSpeedView = this.itemView.findViewById(R.id.wind_speed);
        Intrinsics.checkExpressionValueIsNotNull(windSpeedView, "itemView.findViewById(R.id.wind_speed)");
        this.windSpeedGroup = (ViewGroup) windSpeedView;
        View pressureView = this.itemView.findViewById(R.id.pressure);
        Intrinsics.checkExpressionValueIsNotNull(pressureView, "itemView.findViewById(R.id.pressure)");
        this.pressureGroup = (ViewGroup) pressureView;
        // The listener reads the field when the click happens, so it reports the model from the
        // latest bind, not the one present at construction.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                clickListener.onInformerClick(WeatherInformerViewHolder.this.viewModel);
            }
        });
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        // One icon provider is created per holder from the item's context and reused on every
        // bind.
        this.iconProvider = new WeatherIconProvider(context);
        View findViewById = this.itemView.findViewById(R.id.city_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.city_name)");
        this.cityNameView = (TextView) findViewById;
        View findViewById2 = this.itemView.findViewById(R.id.temperature);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.temperature)");
        this.temperatureView = (TextView) findViewById2;
        View findViewById3 = this.itemView.findViewById(R.id.weather_icon);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.weather_icon)");
        this.weatherIconView = (ImageView) findViewById3;
        AdditionalInfoHolder additionalInfoHolder = new AdditionalInfoHolder();
        View itemView2 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
        // bindTo looks up the same row ids as the groups above. Titles are set only here because
        // they do not change between binds.
        this.humidityInfo = additionalInfoHolder.bindTo(itemView2, R.id.humidity);
        AdditionalInfoHolder additionalInfoHolder2 = this.humidityInfo;
        String string = view.getResources().getString(R.string.humidity);
        Intrinsics.checkExpressionValueIsNotNull(string, "view.resources.getString(R.string.humidity)");
        additionalInfoHolder2.setTitle(string);
        AdditionalInfoHolder additionalInfoHolder3 = new AdditionalInfoHolder();
        View itemView3 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        this.windSpeedInfo = additionalInfoHolder3.bindTo(itemView3, R.id.wind_speed);
        AdditionalInfoHolder additionalInfoHolder4 = this.windSpeedInfo;
        String string2 = view.getResources().getString(R.string.wind_speed);
        Intrinsics.checkExpressionValueIsNotNull(string2, "view.resources.getString(R.string.wind_speed)");
        additionalInfoHolder4.setTitle(string2);
        AdditionalInfoHolder additionalInfoHolder5 = new AdditionalInfoHolder();
        View itemView4 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
        this.pressureInfo = additionalInfoHolder5.bindTo(itemView4, R.id.pressure);
        AdditionalInfoHolder additionalInfoHolder6 = this.pressureInfo;
        String string3 = view.getResources().getString(R.string.pressure);
        Intrinsics.checkExpressionValueIsNotNull(string3, "view.resources.getString(R.string.pressure)");
        additionalInfoHolder6.setTitle(string3);
    }

    @Override
    public void bind(WeatherWidgetViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        // The model is stored before the null check, so clicks report it even when it carries no
        // data.
        this.viewModel = viewModel;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Must come before showIcon, which tints the icon with this color.
        this.textColor = androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.white);
        WeatherData weatherData = viewModel.getData();
        // With null data nothing is updated, and the views keep whatever an earlier bind put in
        // them.
        if (weatherData != null) {
            setCityName(weatherData.getCity());
            setTemperature(weatherData.getDegree());
            showIcon(weatherData);
            setHumidity(weatherData.getHumidity());
            setWindSpeed(weatherData.getWindSpeed());
            setPressure(weatherData.getPressure());
            // Only a false value starts the fade-in, and a true value leaves the views as they
            // are. Errors from the flag stream go to IgnoreErrorConsumer.
            this.splashRepo.observeAnimationShown().subscribe(new Consumer() {
                public final void accept(Boolean animationShown) {
                    if (!animationShown.booleanValue()) {
                        WeatherInformerViewHolder.this.fadeInViews();
                    }
                }

                @Override
                public void accept(Object value) {
                    accept((Boolean) value);
                }
            }, IgnoreErrorConsumer.INSTANCE);
        }
    }

    private final void setCityName(String value) {
        this.cityNameView.setText(value);
    }

    /**
     * Appends a ring-above character as the degree mark, so "-3" becomes "-3˚". A null value is
     * formatted as the text "null".
     */
    private final void setTemperature(String value) {
        TextView textView = this.temperatureView;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Object[] objArr = {value};
        String format = String.format("%s\u02da", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
    }

    /**
     * "%%" is a literal percent sign, so "78" becomes "78%".
     */
    private final void setHumidity(String value) {
        AdditionalInfoHolder additionalInfoHolder = this.humidityInfo;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        Object[] objArr = {value};
        String format = String.format("%s%%", Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        additionalInfoHolder.setValue(format);
    }

    /**
     * The value and the localized unit string are joined by one space. Pressure below follows the
     * same pattern with its own unit.
     */
    private final void setWindSpeed(String value) {
        AdditionalInfoHolder additionalInfoHolder = this.windSpeedInfo;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{value, this.itemView.getContext().getString(R.string.wind_speed_measure_units)}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        additionalInfoHolder.setValue(format);
    }

    private final void setPressure(String value) {
        AdditionalInfoHolder additionalInfoHolder = this.pressureInfo;
        StringCompanionObject companion = StringCompanionObject.INSTANCE;
        String format = String.format("%s %s", Arrays.copyOf(new Object[]{value, this.itemView.getContext().getString(R.string.pressure_measure_units)}, 2));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        additionalInfoHolder.setValue(format);
    }

    /**
     * Tinted with textColor, which bind sets just before calling this.
     */
    private final void showIcon(WeatherData widgetData) {
        WeatherIconProvider weatherIconProvider = this.iconProvider;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        Drawable weatherIcon = weatherIconProvider.getWeatherIcon(context, widgetData, this.textColor);
        this.weatherIconView.setImageDrawable(weatherIcon);
    }

    /**
     * The list order is the fade order: city, temperature, icon, wind, humidity, then pressure.
     * Alpha is set to 0 at once so no view shows at full opacity before its turn. The first fade
     * is posted to run later on the view's message queue.
     */
    private final void fadeInViews() {
        final StaggeredFadeInAnimator staggeredFadeInAnimator = StaggeredFadeInAnimator.INSTANCE;
        final List<View> views = CollectionsKt.listOf(new View[]{this.cityNameView, this.temperatureView, this.weatherIconView, this.windSpeedGroup, this.humidityGroup, this.pressureGroup});
        for (View view : views) {
            view.setAlpha(0.0f);
        }
        this.windSpeedGroup.post(new Runnable() {
            @Override
            public final void run() {
                StaggeredFadeInAnimator.INSTANCE.fadeIn(views, 0);
            }
        });
    }

    /**
     * Receives the tile's current view model when the tile is clicked.
     */
    public interface InformerClickCallback {
        void onInformerClick(WeatherWidgetViewModel widgetData);
    }

    /**
     * Holds the title and value texts of one row. bindTo must run before setTitle or setValue, or
     * those throw an uninitialized-property exception. bindTo returns this so it can be chained in
     * the constructor.
     */
    private final class AdditionalInfoHolder {
        public TextView titleView;
        public TextView valueView;

        public AdditionalInfoHolder() {
        }

        public final AdditionalInfoHolder bindTo(View parent, int id) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            // The id must name a ViewGroup that contains both the title id and the value id,
            // otherwise the cast or the null check fails.
            ViewGroup v = (ViewGroup) parent.findViewById(id);
            View findViewById = v.findViewById(R.id.additional_info_title);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "additionalInfoViewGroup.\u2026id.additional_info_title)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = v.findViewById(R.id.additional_info_value);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "additionalInfoViewGroup.\u2026id.additional_info_value)");
            this.valueView = (TextView) findViewById2;
            return this;
        }

        public final void setValue(String value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            TextView textView = this.valueView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueTextView");
            }
            textView.setText(value);
        }

        public final void setTitle(String title) {
            Intrinsics.checkParameterIsNotNull(title, "title");
            TextView textView = this.titleView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
            }
            textView.setText(title);
        }
    }
}

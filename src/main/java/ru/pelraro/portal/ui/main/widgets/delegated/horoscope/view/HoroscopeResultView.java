/*
 * Compound horizontal LinearLayout that inflates its own children and fills them from a
 * PredictionState. The constructor runs initViews once, which inflates the layout into this view,
 * applies horizontal padding and caches the child views. setPrediction then writes the title, the
 * icon and the HTML-parsed description into those cached children.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.horoscope.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.horoscope.model.PredictionState;
import ru.pelraro.portal.util.DimensionUtils;

public final class HoroscopeResultView extends LinearLayout {
    private TextView signTitle;
    private ImageView signIcon;
    private View signDivider;
    private TextView description;

    public HoroscopeResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children directly, so the lookups
        // below can find them.
        View.inflate(getContext(), R.layout.horoscope_result_view, this);
        setOrientation(HORIZONTAL);
        // Converts 32 dp to pixels for the current display, used for left and right padding only.
        int padding = DimensionUtils.dpToPx(getResources(), 32);
        setPadding(padding, 0, padding, 0);

        signTitle = (TextView) findViewById(R.id.sign_title);
        signIcon = (ImageView) findViewById(R.id.sign_icon);
        signDivider = findViewById(R.id.sign_divider);
        description = (TextView) findViewById(R.id.sign_description);
    }

    public final void setPrediction(PredictionState predictionState) {
        signTitle.setText(predictionState.getTitle());
        signIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), predictionState.getIconRes()));
        description.setText(Html.fromHtml(predictionState.getDescription()));
    }
}

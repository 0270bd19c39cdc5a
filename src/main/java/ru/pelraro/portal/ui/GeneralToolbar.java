package ru.pelraro.portal.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import ru.pelraro.portal.R;

/**
 * The toolbar of the secondary screens (settings, legal, favorites, city selection): a title and
 * a back button. The screens set both through the Toolbar API.
 */
public class GeneralToolbar extends Toolbar {

    public GeneralToolbar(Context context) {
        super(context);
        showBackButton();
    }

    public GeneralToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        showBackButton();
    }

    public GeneralToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showBackButton();
    }

    /**
     * The layouts declare the toolbar without an icon; the back arrow is what the screens'
     * navigation listeners answer to. An icon set in the layout is kept.
     */
    private void showBackButton() {
        if (getNavigationIcon() == null) {
            setNavigationIcon(R.drawable.ic_arrow_back);
        }
    }
}

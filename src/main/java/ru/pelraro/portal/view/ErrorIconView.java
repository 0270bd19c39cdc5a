/*
 * An image view that shows an icon for the error state of an API call and shows nothing when there
 * is no error. An ApiException is mapped to a state, the state picks a drawable, and the image is
 * touched only when the state changes. A separate setter makes the view square using one of three
 * dimension resources.
 */
package ru.pelraro.portal.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import ru.pelraro.portal.R;
import ru.pelraro.portal.data.errors.ApiException;
import ru.pelraro.portal.util.ViewUtils;

public class ErrorIconView extends AppCompatImageView {
    private ErrorState error;

    public ErrorIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setBackgroundColor(Color.TRANSPARENT);
        // Because error is still null at this point, this counts as a change, so the view starts
        // with its image cleared.
        setError(ErrorState.NO_ERROR);
    }

    public ErrorState getError() {
        return error;
    }

    public void setError(ApiException exception) {
        setError(ErrorState.fromError(exception));
    }

    public void setError(ErrorState error) {
        if (this.error != error) {
            // NO_ERROR carries icon resource 0, so it clears the drawable instead of loading a
            // resource.
            if (error == ErrorState.NO_ERROR) {
                setImageDrawable(null);
            } else {
                setImageResource(error.iconRes);
            }
            this.error = error;
        }
    }

    public void setSize(IconSize size) {
        int sizeDimen = getResources().getDimensionPixelSize(size.dimenRes);
        // Width and height get the same pixel value, giving a square icon.
        ViewUtils.INSTANCE.setViewSize(this, sizeDimen, sizeDimen);
    }

    public enum ErrorState {
        NO_NETWORK(R.drawable.ic_error_no_network),
        DEFAULT(R.drawable.ic_error_base),
        NO_ERROR(0);

        private final int iconRes;

        ErrorState(int iconRes) {
            this.iconRes = iconRes;
        }

        public static ErrorState fromError(ApiException error) {
            // code -1 marks a network failure
            if (error.getCode() != -1) {
                return DEFAULT;
            }
            return NO_NETWORK;
        }
    }

    public enum IconSize {
        SMALL(R.dimen.error_icon_size_small),
        MEDIUM(R.dimen.error_icon_size_medium),
        BIG(R.dimen.error_icon_size_big);
        private int dimenRes;

        IconSize(int dimenRes) {
            this.dimenRes = dimenRes;
        }
    }
}

/*
 * Wraps an existing view in a FrameLayout that centers it. The wrapper gets layout params that
 * wrap along the given orientation and fill the parent across it. The typed reference lets callers
 * get the inner view back without a cast.
 */
package ru.pelraro.portal.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class ViewWrapper<VIEW_TYPE extends View>
        extends FrameLayout {
    private VIEW_TYPE wrapped;

    public ViewWrapper(Context context) {
        super(context);
    }

    public static <T extends View> ViewWrapper<T> wrap(T content, int orientation) {
        ViewWrapper<T> wrapper = new ViewWrapper<T>(content.getContext());
        final ViewGroup.LayoutParams wrapping;
        switch (orientation) {
            case LinearLayout.HORIZONTAL:
                wrapping = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case LinearLayout.VERTICAL:
                wrapping = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            default:
                // Only LinearLayout.HORIZONTAL and VERTICAL are accepted; any other value throws
                // before the content is touched.
                throw new IllegalArgumentException("Unknown orientation");
        }


        // Content must already have layout params; they are copied into FrameLayout params that
        // keep its width and height and add centered gravity.
        final FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = Gravity.CENTER;
        content.setLayoutParams(params);

        wrapper.wrapped = content;

        wrapper.addView(content);
        wrapper.setLayoutParams(wrapping);
        return wrapper;
    }

    public VIEW_TYPE getWrappedView() {
        return wrapped;
    }
}

/*
 * Text view for one vertical tab whose measured width can be set by an outside provider instead of
 * by its text.
 */
package ru.pelraro.portal.ui.search.suggestions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class VerticesTabItemView extends AppCompatTextView {
    private WidthProvider widthProvider;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still measures the text layout; the size it sets is then replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        WidthProvider provider = this.widthProvider;
        // View.getDefaultSize gives the spec's size in exact and at-most modes, and the suggested
        // minimum only when unspecified. The height always follows that rule, and the width does
        // too unless a provider is set, in which case the provider's width is used; setting a null
        // provider returns to the rule.
        setMeasuredDimension(provider != null ? provider.getWidth() : View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public final void setVerticesWidthProvider(WidthProvider provider) {
        this.widthProvider = provider;
    }

    public interface WidthProvider {
        int getWidth();
    }

    public VerticesTabItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}

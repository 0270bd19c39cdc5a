/*
 * Binds one mail informer card, switching between a sign-in prompt and an account content block.
 * The constructor looks up each child view once and wires the clicks: the sign-in button calls
 * onSignInClick, and a tap anywhere else on the card calls onContentClick on the same
 * ClickListener. bind reads the wrapped MailInformerViewModel and shows exactly one of the two
 * blocks, loading the avatar and texts only when content is shown.
 */
package ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.Transformation;

import ru.pelraro.portal.GlideApp;
import ru.pelraro.portal.R;
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerItemDelegate;
import ru.pelraro.portal.ui.main.widgets.delegated.mailinformer.model.MailInformerViewModel;
import ru.pelraro.portal.view.delegates.DelegateViewHolder;

public final class MailInformerViewHolder extends DelegateViewHolder<MailInformerItemDelegate> {
    
    /**
     * The constructor looks these up once, and every bind reuses them.
     */
    private final View signInLayout;
    private final TextView signInSuggest;
    private final View contentLayout;
    private final ImageView avatar;
    private final TextView contentTitle;
    private final TextView contentSubTitle;
    
    public MailInformerViewHolder(View parent, final ClickListener clickListener){
        super(parent);
        // These Kotlin checks throw at once if the parent view, the listener or any child found
        // below is null, instead of failing later in bind.
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        View signInLayoutView = itemView.findViewById(R.id.mail_informer_sign_in_layout);
        Intrinsics.checkExpressionValueIsNotNull(signInLayoutView, "itemView.findViewById(R.\u2026_informer_sign_in_layout)");
        this.signInLayout = signInLayoutView;
        View signInSuggestView = itemView.findViewById(R.id.mail_informer_sign_in_suggest);
        Intrinsics.checkExpressionValueIsNotNull(signInSuggestView, "itemView.findViewById(R.\u2026informer_sign_in_suggest)");
        this.signInSuggest = (TextView) signInSuggestView;
        View contentLayoutView = itemView.findViewById(R.id.mail_informer_content_layout);
        Intrinsics.checkExpressionValueIsNotNull(contentLayoutView, "itemView.findViewById(R.\u2026_informer_content_layout)");
        this.contentLayout = contentLayoutView;
        View avatarView = itemView.findViewById(R.id.mail_informer_avatar);
        Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.findViewById(R.id.mail_informer_avatar)");
        this.avatar = (ImageView) avatarView;
        View contentTitleView = itemView.findViewById(R.id.mail_informer_content_title);
        Intrinsics.checkExpressionValueIsNotNull(contentTitleView, "itemView.findViewById(R.\u2026l_informer_content_title)");
        this.contentTitle = (TextView) contentTitleView;
        View contentSubTitleView = itemView.findViewById(R.id.mail_informer_content_sub_title);
        Intrinsics.checkExpressionValueIsNotNull(contentSubTitleView, "itemView.findViewById(R.\u2026former_content_sub_title)");
        this.contentSubTitle = (TextView) contentSubTitleView;
        // Only this button triggers sign-in, and because it handles its own click, the tap does
        // not also reach the whole-card listener below.
        itemView.findViewById(R.id.mail_informer_sign_in_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View receiver){
                clickListener.onSignInClick();
            }
        });
        itemView.findViewById(R.id.mail_informer_content_layout);
        // The listener sits on the whole item view, so taps on non-clickable areas of either block
        // report onContentClick.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it){
                clickListener.onContentClick();
            }
        });
    }
    
    @Override
    public void bind(MailInformerItemDelegate viewModel) {
        MailInformerViewModel model;
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        model = viewModel.getData();
        // With null data nothing changes, so the views keep whatever an earlier bind set on this
        // holder.
        if (model != null) {
            if (model.isShowSignIn()) {
                signInLayout.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE takes the hidden block out of layout, so the card's
                // height follows the visible block only.
                contentLayout.setVisibility(View.GONE);
            } else {
                signInLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // Glide crops the avatar to a circle. While the sign-in prompt shows, the avatar,
                // title and subtitle keep their last values.
                GlideApp.with(avatar.getContext()).load(model.getAvatarUrl()).transform((Transformation) new com.bumptech.glide.load.resource.bitmap.CircleCrop()).into(avatar);
                contentTitle.setText(model.getTitle());
                contentSubTitle.setText(model.getSubTitle());
            }
        }
    }
    
    /**
     * Receives the card's two tap actions; the click handlers set in the constructor call it.
     */
    public interface ClickListener {
        
        void onSignInClick();
        
        void onContentClick();
        
    }
    
}

/*
 * Backs a RecyclerView main menu that mixes account rows (the MailItem states) with plain menu
 * entries. setItems diffs the current list against the new one through DiffCallback, swaps the
 * backing list, then sends fine-grained change notifications. getItemViewType maps each item's
 * sealed subtype to a ViewType value, onCreateViewHolder turns that value into the matching layout
 * and holder, and onBindViewHolder casts the item to the holder's type. Clicks from both holder
 * kinds go to the Listener given to the constructor.
 */
package ru.pelraro.portal.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.pelraro.portal.GlideApp
import ru.pelraro.portal.R

class MainMenuAdapter(private val listener: Listener) : RecyclerView.Adapter<MainMenuAdapter.MainMenuViewHolder>() {

    /**
     * Backing list owned by the adapter and changed only through setItems, so the notifications it
     * sends always describe what this list holds.
     */
    private val items = mutableListOf<MainMenuItem>()

    private fun inflateView(group: ViewGroup, @LayoutRes layoutId: Int): View =
            LayoutInflater.from(group.context).inflate(layoutId, group, false)

    /**
     * getItemViewType only yields the MAIL and MENU values, so the throwing branch is not reached
     * by this adapter's own types.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuViewHolder =
            when (viewType) {
                ViewType.MAIL.value -> MainMenuViewHolder.MailViewHolder(
                        view = inflateView(parent, R.layout.main_menu_mail_item),
                        listener = listener
                )
                ViewType.MENU.value -> MainMenuViewHolder.MenuViewHolder(
                        view = inflateView(parent, R.layout.main_menu_item),
                        listener = listener
                )
                else -> throw IllegalArgumentException("Unknown view type $viewType")
            }

    override fun getItemCount(): Int =
            items.size

    override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is MainMenuItem.MailItem -> ViewType.MAIL
                is MainMenuItem.MenuItem -> ViewType.MENU
            }.value

    /**
     * The casts depend on the pairing set up above: a MailViewHolder is created only for MAIL,
     * which comes only from a MailItem, so each holder receives its own item kind.
     */
    override fun onBindViewHolder(holder: MainMenuViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MainMenuViewHolder.MailViewHolder -> holder.bind(item as MainMenuItem.MailItem)
            is MainMenuViewHolder.MenuViewHolder -> holder.bind(item as MainMenuItem.MenuItem)
        }
    }

    fun setItems(items: List<MainMenuItem>) {
        // DiffCallback keeps a reference to this.items itself, not a copy, so the diff must be
        // computed before the list is cleared. Otherwise the old side would already hold the new
        // contents. Passing false turns off move detection, so a reordering is reported as
        // removals and insertions.
        val result = DiffUtil.calculateDiff(DiffCallback(this.items, items), false)

        this.items.clear()
        this.items.addAll(items)

        // Dispatched after the list is replaced so that any rebind triggered by the notifications
        // reads the new items.
        result.dispatchUpdatesTo(this)
    }

    /**
     * These integers are what getItemViewType returns and what onCreateViewHolder matches on.
     */
    enum class ViewType(val value: Int) {
        MAIL(1),
        MENU(2)
    }

    interface Listener {
        fun onItemClick(item: MainMenuItem)
    }

    sealed class MainMenuItem {

        sealed class MailItem : MainMenuItem() {

            data class SignedMailItem(
                    val title: String,
                    val subtitle: String,
                    val avatar: String
            ) : MailItem()

            object HiddenItem : MailItem()

            object SignInItem : MailItem()
        }

        /**
         * title and icon are resource ids, and each subclass defaults them to its own string and
         * drawable.
         */
        sealed class MenuItem(open val title: Int, open val icon: Int) : MainMenuItem() {

            data class Settings(
                    override val title: Int = R.string.main_menu_settings,
                    override val icon: Int = R.drawable.ic_settings
            ) : MenuItem(title, icon)

            data class Feedback(
                    override val title: Int = R.string.main_menu_feedback,
                    override val icon: Int = R.drawable.ic_help
            ) : MenuItem(title, icon)

            data class AboutApp(
                    override val title: Int = R.string.main_menu_about_app,
                    override val icon: Int = R.drawable.ic_about
            ) : MenuItem(title, icon)
        }
    }

    sealed class MainMenuViewHolder(view: View, open val listener: Listener) : RecyclerView.ViewHolder(view) {

        class MailViewHolder(view: View, override val listener: Listener) : MainMenuViewHolder(view, listener) {

            private val avatarView: ImageView = view.findViewById(R.id.main_menu_mail_avatar)
            private val titleView: TextView = view.findViewById(R.id.main_menu_mail_title)
            private val subtitleView: TextView = view.findViewById(R.id.main_menu_mail_subtitle)
            private val signInButton: View = view.findViewById(R.id.main_menu_mail_sign_in_button)
            private val container: View = view.findViewById(R.id.main_menu_mail_container)

            /**
             * Holders are recycled, so the SignInItem and SignedMailItem branches set visibility
             * on every view they show or hide. A subtitle that is blank, such as "  ", is hidden
             * rather than shown empty.
             */
            fun bind(item: MainMenuItem.MailItem) {
                when (item) {
                    is MainMenuItem.MailItem.SignInItem -> {
                        container.visibility = View.VISIBLE
                        titleView.visibility = View.GONE
                        subtitleView.visibility = View.GONE
                        signInButton.visibility = View.VISIBLE
                        signInButton.setOnClickListener { listener.onItemClick(item) }
                        GlideApp.with(avatarView.context)
                                .load(R.drawable.ic_ava_default)
                                .into(avatarView)
                        // Removing the container's listener and making it non-clickable stops a
                        // holder that last showed a SignedMailItem from still reacting. After
                        // this, only the sign-in button responds.
                        container.setOnClickListener(null)
                        container.isClickable = false
                    }

                    is MainMenuItem.MailItem.SignedMailItem -> {
                        container.visibility = View.VISIBLE
                        signInButton.visibility = View.GONE
                        GlideApp.with(avatarView.context)
                                .load(item.avatar)
                                .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                                .into(avatarView)
                        container.setOnClickListener { listener.onItemClick(item) }
                        titleView.text = item.title
                        titleView.visibility = View.VISIBLE
                        subtitleView.text = item.subtitle
                        subtitleView.visibility = if (item.subtitle.isNotBlank()) View.VISIBLE else View.GONE
                    }

                    is MainMenuItem.MailItem.HiddenItem -> {
                        // INVISIBLE, unlike GONE, keeps the row's space in the layout.
                        container.visibility = View.INVISIBLE
                    }
                }
            }
        }

        class MenuViewHolder(view: View, override val listener: Listener) : MainMenuViewHolder(view, listener) {

            private val titleView: TextView = view.findViewById(R.id.main_menu_item_title)
            private val iconView: ImageView = view.findViewById(R.id.main_menu_item_icon)

            fun bind(item: MainMenuItem.MenuItem) {
                titleView.setText(item.title)
                iconView.setImageResource(item.icon)
                // The whole row is the click target, and each bind replaces the previous listener.
                itemView.setOnClickListener { listener.onItemClick(item) }
            }
        }
    }

    class DiffCallback(
            private val oldItems: List<MainMenuItem>,
            private val newItems: List<MainMenuItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        /**
         * Any two mail items count as the same row, so a change between sign-in, signed and hidden
         * is treated as an update in place. Menu items are matched by their title resource id.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return when (oldItem) {
                is MainMenuItem.MailItem -> newItem is MainMenuItem.MailItem
                is MainMenuItem.MenuItem -> newItem is MainMenuItem.MenuItem && newItem.title == oldItem.title
            }
        }

        /**
         * Uses equals: the data classes compare all their properties, such as the title, subtitle
         * and avatar of a SignedMailItem, and the object items compare by identity.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}

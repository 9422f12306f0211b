/*
 * Lets DiffUtil match ListItem entries between old and new lists.
 */
package ui.diff

import androidx.recyclerview.widget.DiffUtil
import p.ListItem

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * An equal id with a different viewType still counts as a different item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as ListItem).id == (newItem as ListItem).id && oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        (oldItem as ListItem).content == (newItem as ListItem).content
}

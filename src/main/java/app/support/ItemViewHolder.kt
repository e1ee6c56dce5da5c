/*
 * Open ViewHolder base that only wraps the item view for subclasses.
 */
package app.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

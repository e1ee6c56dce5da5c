package app.support

import androidx.recyclerview.widget.DiffUtil

// in case of Strings, we can compare them by their items and their contents as they are used by value;
// two strings can be different objects but contain the same data.
object StringDiffCallback : DiffUtil.ItemCallback<String>() {
  /**
   * A string is its own identity, so an edited string shows up as a remove plus an insert, not as
   * a change.
   */
  override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
      return oldItem == newItem
  }

  override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
      return oldItem == newItem
  }
}

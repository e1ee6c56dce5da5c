package app.support

import android.view.View
import app.strings.StringLookup
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as AccessibilityNode
import androidx.core.view.AccessibilityDelegateCompat as AccessibilityDelegate
import androidx.core.view.ViewCompat as ViewAccessibility

object AccessibilityHelper {
    const val LINK_ROLE = "Link"
    const val MENU_ROLE = "Menu Item"
    const val ITEM_ROLE = "Item"
    const val DROPDOWN_LIST_ROLE = "Dropdown list"

    @JvmField
    val BUTTON_ROLE = StringLookup.lookupStringFlagged("11898")

    /**
     * Sets a custom accessibility description on a view.
     */
    fun setAccessibilityDescription(view: View, description: String) {
        // Replaces any delegate set earlier by another setter here, so a previously set role is
        // dropped.
        ViewAccessibility.setAccessibilityDelegate(view, object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNode
            ) {
                // Super runs first so the default node fields are filled before the description
                // overrides them.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setContentDescription(description)
            }
        })
    }

    /**
     * Marks a view as an accessibility heading for content.
     */
    fun setAccessibilityHeadingForContent(view: View) {
        ViewAccessibility.setAccessibilityHeading(view, true)
    }

    /**
     * Sets the accessibility role of a view to describe its functional purpose.
     *
     * @param view The view to set the role on
     * @param role The role description that will be announced by screen readers
     */
    fun setAccessibilityRole(view: View, role: String) {
        // Replaces any delegate set earlier, so the last of these setters wins. Use the combined
        // setter when a view needs both role and description.
        ViewAccessibility.setAccessibilityDelegate(view, object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNode
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setRoleDescription(role)
            }
        })
    }

    /**
     * Sets both the accessibility role and description in a single operation.
     *
     * @param view The view to set the accessibility properties on
     * @param role The functional role of the view (e.g., "Button", "Image")
     * @param description The content description of the view
     */
    fun setAccessibilityRoleAndDescription(view: View, role: String, description: String) {
        ViewAccessibility.setAccessibilityDelegate(view, object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNode
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setRoleDescription(role)
                info.setContentDescription(description)
            }
        })
    }

    /**
     * Sets the role and puts the given text, followed by a space, in front of the
     * node's existing text.
     * @param view The view to set the accessibility properties on
     * @param role The functional role of the view (e.g., "Button", "Image")
     * @param appendText The text to add in front of the existing text.
     */
    fun setAccessibilityRoleAppendTextDescription(
        view: View,
        role: String,
        appendText: String
    ) {
        ViewAccessibility.setAccessibilityDelegate(view, object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNode
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setRoleDescription(role)
                // Runs on every node-info build, after super has filled in the view's own text, so
                // the result reads e.g. "New" + " " + "Messages" = "New Messages".
                val existingText = info.getText()
                info.setText(if (existingText != null) appendText + " " + existingText else appendText)
            }
        })
    }
}

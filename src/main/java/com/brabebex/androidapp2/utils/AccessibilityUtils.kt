package com.brabebex.androidapp2.utils

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.tabs.TabLayout

/**
 * What a screen reader says of a view: its role ("Button", "Link", "Dropdown list") and its label. The screens call
 * these from Java as statics and through Companion.
 */
class AccessibilityUtils {
    companion object {

        /** The role that is read after the view's text. */
        @JvmStatic
        fun setRoleDescription(view: View?, role: String?) = describe(view, role, null, null)

        @JvmStatic
        fun setRole(view: View?, role: String?) = describe(view, role, null, null)

        @JvmStatic
        fun setAccessibilityRole(view: View?, role: String?) = describe(view, role, null, null)

        @JvmStatic
        fun setViewAccessibility(view: View?, role: String?) = describe(view, role, null, null)

        @JvmStatic
        fun applyFontStyle(view: View?, role: String?) = describe(view, role, null, null)

        @JvmStatic
        fun configure(view: View?, role: String?) = describe(view, role, null, null)

        /** The label that is read in place of the view's own text. */
        @JvmStatic
        fun setLabel(view: View?, label: String?) {
            view?.contentDescription = label
        }

        @JvmStatic
        fun setRoleAndLabel(view: View?, role: String?, label: String?) = describe(view, role, label, null)

        @JvmStatic
        fun setAccessibility(view: View?, role: String?, label: String?) = describe(view, role, label, null)

        @JvmStatic
        fun setViewDescription(view: View?, role: String?, label: String?) = describe(view, role, label, null)

        @JvmStatic
        fun setImageDescription(view: View?, role: String?, label: String?) = describe(view, role, label, null)

        @JvmStatic
        fun setLabelAndRole(view: View?, label: String?, role: String?) = describe(view, role, label, null)

        @JvmStatic
        fun setLabeledRole(view: View?, label: String?, role: String?) = describe(view, role, label, null)

        @JvmStatic
        fun setContentDescription(view: View?, label: String?, role: String?) = describe(view, role, label, null)

        /** A field: its label is read as its hint, so that what is typed is still read. */
        @JvmStatic
        fun setEditTextDescription(view: EditText?, label: String?, role: String?) = describe(view, role, null, label)

        @JvmStatic
        fun setEditTextAccessibility(view: EditText?, label: String?) = describe(view, null, null, label)

        /** The show-password box: its label says what a tap does, hide while the password shows, show while not. */
        @JvmStatic
        fun setCheckBoxAccessibility(box: CheckBox?, hideLabel: String?, showLabel: String?, role: String?) {
            if (box == null) return
            ViewCompat.setAccessibilityDelegate(box, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = if (box.isChecked) hideLabel else showLabel
                    info.roleDescription = role
                }
            })
        }

        /** Each tab is read with its place: "Trending, tab 1 of 3". */
        @JvmStatic
        fun setTabAccessibility(tabs: TabLayout?) {
            if (tabs == null) return
            for (i in 0 until tabs.tabCount) {
                val tab = tabs.getTabAt(i) ?: continue
                tab.contentDescription = "${tab.text ?: ""}, tab ${i + 1} of ${tabs.tabCount}"
            }
        }

        @JvmStatic
        fun setTabDescriptions(tabs: TabLayout?) = setTabAccessibility(tabs)

        private fun describe(view: View?, role: String?, label: String?, hint: String?) {
            if (view == null) return
            if (label != null) view.contentDescription = label
            ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (role != null) info.roleDescription = role
                    if (hint != null) info.hintText = hint
                }
            })
        }
    }
}

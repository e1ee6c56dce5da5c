/*
 * Implements Window.Callback with no behaviour at all: each method returning Boolean answers
 * false, each returning a nullable object answers null, and each returning Unit has an empty body.
 * No fields are kept, so no call changes what a later call returns, and the methods need no
 * particular order.
 */
package app.window

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

public class EmptyWindowCallback : Window.Callback {
  public override fun onSearchRequested(): Boolean {
    return false
  }

  /**
   * Returning null supplies no ActionMode for the given callback, and the two-argument overload
   * below does the same for any type.
   */
  public override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
    return null
  }

  public override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
    return false
  }

  public override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int):
      ActionMode? {
    return null
  }

  public override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
    return false
  }

  /**
   * A false result reports the key event as not handled, so a dispatcher that checks the result
   * may pass it on elsewhere.
   */
  public override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
    return false
  }

  public override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
    return false
  }

  public override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
    return false
  }

  public override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    return false
  }

  public override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
    return false
  }

  public override fun onActionModeFinished(mode: ActionMode?) {
  }

  public override fun onActionModeStarted(mode: ActionMode?) {
  }

  public override fun onAttachedToWindow() {
  }

  public override fun onContentChanged() {
  }

  /**
   * Returning false declines to create a panel menu for any featureId; onPreparePanel and
   * onMenuOpened likewise answer false below.
   */
  public override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
    return false
  }

  public override fun onCreatePanelView(featureId: Int): View? {
    return null
  }

  public override fun onDetachedFromWindow() {
  }

  public override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
    return false
  }

  public override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
    return false
  }

  public override fun onPanelClosed(featureId: Int, menu: Menu) {
  }

  public override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
    return false
  }

  /**
   * Attribute and focus changes are ignored, since there is no state to update.
   */
  public override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
  }

  public override fun onWindowFocusChanged(hasFocus: Boolean) {
  }
}

/*
 * Click listener tied to one fragment, so a click on any view it is attached to opens that
 * fragment's countries screen and the view is ignored.
 */
package app.ui.actions;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
  public final InternationalCountriesModuleFragment owner;

  public ClickDelegate(InternationalCountriesModuleFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    owner.navigateToCountriesScreen();
  }
}

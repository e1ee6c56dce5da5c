/*
 * Typed handle for the view_top_collapsible_layout layout: it exposes a header row with its title
 * label and arrow image, the content container, and a title string variable. The bind and inflate
 * overloads all resolve to ViewDataBinding.bind or inflateInternal with that layout id, and use
 * DataBindingUtil's default component when the caller supplies none. getTitle returns mTitle,
 * which stays null until it is assigned. setTitle is left to a concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class CollapsibleLayoutBinding
  extends ViewDataBinding
{
  public final ImageView imageArrow;
  public final TextView labelTitle;
  protected String mTitle;
  public final LinearLayout viewContent;
  public final LinearLayout viewHeader;
  
  /**
   * Only the four views are stored here. The constructor does not touch mTitle, so it starts out
   * null.
   */
  public CollapsibleLayoutBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageArrow, TextView labelTitle, LinearLayout viewContent, LinearLayout viewHeader)
  {
    super(bindingComponent, view, localFieldCount);
    this.imageArrow = imageArrow;
    this.labelTitle = labelTitle;
    this.viewContent = viewContent;
    this.viewHeader = viewHeader;
  }
  
  public static CollapsibleLayoutBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CollapsibleLayoutBinding bind(View view, Object bindingComponent)
  {
    return (CollapsibleLayoutBinding)bind(bindingComponent, view, R.LayoutIds.view_top_collapsible_layout);
  }
  
  public static CollapsibleLayoutBinding inflate(LayoutInflater layoutInflater)
  {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static CollapsibleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent)
  {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CollapsibleLayoutBinding inflate(LayoutInflater layoutInflater, Object bindingComponent)
  {
    // A null parent with attachToParent false inflates a detached tree, so the caller decides
    // where the root view goes and which layout parameters it gets.
    return (CollapsibleLayoutBinding)inflateInternal(layoutInflater, R.LayoutIds.view_top_collapsible_layout, null, false, bindingComponent);
  }
  
  @Deprecated
  public static CollapsibleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent)
  {
    return (CollapsibleLayoutBinding)inflateInternal(layoutInflater, R.LayoutIds.view_top_collapsible_layout, viewGroup, attachToParent, bindingComponent);
  }
  
  public String getTitle()
  {
    return mTitle;
  }
  
  public abstract void setTitle(String title);
}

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

/**
 * Binding for R.LayoutIds.view_top_collapsible_layout. It has a header row with a title label and
 * an arrow, plus a content container, and the subclass implements setTitle.
 */
public abstract class CollapsibleLayoutBinding
  extends ViewDataBinding
{
  public final ImageView imageArrow;
  public final TextView labelTitle;
  protected String mTitle;
  public final LinearLayout viewContent;
  public final LinearLayout viewHeader;
  
  /**
   * Assignment follows parameter order: arrow, title label, content, then header. Passing the two
   * LinearLayouts in reverse swaps content and header.
   */
  public CollapsibleLayoutBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, TextView paramTextView, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2)
  {
    super(paramObject, paramView, paramInt);
    imageArrow = paramImageView;
    labelTitle = paramTextView;
    viewContent = paramLinearLayout1;
    viewHeader = paramLinearLayout2;
  }
  
  public static CollapsibleLayoutBinding bind(View paramView)
  {
    boolean bool = true;
    if (!bool) {}
    return bind(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CollapsibleLayoutBinding bind(View paramView, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    return (CollapsibleLayoutBinding)bind(paramObject, paramView, R.LayoutIds.view_top_collapsible_layout);
  }
  
  public static CollapsibleLayoutBinding inflate(LayoutInflater paramLayoutInflater)
  {
    boolean bool = true;
    if (!bool) {}
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * When attach is true the inflated root is added to the parent. When it is false the parent only
   * supplies layout params.
   */
  public static CollapsibleLayoutBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean)
  {
    boolean bool = true;
    if (!bool) {}
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static CollapsibleLayoutBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    // There is no parent, so the root is never attached.
    return (CollapsibleLayoutBinding)inflateInternal(paramLayoutInflater, R.LayoutIds.view_top_collapsible_layout, null, false, paramObject);
  }
  
  @Deprecated
  public static CollapsibleLayoutBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject)
  {
    boolean bool = true;
    if (!bool) {}
    return (CollapsibleLayoutBinding)inflateInternal(paramLayoutInflater, R.LayoutIds.view_top_collapsible_layout, paramViewGroup, paramBoolean, paramObject);
  }
  
  /**
   * Null until setTitle has stored a title.
   */
  public String getTitle()
  {
    boolean bool = true;
    if (!bool) {}
    return mTitle;
  }
  
  public abstract void setTitle(String paramString);
}

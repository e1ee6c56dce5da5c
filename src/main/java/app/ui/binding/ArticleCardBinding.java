/*
 * Defines the abstract data-binding type for the article card layout. It holds the card's two
 * guidelines, product image, container and title views, plus the bound ContentCardState. Every
 * inflate and bind overload ends in the base class's inflateInternal or bind with the
 * module_card_article layout id, and the shorter overloads first fill in DataBindingUtil's default
 * component. Subclasses receive the views through the constructor and must implement
 * setController. getController reads mController back and returns null until something assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.location.ContentCardState;

public abstract class ArticleCardBinding extends ViewDataBinding {

    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final ImageView imageProduct;
    public final ConstraintLayout layoutArticle;
    public final TextView textTitle;

    // Bound models
    protected ContentCardState mController;


    // Inflaters
    public static ArticleCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Delegates to the four-argument form so the layout id is supplied in one place only.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ArticleCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent, Object bindingComponent) {
        return inflateInternal(inflater, R.LayoutIds.module_card_article, parent, attachToParent, bindingComponent);
    }

    public static ArticleCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ArticleCardBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent there is nothing to attach to, so the card is inflated detached: null
        // parent and attachToParent false.
        return inflateInternal(inflater, R.LayoutIds.module_card_article, null, false, bindingComponent);
    }

    // Binders
    public static ArticleCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ArticleCardBinding bind(View view, Object bindingComponent) {
        // The layout id selects which generated binding class wraps the already inflated view.
        return bind(bindingComponent, view, R.LayoutIds.module_card_article);
    }

    // Constructor
    public ArticleCardBinding(Object bindingComponent, View root, int localFieldCount,
                              Guideline guidelineLeft, Guideline guidelineRight,
                              ImageView imageProduct, ConstraintLayout layoutArticle,
                              TextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.imageProduct = imageProduct;
        this.layoutArticle = layoutArticle;
        this.textTitle = textTitle;
    }

    // View model access
    public ContentCardState getController() {
        return mController;
    }
    public abstract void setController(ContentCardState controller);
}

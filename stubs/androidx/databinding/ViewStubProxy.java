// Stand-in for androidx.databinding:databinding-runtime's ViewStubProxy, which no registry serves here.
// Holds a ViewStub of a data-bound layout; when the stub inflates, the inflated layout gets its binding and the
// containing binding rebinds, so that it binds the new one too.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewStub mViewStub;
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;
    private ViewStub.OnInflateListener mOnInflateListener;

    public ViewStubProxy(ViewStub viewStub) {
        mViewStub = viewStub;
        mViewStub.setOnInflateListener(this::onInflate);
    }

    private void onInflate(ViewStub stub, View inflated) {
        mViewDataBinding = DataBindingUtil.bind((DataBindingComponent) mContainingBinding.mBindingComponent, inflated,
                stub.getLayoutResource());
        mViewStub = null;
        if (mOnInflateListener != null) {
            mOnInflateListener.onInflate(stub, inflated);
            mOnInflateListener = null;
        }
        mContainingBinding.invalidateAll();
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** Whether the stub has inflated its layout. */
    public boolean isInflated() {
        return mViewStub == null;
    }

    /** The stub, or null once it has inflated. */
    public ViewStub getViewStub() {
        return mViewStub;
    }

    /** The inflated layout's binding, or null before the stub inflates. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }

    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (mViewStub != null) {
            mOnInflateListener = listener;
        }
    }
}

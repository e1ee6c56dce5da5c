/*
 * Keeps a write-review form in sync both ways with a WriteReviewViewModel. The form has four text
 * fields with error layouts, a rating bar, a post button, a review counter and a no-rating alert.
 * InverseBindingListeners push typed text into each ValidatedField's MutableStateFlow. Emissions
 * from the observed flows come in through onFieldChange, which sets bits in mDirtyFlags.
 * executeBindings takes those bits under the lock, re-reads and re-registers only the flows whose
 * bits are set, and writes the results into the views. setViewModel and invalidateAll set bits
 * that every view-model-dependent block tests, so either one rebuilds the whole form.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.R;
import app.support.ViewBinder;
import app.ui.location.ValidatedField;
import ui.review.WriteReviewViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class ReviewFormBinding extends ContentWriteReviewBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that carry an id but no binding expression; each id maps to its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // text_title and text_score take slots 13 and 14, the last two of the 15 slots passed to
        // mapBindings, and reach the superclass as its final two view arguments.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 13);
        sViewsWithIds.put(R.id.text_score, 14);
    }

    /**
     * Reverse binding for the email field: it reads the current text of editEmail and stores it in
     * the view model's email text flow. Every link in the chain (view model, field, flow) is
     * null-checked, so typing before a view model is set, or into a field with no flow, is
     * dropped. Writing the flow notifies the registration under local id 5, which sets bit 0x20;
     * the next pass then writes the same text back to editEmail.
     */
    private InverseBindingListener editEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(editEmail);

            ValidatedField email = null;
            WriteReviewViewModel vmWriteReviewViewModel = mViewModel;
            // vm != null
            if (vmWriteReviewViewModel != null) {
                email = vmWriteReviewViewModel.getEmail();

                if (email != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> emailTextGetEmail = email.getText();
                    if (emailTextGetEmail != null) {
                        emailTextGetEmail.setValue(((java.lang.String) androidTextString));
                    }
                }
            }
        }
    };
    /**
     * Same reverse path as the email listener, this time from editName into the name field's text
     * flow, which is observed under local id 9 (bit 0x200).
     */
    private InverseBindingListener editNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(editName);

            ValidatedField name = null;
            WriteReviewViewModel vmWriteReviewViewModel = mViewModel;
            // vm != null
            if (vmWriteReviewViewModel != null) {
                name = vmWriteReviewViewModel.getName();

                if (name != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> nameTextGetName = name.getText();
                    if (nameTextGetName != null) {
                        nameTextGetName.setValue(((java.lang.String) androidTextString));
                    }
                }
            }
        }
    };
    /**
     * Same reverse path for editReview; its flow is observed under local id 7 (bit 0x80), which
     * also refreshes the character counter in mboundView9.
     */
    private InverseBindingListener editReviewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(editReview);

            ValidatedField reviewText1 = null;
            WriteReviewViewModel vmWriteReviewViewModel = mViewModel;
            // vm != null
            if (vmWriteReviewViewModel != null) {
                reviewText1 = vmWriteReviewViewModel.getReviewText();

                if (reviewText1 != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> reviewTextTextGetReviewText = reviewText1.getText();
                    if (reviewTextTextGetReviewText != null) {
                        reviewTextTextGetReviewText.setValue(((java.lang.String) androidTextString));
                    }
                }
            }
        }
    };
    /**
     * Same reverse path from editTitle into the title field's text flow, which is observed under
     * local id 8 (bit 0x100).
     */
    private InverseBindingListener editTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String androidTextString = TextViewBindingAdapter.getTextString(editTitle);

            ValidatedField title = null;
            WriteReviewViewModel vmWriteReviewViewModel = mViewModel;
            // vm != null
            if (vmWriteReviewViewModel != null) {
                title = vmWriteReviewViewModel.getTitle();

                if (title != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> titleTextGetTitle = title.getText();
                    if (titleTextGetTitle != null) {
                        titleTextGetTitle.setValue(((java.lang.String) androidTextString));
                    }
                }
            }
        }
    };

    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView0;
    /**
     * The counter under the review field; executeBindings fills it from the review text's length
     * and a maximum read from resources.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Holds the pending-change bits, guarded by synchronized(this). Bits 0x1 to 0x200 are 1 <<
     * localFieldId for the ten observed flows, 0x400 is the view model and 0x800 is a full
     * refresh. The starting value -1L marks everything until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public ReviewFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 15 views under root once and hands the resulting array to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ReviewFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observed local field ids, which matches cases 0 to 9 in
        // onFieldChange. Each array slot is cast to the widget type the superclass expects.
        super(bindingComponent, root, 10
                , (android.widget.Button) bindings[12]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
        );
        // initialize components
        this.buttonPostReview.setTag(null);
        this.editEmail.setTag(null);
        this.editName.setTag(null);
        this.editReview.setTag(null);
        this.editTitle.setTag(null);
        this.mboundView0 = (com.google.android.flexbox.FlexboxLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rbScore.setTag(null);
        this.textLayoutEmail.setTag(null);
        this.textLayoutName.setTag(null);
        this.textLayoutReview.setTag(null);
        this.textLayoutTitle.setTag(null);
        this.textNoRatingAlert.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Starts with only the full-refresh bit set, so the first executeBindings fills every view
        // and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is 0x800, the full-refresh bit. It replaces the flags instead of ORing into
            // them, because every view-writing mask in executeBindings already includes 0x800.
            mDirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, even a lone view-model or full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell the variable was not applied here.
        if (BR.viewModel == variableId) {
            setViewModel((WriteReviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WriteReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every view-model-dependent mask in executeBindings. The next
            // pass therefore re-reads all flows from the new view model and re-registers on them.
            // With a null view model every flow resolves to null and its registration is dropped.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass instead of running executeBindings now, so several setter calls made
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the slots used in updateStateFlowRegistration, and each handler sets
        // bit 1 << localFieldId. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onEmailErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onReviewErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onScoreChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 3 :
                return onAllFieldsValidChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onNameErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onEmailTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 6 :
                return onTitleErrorChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 7 :
                return onReviewTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 8 :
                return onTitleTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onNameTextChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below acts only when fieldId is BR._all. It then ORs in its own bit under the
     * lock and returns true so a rebind is requested; any other fieldId leaves the flags alone and
     * returns false.
     */
    private boolean onScoreChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> Score, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x4 drives the rating bar directly and, through mask 0xc0c, the post
                    // button and the no-rating alert.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onAllFieldsValidChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> AllFieldsValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> EmailText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> TitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onReviewTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ReviewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onReviewErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> ReviewText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameTextChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> NameText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameErrorChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. A change that arrives during
            // this pass sets fresh bits for a later pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WriteReviewViewModel vmWriteReviewViewModel = mViewModel;
        boolean allFieldsValidValue;
        String reviewCounterText;
        String nameText;
        String reviewErrorMessage;
        String reviewText;
        String emailErrorMessage;
        Integer scoreValue;
        String emailText;
        String titleText;
        String titleErrorMessage;
        String nameErrorMessage;
        MutableStateFlow<Integer> score;
        int scoreUnboxed;

        // 0xfff covers all twelve source bits; when none are set, every value falls to its default
        // in the final else.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc04 is the score (0x4), view model (0x400) or full-refresh (0x800) bit. The score
            // flow is re-registered under id 2 so later emissions set bit 0x4 again.
            if ((dirtyFlags & 0xc04L) != 0) {
                if (vmWriteReviewViewModel != null) {
                    score = vmWriteReviewViewModel.getScore();
                } else {
                    score = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, score);
                if (score != null) {
                    scoreValue = score.getValue();
                } else {
                    scoreValue = null;
                }
                // safeUnbox turns a null score into 0, so a missing view model or flow shows an
                // empty rating.
                scoreUnboxed = ViewDataBinding.safeUnbox(scoreValue);
            } else {
                scoreUnboxed = 0;
                score = null;
                scoreValue = null;
            }

            // 0xc0c adds the score bit to the validity mask because the button and the alert
            // depend on both. For example, a change to the score alone (0x4) still recomputes
            // them.
            long allFieldsValidFlags = dirtyFlags & 0xc0cL;
            if (allFieldsValidFlags != 0) {
                StateFlow<Boolean> allFieldsValid;
                if (vmWriteReviewViewModel != null) {
                    allFieldsValid = vmWriteReviewViewModel.isAllFieldValid();
                } else {
                    allFieldsValid = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, allFieldsValid);
                // A null flow or a null value counts as not valid.
                allFieldsValidValue = ViewDataBinding.safeUnbox(allFieldsValid != null ? allFieldsValid.getValue() : null);
                if (allFieldsValidFlags != 0) {
                    // the extra bits select which score-dependent values are computed below
                    if (allFieldsValidValue) {
                        // When valid, bits 0x20000 and 0x8000 tell the later block to derive the
                        // post-enabled state and the alert from the score.
                        dirtyFlags |= 0x28000L;
                    } else {
                        // When invalid, 0x10000 and 0x4000 are set instead; the later block reads
                        // neither, so the button and the alert both end up off.
                        dirtyFlags |= 0x14000L;
                    }
                }
            } else {
                allFieldsValidValue = false;
            }

            // 0xc21 combines the email error bit (0x1) and the email text bit (0x20) with the
            // view-model and refresh bits. The field is fetched once and shared by both inner
            // blocks.
            if ((dirtyFlags & 0xc21L) != 0) {
                ValidatedField email;
                if (vmWriteReviewViewModel != null) {
                    email = vmWriteReviewViewModel.getEmail();
                } else {
                    email = null;
                }

                // The error flow is observed under id 0; a null field or flow gives a null
                // message.
                if ((dirtyFlags & 0xc01L) != 0) {
                    StateFlow<String> emailError;
                    if (email != null) {
                        emailError = email.getErrorMessage();
                    } else {
                        emailError = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, emailError);
                    if (emailError != null) {
                        emailErrorMessage = emailError.getValue();
                    } else {
                        emailErrorMessage = null;
                    }
                } else {
                    emailErrorMessage = null;
                }

                // The text flow is observed under id 5. It is the same flow that
                // editEmailandroidTextAttrChanged writes.
                if ((dirtyFlags & 0xc20L) != 0) {
                    MutableStateFlow<String> emailTextFlow;
                    if (email != null) {
                        emailTextFlow = email.getText();
                    } else {
                        emailTextFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 5, emailTextFlow);
                    if (emailTextFlow != null) {
                        emailText = emailTextFlow.getValue();
                    } else {
                        emailText = null;
                    }
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
                emailErrorMessage = null;
            }

            // Title follows the email pattern: its error is observed under id 6 (0x40) and its
            // text under id 8 (0x100), hence mask 0xd40.
            if ((dirtyFlags & 0xd40L) != 0) {
                ValidatedField title;
                if (vmWriteReviewViewModel != null) {
                    title = vmWriteReviewViewModel.getTitle();
                } else {
                    title = null;
                }

                if ((dirtyFlags & 0xc40L) != 0) {
                    StateFlow<String> titleError;
                    if (title != null) {
                        titleError = title.getErrorMessage();
                    } else {
                        titleError = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 6, titleError);
                    if (titleError != null) {
                        titleErrorMessage = titleError.getValue();
                    } else {
                        titleErrorMessage = null;
                    }
                } else {
                    titleErrorMessage = null;
                }

                if ((dirtyFlags & 0xd00L) != 0) {
                    MutableStateFlow<String> titleTextFlow;
                    if (title != null) {
                        titleTextFlow = title.getText();
                    } else {
                        titleTextFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 8, titleTextFlow);
                    if (titleTextFlow != null) {
                        titleText = titleTextFlow.getValue();
                    } else {
                        titleText = null;
                    }
                } else {
                    titleText = null;
                }
            } else {
                titleErrorMessage = null;
                titleText = null;
            }

            // Review follows the same pattern: its error is observed under id 1 (0x2) and its text
            // under id 7 (0x80), hence mask 0xc82.
            if ((dirtyFlags & 0xc82L) != 0) {
                ValidatedField reviewText1;
                if (vmWriteReviewViewModel != null) {
                    reviewText1 = vmWriteReviewViewModel.getReviewText();
                } else {
                    reviewText1 = null;
                }

                if ((dirtyFlags & 0xc02L) != 0) {
                    StateFlow<String> reviewError;
                    if (reviewText1 != null) {
                        reviewError = reviewText1.getErrorMessage();
                    } else {
                        reviewError = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, reviewError);
                    if (reviewError != null) {
                        reviewErrorMessage = reviewError.getValue();
                    } else {
                        reviewErrorMessage = null;
                    }
                } else {
                    reviewErrorMessage = null;
                }

                if ((dirtyFlags & 0xc80L) != 0) {
                    MutableStateFlow<String> reviewTextFlow;
                    if (reviewText1 != null) {
                        reviewTextFlow = reviewText1.getText();
                    } else {
                        reviewTextFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 7, reviewTextFlow);
                    if (reviewTextFlow != null) {
                        reviewText = reviewTextFlow.getValue();
                    } else {
                        reviewText = null;
                    }
                    // The counter uses the current length, or 0 when the text is null, together
                    // with the maximum from resources. For example, 42 typed characters give the
                    // template filled with 42 and the configured maximum.
                    int reviewTextLength = reviewText != null ? reviewText.length() : 0;
                    Resources resources = mboundView9.getResources();
                    // The counter is computed in the same block as the review text, so both views
                    // update together under mask 0xc80.
                    reviewCounterText = resources.getString(R.string.template_dialog_gift_message_counter, reviewTextLength
                    , mboundView9.getResources().getInteger(R.integer.max_length_review_text));
                } else {
                    reviewCounterText = null;
                    reviewText = null;
                }
            } else {
                reviewCounterText = null;
                reviewText = null;
                reviewErrorMessage = null;
            }

            // Name follows the same pattern: its error is observed under id 4 (0x10) and its text
            // under id 9 (0x200), hence mask 0xe10.
            if ((dirtyFlags & 0xe10L) != 0) {
                ValidatedField name;
                if (vmWriteReviewViewModel != null) {
                    name = vmWriteReviewViewModel.getName();
                } else {
                    name = null;
                }

                if ((dirtyFlags & 0xc10L) != 0) {
                    StateFlow<String> nameError;
                    if (name != null) {
                        nameError = name.getErrorMessage();
                    } else {
                        nameError = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, nameError);
                    if (nameError != null) {
                        nameErrorMessage = nameError.getValue();
                    } else {
                        nameErrorMessage = null;
                    }
                } else {
                    nameErrorMessage = null;
                }

                if ((dirtyFlags & 0xe00L) != 0) {
                    MutableStateFlow<String> nameTextFlow;
                    if (name != null) {
                        nameTextFlow = name.getText();
                    } else {
                        nameTextFlow = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 9, nameTextFlow);
                    if (nameTextFlow != null) {
                        nameText = nameTextFlow.getValue();
                    } else {
                        nameText = null;
                    }
                } else {
                    nameText = null;
                }
            } else {
                nameText = null;
                nameErrorMessage = null;
            }
        } else {
            reviewCounterText = null;
            nameText = null;
            score = null;
            nameErrorMessage = null;
            titleErrorMessage = null;
            titleText = null;
            emailText = null;
            scoreValue = null;
            emailErrorMessage = null;
            reviewText = null;
            reviewErrorMessage = null;
            scoreUnboxed = 0;
            allFieldsValidValue = false;
        }

        boolean postEnabled;
        int showNoRatingAlert;
        // This block runs only when the validity block set the valid bits. The score is fetched
        // again because the first block skips it when only the validity bit (0x8) changed, which
        // leaves score and scoreValue null.
        if ((dirtyFlags & 0x28000L) != 0) {
            if (vmWriteReviewViewModel != null) {
                score = vmWriteReviewViewModel.getScore();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, score);
            // For example, a valid form with score 3 gives postEnabled true and an alert flag of
            // 0. A valid form with score 0 gives postEnabled false and an alert flag of 1.
            scoreUnboxed = ViewDataBinding.safeUnbox(score != null ? score.getValue() : scoreValue);
            postEnabled = (dirtyFlags & 0x20000L) != 0 && scoreUnboxed > 0;
            if ((dirtyFlags & 0x8000L) != 0) {
                if (scoreUnboxed <= 0) {
                    showNoRatingAlert = 1;
                } else {
                    showNoRatingAlert = 0;
                }
            } else {
                showNoRatingAlert = 0;
            }
        } else {
            postEnabled = false;
            showNoRatingAlert = 0;
        }

        // This is the same 0xc0c mask as before, so this branch runs exactly when
        // allFieldsValidValue was read from the flow and not defaulted.
        long allFieldsValidFlags = dirtyFlags & 0xc0cL;
        int noRatingAlertVisibility;
        if (allFieldsValidFlags != 0) {
            // An invalid form forces both results off, whatever the score.
            if (!allFieldsValidValue) {
                showNoRatingAlert = 0;
            }
            if (!allFieldsValidValue) {
                postEnabled = false;
            }
            if (allFieldsValidFlags != 0) {
                dirtyFlags |= showNoRatingAlert != 0 ? 0x2000L : 0x1000L;
            }
            // INVISIBLE, unlike GONE, keeps the alert's space in the layout, so the form does not
            // shift when the alert appears.
            noRatingAlertVisibility = showNoRatingAlert != 0 ? View.VISIBLE : View.INVISIBLE;
        } else {
            postEnabled = false;
            noRatingAlertVisibility = 0;
        }

        // The button and the alert are written only when the score, validity, view model or
        // refresh bits changed.
        if ((dirtyFlags & 0xc0cL) != 0) {
            this.buttonPostReview.setEnabled(postEnabled);
            this.textNoRatingAlert.setVisibility(noRatingAlertVisibility);
        }
        // This write completes the two-way loop with editEmailandroidTextAttrChanged. An edit sets
        // bit 0x20, and this line then writes the flow's value back into the field.
        if ((dirtyFlags & 0xc20L) != 0) {
            TextViewBindingAdapter.setText(this.editEmail, emailText);
        }
        // Text watchers are installed only on a full refresh (0x800), not when the view model
        // changes. The listeners read mViewModel at each change, so they always follow whichever
        // view model is current.
        if ((dirtyFlags & 0x800L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editEmail, (TextViewBindingAdapter.BeforeTextChanged)null
                ,(TextViewBindingAdapter.OnTextChanged)null
                ,(TextViewBindingAdapter.AfterTextChanged)null
                ,(androidx.databinding.InverseBindingListener) editEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editName, (TextViewBindingAdapter.BeforeTextChanged)null
                ,(TextViewBindingAdapter.OnTextChanged)null
                ,(TextViewBindingAdapter.AfterTextChanged)null
                ,(androidx.databinding.InverseBindingListener) editNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editReview, (TextViewBindingAdapter.BeforeTextChanged)null
                ,(TextViewBindingAdapter.OnTextChanged)null
                ,(TextViewBindingAdapter.AfterTextChanged)null
                ,(androidx.databinding.InverseBindingListener) editReviewandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.editTitle, (TextViewBindingAdapter.BeforeTextChanged)null
                ,(TextViewBindingAdapter.OnTextChanged)null
                ,(TextViewBindingAdapter.AfterTextChanged)null
                ,(androidx.databinding.InverseBindingListener) editTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.editName, nameText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.editReview, reviewText);
            TextViewBindingAdapter.setText(this.mboundView9, reviewCounterText);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.editTitle, titleText);
        }
        // The rating bar takes the unboxed score, which is 0 when the score is absent.
        if ((dirtyFlags & 0xc04L) != 0) {
            RatingBarBindingAdapter.setRating(this.rbScore, scoreUnboxed);
        }
        // Each error layout is updated only when its own error bit, or the view-model or refresh
        // bit, is set.
        if ((dirtyFlags & 0xc01L) != 0) {
            com.google.android.material.textfield.TextInputLayout textInputLayoutEmail = this.textLayoutEmail;
            ViewBinder.setError(textInputLayoutEmail, emailErrorMessage);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            com.google.android.material.textfield.TextInputLayout textInputLayoutName = this.textLayoutName;
            ViewBinder.setError(textInputLayoutName, nameErrorMessage);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            com.google.android.material.textfield.TextInputLayout textInputLayoutReview = this.textLayoutReview;
            ViewBinder.setError(textInputLayoutReview, reviewErrorMessage);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            com.google.android.material.textfield.TextInputLayout textInputLayoutTitle = this.textLayoutTitle;
            ViewBinder.setError(textInputLayoutTitle, titleErrorMessage);
        }
    }
}

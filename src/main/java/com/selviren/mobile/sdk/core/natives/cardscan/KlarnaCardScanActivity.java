/*
 * Runs the card-scan screen on top of ScanActivityImpl and restyles the inherited layout. onCreate
 * builds an event tracker from the session_id extra, and the overrides f and o then move the
 * on-screen hint from hold to scanning to success. Hint and dialog texts come from a configuration
 * text item, fall back to an app string resource, and have placeholder keys replaced by arguments.
 * After o is called, the success state stays up for successDelay ms, and then the card number,
 * month and year go back to the caller with RESULT_OK; a refused permission ends with result code
 * 51000 instead. The view-building and text methods catch Throwable and report it through the
 * tracker instead of crashing.
 */
package com.selviren.mobile.sdk.core.natives.cardscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.getbouncer.cardscan.base.R;
import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.getbouncer.cardscan.base.n;
import com.getbouncer.cardscan.base.q;
import com.selviren.mobile.sdk.b.d.e_2;
import com.selviren.mobile.sdk.b.d.g.a.a_2;
import com.selviren.mobile.sdk.b.d.g.a.a_4;
import com.selviren.mobile.sdk.b.i.b_2;
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;

import java.util.ArrayList;

public class KlarnaCardScanActivity extends ScanActivityImpl {

    /**
     * Created in onCreate. trackError calls it without a null check, so it must exist before the
     * first caught error.
     */
    private e_2 eventTracker;

    /**
     * Milliseconds the success state stays visible before the callback posted in o returns the
     * card details.
     */
    private final int successDelay = 700;

    /**
     * Resolves display text for textKey. It tries the config text item's localization value first,
     * then an app string resource of the same name, and returns null when both are missing or
     * empty. It then replaces placeholder keys from getPlaceholders with the given arguments, in
     * order.
     */
    private String getLocalizedText(String textKey, String... placeholders) {
        try {

            String value = null;
            // A null text item, or an item with no value, falls through to the resource lookup
            // below.
            TextItem textItem = com.selviren.mobile.sdk.b.h.a.c.a.a.U(null).t().readTextObject(textKey);

            if (textItem != null) {
                value = textItem.readLocalizationValue(com.selviren.mobile.sdk.b.m.e_2.a(this));
            }

            if (value == null || value.isEmpty()) {
                try {
                    // getIdentifier gives 0 for an unknown name, and getString(0) then throws.
                    // That is swallowed, so value stays null and the method returns null.
                    value = getString(getResources().getIdentifier(textKey, "string", getPackageName()));
                } catch (Throwable err) {
                    // Do nothing
                }

                if (value == null || value.isEmpty()) {
                    return null;
                }
            }

            // Keys pair with the arguments by index. With keys [BRAND], value "BRAND detected" and
            // argument "Card", the result is "Card detected". Keys go to replaceAll, so they are
            // read as regular expressions.
            ArrayList<String> placeholderKeys = getPlaceholders(textKey);
            // Substitution runs only when both keys and arguments exist, so calls without
            // arguments return the text unchanged.
            if (placeholderKeys != null && placeholderKeys.size() > 0 && placeholders != null && placeholders.length > 0) {
                for (int i = 0; i < placeholders.length; i++) {
                    value = value.replaceAll(placeholderKeys.get(i), placeholders[i]);
                }
            }
            return value;
        } catch (Throwable err) {
            String message = "Error getting the text value in card scanning. Error: " + err.getMessage();
            // All six catch blocks in this class report under the same event name,
            // failedToSetupCardScanningView; only the message text tells them apart.
            trackError(a_4.b(null, "failedToSetupCardScanningView", message));
            b_2.b(this, message);

            // A failure anywhere in the lookup yields null, so callers set null text instead of
            // crashing.
            return null;
        }
    }

    /**
     * Text keys for the three hint states and the permission dialog; each is resolved through
     * getLocalizedText.
     */
    private String holdKey = "paymentView.card.instructions.hold";
    private String scanningKey = "paymentView.card.instructions.scanning";
    private String successKey = "paymentView.card.instructions.success";

    private String accessTitleKey = "paymentView.card.access.title";
    private String accessDescriptionKey = "paymentView.card.access.description";
    private String accessActionKey = "paymentView.card.access.action";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            // Only the first grant result is checked, for any request code. An empty array throws
            // into the catch below.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                J = true;
            } else {
                B = true;

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getLocalizedText(accessDescriptionKey))
                        .setTitle(getLocalizedText(accessTitleKey));
                builder.setPositiveButton(getLocalizedText(accessActionKey), (dialog, id) -> {
                    finishAfterPermissionDenied(dialog, id);
                });

                final AlertDialog dialog = builder.create();
                // The dialog can't be cancelled or dismissed by an outside touch, so its one
                // button, which calls finishAfterPermissionDenied, is the only way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        } catch (Throwable err) {
            String message = "Error processing the camera permission result in card scanning. Error: " + err.getMessage();
            trackError(a_4.b(null, "failedToSetupCardScanningView", message));
            b_2.b(this, message);
        }
    }

    private void finishAfterPermissionDenied(DialogInterface dialog, int which) {
        // 51000 is the result code that KlarnaCardScanStartActivity maps to the
        // permission-rejected event.
        setResult(51000);
        finish();
    }

    private void trackError(a_2 errorEvent) {
        eventTracker.a(errorEvent);
    }

    /**
     * Looks up the same text item as getLocalizedText and returns its placeholder keys. It returns
     * null when the item is absent or the lookup throws.
     */
    private ArrayList<String> getPlaceholders(String textKey) {
        try {

            TextItem textItem = com.selviren.mobile.sdk.b.h.a.c.a.a.U(null).t().readTextObject(textKey);

            if (textItem != null) {
                return textItem.getPlaceholders();
            }
            return null;
        } catch (Throwable err) {
            String message = "Error reading the text placeholder from config file in card scanning. Error: " + err.getMessage();
            trackError(a_4.b(null, "failedToSetupCardScanningView", message));
            b_2.b(this, message);

            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String sessionId = this.getIntent().getStringExtra("session_id");
        // The tracker is built before setupCardScanView because every caught error in the view
        // code goes through trackError.
        eventTracker = new e_2(null, com.selviren.mobile.sdk.b.d.a.d.c(null, sessionId));
        setupCardScanView();
    }

    /**
     * Switches the hint to the scanning state; showScanningState ignores repeat calls.
     */
    @Override
    protected void f(long scanId) {
        showScanningState();
    }

    /**
     * Records which hint is showing, so the show methods can skip repeat calls instead of stacking
     * extra images into the layout.
     */
    private enum ScanState {
        HOLD,
        SCANNING,
        SUCCESS
    }

    private ScanState currentState = ScanState.HOLD;
    /**
     * Id of the animated image added by showScanningState. It stays -1 (View.NO_ID) until then, so
     * showSuccessState's lookup finds no view.
     */
    private int scanningViewId = -1;


    /**
     * These extra names must match what KlarnaCardScanStartActivity.parseCardResult reads.
     * finish() delivers the intent to that activity's onActivityResult with RESULT_OK.
     */
    private void returnCardDetails(String cardNumber, String month, String year) {
        Intent intent = new Intent();
        intent.putExtra("cardNumber", cardNumber);
        intent.putExtra("expiryMonth", month);
        intent.putExtra("expiryYear", year);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showSuccessState(String cardNumber) {
        try {

            // This guard stops repeat calls from adding another brand image.
            if (currentState == ScanState.SUCCESS) {
                return;
            }

            currentState = ScanState.SUCCESS;

            // Stops and hides the scanning spinner. The null check covers reaching success without
            // a scanning state.
            ImageView scanningView = findViewById(scanningViewId);
            if (scanningView != null) {
                Drawable drawable = scanningView.getDrawable();

                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }

                scanningView.setVisibility(View.GONE);
            }

            View closeButton = findViewById(R.id.closeButton);
            ConstraintLayout constraintLayout = (ConstraintLayout) closeButton.getParent();

            TextView positionCardLabel = findViewById(R.id.positionCard);
            n cardBrand = q.d(cardNumber);
            // Falls back to "Card" when q.d returns n.UNKNOWN; the text fills the success string's
            // placeholder.
            String brandText = "Card";
            if (!cardBrand.equals(n.UNKNOWN)) {
                brandText = cardBrand.a();
            }
            positionCardLabel.setText(getLocalizedText(successKey, brandText));

            // WRAP_CONTENT keeps the label from stretching, so the packed chain below can center
            // the image and label together.
            positionCardLabel.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

            ConstraintSet set = new ConstraintSet();

            AppCompatImageView image = new AppCompatImageView(this);
            image.setId(View.generateViewId());

            // The image is added before cloning, so the cloned set already contains it and applyTo
            // can position it.
            constraintLayout.addView(image);
            set.clone(constraintLayout);

            // The image resource comes from q.c, applied to the same q.d result that was used for
            // the label.
            Drawable drawable = AppCompatResources.getDrawable(this, q.c(q.d(cardNumber)));
            image.setImageDrawable(drawable);

            // Chain the image and label together, then allow the chain to
            // determine the location of the label.
            set.connect(image.getId(), ConstraintSet.TOP, positionCardLabel.getId(), ConstraintSet.TOP);
            set.connect(image.getId(), ConstraintSet.BOTTOM, positionCardLabel.getId(), ConstraintSet.BOTTOM);
            set.connect(image.getId(), ConstraintSet.END, positionCardLabel.getId(), ConstraintSet.START);
            set.connect(image.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.setHorizontalChainStyle(image.getId(), ConstraintSet.CHAIN_PACKED);
            set.connect(positionCardLabel.getId(), ConstraintSet.START, image.getId(), ConstraintSet.END);
            set.applyTo(constraintLayout);
        } catch (Throwable err) {
            String message = "Error showing the successful state in card scanning. Error: " + err.getMessage();
            trackError(a_4.b(null, "failedToSetupCardScanningView", message));
            b_2.b(this, message);
        }
    }

    /**
     * Restyles the inherited layout before scanning starts. It pins the close button to the end,
     * hides the card outline, scan-card view and flashlight button, sets the hint to the hold
     * text, and replaces the shaded background with d_2.
     */
    private void setupCardScanView() {
        try {
            Button closeButton = findViewById(R.id.closeButton);
            ConstraintLayout constraintLayout = (ConstraintLayout) closeButton.getParent();

            ConstraintSet set = new ConstraintSet();
            set.clone(constraintLayout);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) closeButton.getLayoutParams();

            set.connect(closeButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0);
            // Clearing START leaves the button anchored only to the parent's end.
            set.clear(closeButton.getId(), ConstraintSet.START);
            set.applyTo(constraintLayout);

            // Margins are set after applyTo, so the values the cloned set captured don't overwrite
            // them.
            params.setMarginEnd(com.selviren.mobile.sdk.b.m.m.b_2.a(20));
            params.setMarginStart(0);
            params.setMargins(0, com.selviren.mobile.sdk.b.m.m.b_2.a(20), 0, 0);
            closeButton.setLayoutParams(params);


            View cardRectangle = findViewById(R.id.cardRectangle);
            ConstraintLayout.LayoutParams cardRectangleParams = (ConstraintLayout.LayoutParams) cardRectangle.getLayoutParams();

            cardRectangleParams.setMarginEnd(com.selviren.mobile.sdk.b.m.m.b_2.a(28));
            cardRectangleParams.setMarginStart(com.selviren.mobile.sdk.b.m.m.b_2.a(28));

            cardRectangle.setLayoutParams(cardRectangleParams);
            // INVISIBLE rather than GONE keeps the rectangle's space in the layout.
            cardRectangle.setVisibility(View.INVISIBLE);


            View scanCard = findViewById(R.id.scanCard);
            scanCard.setVisibility(View.INVISIBLE);

            // Adjust the position hint label's top margin, text size and text
            TextView positionCard = findViewById(R.id.positionCard);
            ConstraintLayout.LayoutParams positionCardParams = (ConstraintLayout.LayoutParams) positionCard.getLayoutParams();
            positionCardParams.setMargins(positionCardParams.leftMargin, com.selviren.mobile.sdk.b.m.m.b_2.a(28), positionCardParams.rightMargin, positionCardParams.bottomMargin);
            positionCard.setLayoutParams(positionCardParams);
            positionCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Starts with the hold text, which matches currentState's initial HOLD.
            positionCard.setText(getLocalizedText(holdKey));

            View flashlightButton = findViewById(R.id.flashlightButton);
            flashlightButton.setVisibility(View.GONE);

            // Replace the shadedBackground view with the custom background view
            View shadedBackground = findViewById(R.id.shadedBackground);
            // The replacement copies the old view's layout params and id, so constraints that
            // refer to that id still hold.
            d_2 darkedShadedBackground = new d_2(this, null);
            darkedShadedBackground.setLayoutParams(shadedBackground.getLayoutParams());
            darkedShadedBackground.setId(shadedBackground.getId());
            ViewGroup parent = (ViewGroup) shadedBackground.getParent();
            parent.removeView(shadedBackground);
            // addView appends the new background as the last child, which draws it above the
            // others; that is why the hint is brought to the front afterwards.
            parent.addView(darkedShadedBackground);

            // Bring position card hint to front
            positionCard = findViewById(positionCard.getId());
            positionCard.bringToFront();
        } catch (Throwable err) {
            String message = "Error setting up the card scanning view. Error: " + err.getMessage();
            trackError(a_4.b(null, "failedToSetupCardScanningView", message));
            b_2.b(this, message);
        }
    }

    private void showScanningState() {
        try {

            // Returns early only when already scanning, so repeat calls don't add another spinner
            // image.
            if (currentState == ScanState.SCANNING) {
                return;
            }

            currentState = ScanState.SCANNING;

            View closeButton = findViewById(R.id.closeButton);
            ConstraintLayout constraintLayout = (ConstraintLayout) closeButton.getParent();

            TextView positionCardLabel = findViewById(R.id.positionCard);
            positionCardLabel.setText(getLocalizedText(scanningKey));
            positionCardLabel.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;

            ConstraintSet set = new ConstraintSet();

            AppCompatImageView image = new AppCompatImageView(this);
            image.setId(View.generateViewId());
            // Stored so showSuccessState can later find, stop and hide this image.
            scanningViewId = image.getId();

            constraintLayout.addView(image);
            set.clone(constraintLayout);

            Drawable drawable = AppCompatResources.getDrawable(this, com.selviren.mobile.R.drawable.cardscanning_loading_klarna_inapp_sdk);
            image.setImageDrawable(drawable);

            // The drawable is read back from the view and started only if it is Animatable; any
            // other drawable type shows as a still image.
            drawable = image.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }

            // Chain the image and label together, then allow the chain to
            // determine the location of the label.
            set.connect(image.getId(), ConstraintSet.TOP, positionCardLabel.getId(), ConstraintSet.TOP);
            set.connect(image.getId(), ConstraintSet.BOTTOM, positionCardLabel.getId(), ConstraintSet.BOTTOM);
            set.connect(image.getId(), ConstraintSet.END, positionCardLabel.getId(), ConstraintSet.START);
            set.connect(image.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.setHorizontalChainStyle(image.getId(), ConstraintSet.CHAIN_PACKED);
            set.connect(positionCardLabel.getId(), ConstraintSet.START, image.getId(), ConstraintSet.END);
            set.applyTo(constraintLayout);
        } catch (Throwable err) {
            String message = "Error showing the scanning state in card scanning. Error: " + err.getMessage();
            trackError(a_4.b(null, "failedToSetupCardScanningView", message));
            b_2.b(this, message);
        }
    }

    /**
     * Shows the success state at once. After successDelay (700 ms), returnCardDetails runs on the
     * current thread's looper and finishes the activity.
     */
    @Override
    protected void o(String primaryCardNumber, String month, String year) {
        showSuccessState(primaryCardNumber);

        KlarnaCardScanActivity cardScanActivity = this;
        new Handler(Looper.myLooper()).postDelayed(() -> {
            cardScanActivity.returnCardDetails(primaryCardNumber, month, year);
        }, successDelay);
    }
}

/*
 * Lists the user's saved payment cards and lets the user add a card or pick a wallet option,
 * returning the choice to the launching screen through activity results. sourceActivity, read from
 * the launch intent, splits two modes: empty means a standalone payment screen with extra payment
 * options, non-empty means another flow is picking a card, so add-card views are hidden and a
 * tapped card finishes with that card as the result. Logged-in users go through checkSession,
 * guests get the single card kept in AppPreferences, and contact loads fetch cards from
 * CreditCardService by contact id. Both the guest and the contact path end in updateAdapter, which
 * rebuilds the list adapter over creditCards.
 */
package com.brabebex.androidapp2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabebex.androidapp2.AppContainer;
import com.brabebex.androidapp2.BaseActivity;
import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.R;
import com.brabebex.androidapp2.adapter.PaymentMethodsAdapter;
import com.brabebex.androidapp2.utils.AccessibilityUtils;
import com.brabebex.androidapp2.utils.AppConstants;
import com.brabebex.androidapp2.utils.PaymentType;
import com.cyvavia.bean.CreditCard;
import com.cyvavia.callback.ResponseCallback;
import com.cyvavia.callback.ServiceError;
import com.cyvavia.network.CreditCardService;
import com.cyvavia.session.AppPreferences;
import com.cyvavia.util.Logger;
import com.cyvavia.util.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;

public class PaymentMethodsListActivity extends BaseActivity implements View.OnClickListener
{
	private LinearLayout paymentLayout;
	/**
	 * Obtained in onCreate; supplies the user state and the payment settings whose restricted flag
	 * hides the add-card, extra-option and PayPal views.
	 */
	private AppContainer sessionManager3;
	private TextView headerTitleView;
	private TextView headerSubtitleView;
	private TextView headerActionView;
	private Button retryButton;
	private RelativeLayout addCardLayout;
	private ListView paymentListView;
	private PaymentMethodsAdapter paymentAdapter;
	/**
	 * Starts empty so setupContent can attach an adapter before any load; later loads assign a
	 * whole new list object to this field rather than editing it.
	 */
	private ArrayList<CreditCard> creditCards = new ArrayList<>();
	private RelativeLayout visaCheckoutLayout;
	private ImageView visaCheckoutImage;
	private RelativeLayout anotherPayLayout;
	private RelativeLayout backButtonLayout;
	private RelativeLayout masterpassLayout;
	private RelativeLayout payPalLayout;
	private ImageView masterpassImage;
	private ImageView payPalImage;
	private ImageView androidPayImage;
	/**
	 * Static, so it is shared by all instances; onResume reloads only while it is true and clears
	 * it before loading, so one set causes one reload.
	 */
	public static boolean needsReload;
	/**
	 * Empty string when the launch intent carries neither source extra; code throughout compares
	 * its length with zero to choose between standalone and picker mode.
	 */
	public String sourceActivity;
	/**
	 * Only saved to and restored from the instance state bundle in this class.
	 */
	private boolean promoClicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sessionManager3 = AppContainer.getInstance(this);
		// Restores the flag written under the same key in onSaveInstanceState; the two keys must
		// stay identical.
		if (savedInstanceState != null)
			promoClicked = savedInstanceState.getBoolean(
					"KEY_PROMO_CLICKED");
		// KEY_SOURCE_ACTIVITY wins over FROM when both extras are present.
		if (getIntent().hasExtra(AppConstants.KEY_SOURCE_ACTIVITY))
		{
			sourceActivity = getIntent().getStringExtra(AppConstants.KEY_SOURCE_ACTIVITY);
		}
		else if (getIntent().hasExtra("FROM"))
		{
			sourceActivity = getIntent().getStringExtra("FROM");
		}
	    else
	    {
			sourceActivity = "";
		}

		setContentView(R.layout.activity_payment_method_listing);

		// In picker mode these three views are hidden here; hideAddCardViews hides the same ids
		// when payment settings are restricted.
		if (sourceActivity.length() > 0)
		{
			findViewById(R.id.anotherPayRL1).setVisibility(View.GONE);
			findViewById(R.id.addCardView1).setVisibility(View.GONE);
			findViewById(R.id.addCardView2).setVisibility(View.GONE);
		}

		reportToCrittercism("enter cc screen");
		lockDrawer();
	}

	private void removePayPalCards()
	{
		// Only when opened from NewSecureCheckoutActivity. An iterator is used because removing
		// from an ArrayList inside a for-each and then iterating on throws
		// ConcurrentModificationException. Every PayPal card is removed.
		if (sourceActivity.equalsIgnoreCase(
				NewSecureCheckoutActivity.class.getSimpleName()))
		{
			Iterator<CreditCard> iterator = creditCards.iterator();
			while (iterator.hasNext())
			{
				// Compared with equalsIgnoreCase, so the card type matches the PayPal type value
				// regardless of letter case.
				if (iterator.next().getCardType().equalsIgnoreCase(PaymentType.PAYPAL_TYPE.getValue()))
				{
					iterator.remove();
				}
			}
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

    @Override
    protected void onResume()
    {
        super.onResume();
        // ensureOnline is only consulted while the flag is set; when offline the flag stays set,
        // so the next resume tries again.
        if (needsReload && ensureOnline())
        {
            needsReload = false;
            loadPaymentMethods();
        }
    }

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putBoolean("KEY_PROMO_CLICKED", promoClicked);
	}

	@Override
	public void onStart()
	{
		super.onStart();

	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	public void loadPaymentMethods()
	{
		// The login flag is stored as the string "1"; a logged-in user goes through checkSession,
		// a guest reads the locally saved card, and any other user loads nothing and the current
		// list stays.
		if (AppPreferences.getInstance().getString("key_is_login").equalsIgnoreCase("1"))
		{
			checkSession(true, "account", new PaymentSessionCallback(this));
		}
		else
		{
			if (AppPreferences.getInstance().isGuestUser())
			{
				loadSavedCard();
			}
		}
	}

	private void loadContactPayments()
	{
		// Loads the cards of the stored contact id with the progress block shown.
		loadPaymentList(
				AppPreferences.getInstance().getString("key_contact_id"), true);
	}

	private void finishWithResult(Intent data)
	{
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	private void loadPaymentList(String contactId, boolean showBlock)
	{
		// Only with showBlock is the progress UI raised; hideProgressBar still runs in both
		// callbacks.
		if (showBlock)
		{
			showContent();
			showProgressBar();
		}

		CreditCardService.instance.fetchCreditCards(contactId, new ResponseCallback()
		{
			@Override
			public void handleOnFailure(ServiceError err, Object result)
			{
				hideProgressBar();
				handleError(err, PaymentMethodsListActivity.this);
			}

			@Override
			public void handleOnSuccess(Object result)
			{
				hideProgressBar();
				creditCards.clear();
				// The result is cast unchecked to a list of CreditCard and becomes the new backing
				// list; PayPal cards are then stripped for secure checkout before the adapter is
				// rebuilt over it.
				creditCards = (ArrayList<CreditCard>) result;
				removePayPalCards();
				updateAdapter();
			}
		});
	}

	private void hideAddCardViews()
	{
		findViewById(R.id.anotherPayRL1).setVisibility(View.GONE);
		findViewById(R.id.addCardView1).setVisibility(View.GONE);
		findViewById(R.id.addCardView2).setVisibility(View.GONE);
	}

    /**
     * Static entry to the private contact load, taking the activity explicitly so code outside
     * this class can start it.
     */
    public static void triggerContactPayments(
			PaymentMethodsListActivity activity)
	{
		activity.loadContactPayments();
	}

	private void loadSavedCard()
	{
		CreditCard creditCard = AppPreferences.getInstance().getSavedCreditCard();
		if (!TextUtils.isEmpty(creditCard.getCardNumber()))
		{
			if (sessionManager3.getUserState().isActive() 
					|| (AppPreferences.getInstance().getUserProfile().getUserBillingAddress() != null
					&& !StringUtils2.isNullOrEmpty(
					AppPreferences.getInstance().getUserProfile().getUserBillingAddress().getAddress1())))
			{
				addCardLayout.setVisibility(View.VISIBLE);
				creditCards = new ArrayList<>();
				updateAdapter();
			}
			else
			{
				creditCards = new ArrayList<>();
				creditCards.add(creditCard);
				updateAdapter();
				addCardLayout.setVisibility(View.GONE);				
			}
		}
		else
		{
			addCardLayout.setVisibility(View.VISIBLE);
			creditCards = new ArrayList<>();
            updateAdapter();
        }		
		// Content is shown in every branch, without the progress block used for remote loads.
		showContent();
	}
	
	public void refreshPaymentList()
	{
		// Starts a reload and notifies the adapter attached now; a contact load later replaces the
		// adapter through updateAdapter when its callback arrives.
		loadPaymentMethods();
		paymentAdapter.notifyDataSetChanged();
	}

	protected void updateAdapter()
	{
		// A new adapter over the current creditCards is built and attached each time, so the view
		// follows whichever list object the field now holds.
		paymentAdapter = new PaymentMethodsAdapter(hostActivity, creditCards, this, sourceActivity);
		paymentListView.setAdapter(paymentAdapter);
	}

	@Override
	protected void setupContent()
	{
		setupHeaderViews();

		paymentListView = (ListView) findViewById(R.id.payment_listMethods);
		retryButton = (Button) findViewById(R.id.retryButton);

		backButtonLayout = getBackLayout();
		headerTitleView = getRightLeftTextView();
		headerSubtitleView = getRightMiddleTextView();
		headerActionView = getRightMostTextView();

		setBackBackground(ContextCompat.getDrawable(this, R.drawable.ic_back_black));

		headerTitleView.setVisibility(View.GONE);
		headerSubtitleView.setVisibility(View.GONE);
		setRightmostBackground(ContextCompat.getDrawable(this, R.drawable.ic_edit));

		addCardLayout = (RelativeLayout) findViewById(R.id.payment_relativeAddCard);

		// An adapter over the initially empty list is attached so the list view has one before any
		// load finishes.
		paymentAdapter = new PaymentMethodsAdapter(hostActivity, creditCards, this, sourceActivity);

		androidPayImage = (ImageView) findViewById(R.id.androidPayIV);
		anotherPayLayout = (RelativeLayout) findViewById(R.id.anotherPayRL);
		visaCheckoutLayout = (RelativeLayout) findViewById(R.id.visacheckout);
		visaCheckoutImage = (ImageView) findViewById(R.id.visaCheckoutButton);
		masterpassLayout = (RelativeLayout) findViewById(R.id.masterpassCheckout);
		masterpassImage = (ImageView) findViewById(R.id.masterpassButton);
		payPalLayout = (RelativeLayout) findViewById(R.id.payPalCheckout);
		payPalImage = (ImageView) findViewById(R.id.payPalButton);

		paymentListView.setAdapter(paymentAdapter);

		headerActionView.setVisibility(View.GONE);

		paymentLayout = (LinearLayout) findViewById(R.id.payment_layout);

		// The extra payment options row shows only once the splash has finished and only in
		// standalone mode.
		if (!((FlowersApp) getApplication()).isSplashDone() || sourceActivity.length() > 0)
		{
			anotherPayLayout.setVisibility(View.GONE);
		}
		else
		{
			anotherPayLayout.setVisibility(View.VISIBLE);
		}
		// Restricted payment settings hide the add-card and extra-option views, and also keep
		// PayPal hidden below.
		if (sessionManager3.getPaymentSettings().isRestricted())
		{
			hideAddCardViews();
		}

		// Visa Checkout and Masterpass rows are hidden here in every case, though bindViews still
		// attaches click listeners to their images.
		visaCheckoutLayout.setVisibility(View.GONE);
		masterpassLayout.setVisibility(View.GONE);

		// PayPal needs its enabled flag as "1", standalone mode and unrestricted settings; picker
		// mode hides it even when enabled.
		if (AppPreferences.getInstance()
				.getPayPalEnabled().equalsIgnoreCase("1") && sourceActivity.length() == 0 && !sessionManager3.getPaymentSettings().isRestricted())
		{
			payPalLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			payPalLayout.setVisibility(View.GONE);
		}

		androidPayImage.setOnClickListener(this);
		retryButton.setOnClickListener(this);

		// FROM in the intent hides the payment options block and switches the title to the saved
		// credit card string.
		if (getIntent().hasExtra("FROM"))
		{
			paymentLayout.setVisibility(View.GONE);
			setTitle2(
					getResources().getString(R.string.saved_credit_card));
		}
		else
		{
			paymentLayout.setVisibility(View.VISIBLE);
			setTitle2(
					getResources().getString(R.string.payment));
		}

		// The add-card row is announced to accessibility services as a button whose description
		// joins the two strings with no separator.
		addCardLayout.setContentDescription(getString(R.string.add_new_credit_debit_card)+getString(R.string.visa_master_amex));
		AccessibilityUtils.setAccessibilityRole(addCardLayout, "Button");
	}

	@Override
	protected void refreshContent()
	{
		backButtonLayout.setOnClickListener(this);
	}

	@Override
	protected void bindViews()
	{
		hideSearchIcon();
		// Relies on setupContent having already assigned these views; offline, the retry screen is
		// shown instead of loading.
		addCardLayout.setOnClickListener(this);
		visaCheckoutImage.setOnClickListener(this);
		if (ensureOnline())
		{
			loadPaymentMethods();
		}
		else
		{
			showRetryScreen();
		}

		setupLeftMenuAndHeader();

		masterpassImage.setOnClickListener(this);
		payPalImage.setOnClickListener(this);
	}

	@Override
	protected void loadData()
	{
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (requestCode)
		{
			// 1008 is the request code onClick uses to start AddPaymentMethodActivity; results
			// other than RESULT_OK are ignored.
			case 1008 :
				if (resultCode == Activity.RESULT_OK)
				{
					if (sourceActivity.length() == 0)
					{

						// In standalone mode a non-empty load_payment_list extra means reload the
						// list; without it the add screen's data is passed straight back to this
						// screen's caller and the screen closes.
						if (data.getStringExtra("load_payment_list") != null
								&& data.getStringExtra("load_payment_list").length() > 0)
						{
							refreshPaymentList();
						}
						else
						{
                            Logger.e("12345678 add payment >> " + data.getStringExtra("key_card_demo_no"));
                            finishWithResult(data);

						}
					}
					else
					{
						// In picker mode the list is reloaded whenever a card was added, and the
						// screen stays open.
						refreshPaymentList();
					}
				}
				break;
			default :
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		if (addCardLayout == v)
		{
			Intent newIntent = new Intent(hostActivity, AddPaymentMethodActivity.class);
			if (getIntent().hasExtra("FROM"))
			{
				// The child is told it came from secure checkout whenever this screen itself was
				// started with FROM, whatever that extra held.
				newIntent.putExtra("FROM", "NewSecureCheckoutActivity");
			}
			startActivityForResult(newIntent, 1008);
		}
		else if (retryButton == v)
		{
			if (ensureOnline())
			{
				loadPaymentMethods();
			}
		}
		else if (backButtonLayout == v)
		{
			finish();
		}
		else if (visaCheckoutImage == v)
		{
			// Wallet choices finish with distinct result codes, 10018 for Visa Checkout, 10019 for
			// Masterpass and 10020 for PayPal, for the caller to branch on.
			setResult(10018);
			finish();
		}
		else if (masterpassImage == v)
		{
			setResult(10019);
			finish();
		}
		else if (payPalImage == v)
		{
			setResult(10020);
			finish();
		}
		else if (v.getTag() instanceof CreditCard && sourceActivity.length() > 0)
		{
			// A card tapped in the list of another flow goes back to that flow.
			finishWithResult(new Intent().putExtra("key_credit_card", (CreditCard) v.getTag()));
		}
	}
}

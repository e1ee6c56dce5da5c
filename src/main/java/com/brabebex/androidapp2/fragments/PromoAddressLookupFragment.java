/*
 * Lets the user tap a promo view to request a saved address through the Google Play services
 * Address API. A GoogleApiClient is built in onCreate, connected in onStart and disconnected in
 * onStop. A tap either resolves a stored connection error or requests the address. If the client
 * is not connected yet, addressRequested is set, and the request resumes from onConnected, or
 * error resolution starts from onConnectionFailed. addressRequested is kept across re-creation in
 * the saved state and is cleared when the address result arrives in onActivityResult.
 */
package com.brabebex.androidapp2.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.brabebex.androidapp2.FlowersApp;
import com.brabebex.androidapp2.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.identity.intents.Address;
import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.UserAddress;

public
class PromoAddressLookupFragment extends Fragment
    implements View.OnClickListener, GoogleApiClient.ConnectionCallbacks,
               GoogleApiClient.OnConnectionFailedListener {

  /**
   * Request codes that route activity results to the address branch or the error-resolution branch
   * of onActivityResult.
   */
  private static final int RC_UPDATE_ADDRESS = 1006;
  private static final int RC_RESOLVE_CONNECTION_ERROR = 1007;
  private static final String KEY_PROMO_CLICKED = "KEY_PROMO_CLICKED";

  private GoogleApiClient apiClient;
  /**
   * Non-null only after a failed connection, until the next successful one. onClick uses it to
   * choose resolution over a new request.
   */
  private ConnectionResult connectionResult;
  private ProgressDialog progressDialog;
  /**
   * True while a tap is waiting for the client to connect. It is saved under KEY_PROMO_CLICKED.
   */
  private boolean addressRequested = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Restores a pending tap, so the request is sent once the re-created client connects.
    if (savedInstanceState != null){
      addressRequested = savedInstanceState.getBoolean(KEY_PROMO_CLICKED);
    }
    // The client uses this fragment as both its connection listener and its failure listener. It
    // does not connect until onStart.
    Address.AddressOptions apiOptions = new Address.AddressOptions(1);
    apiClient =
        new GoogleApiClient.Builder(getActivity()).
            addApi(Address.API,
                apiOptions).
            setAccountName("DemoStore").
            addConnectionCallbacks(this).
            addOnConnectionFailedListener(this).
            build();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_promo_address_lookup, container, false);

    // View title
    TextView promoTitle = (TextView) view.findViewById(R.id.promo_title);
    promoTitle.setText("Testing");

    // Progress dialog
    progressDialog = createProgressDialog();

    // onClick listener
    view.setOnClickListener(this);

    return view;
  }

  @Override
  public void onClick(View v) {
    if (connectionResult != null){
      resolveConnectionError();
    } else {
      requestAddress();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putBoolean(KEY_PROMO_CLICKED, addressRequested);
  }

  @Override
  public void onStart() {
    super.onStart();

    apiClient.connect();
  }

  @Override
  public void onPause() {
    super.onPause();

    // The progress dialog is dismissed whenever the fragment pauses.
    hideProgress();
  }

  @Override
  public void onStop() {
    super.onStop();

    // Disconnects only when a connection exists or is in progress.
    if (apiClient.isConnecting() || apiClient.isConnected())
      apiClient.disconnect();
  }

  @Override
  public void onConnected(Bundle bundle) {
    // A successful connection clears any stored failure, so the next tap requests the address
    // instead of attempting resolution.
    connectionResult = null;
    if (addressRequested)
      requestAddress();
  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    // Stored so a later tap can resolve it. Resolution starts at once only if a tap is already
    // pending.
    this.connectionResult = connectionResult;
    if (addressRequested)
      resolveConnectionError();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode){
      case RC_UPDATE_ADDRESS:
        hideProgress();
        // Any result for the address request ends the pending state, whether it is OK, canceled or
        // anything else.
        addressRequested = false;
        switch (resultCode){
          case Activity.RESULT_OK:
            ((FlowersApp) getActivity().getApplication()).setAddressLookupUsed(true);
            UserAddress.fromIntent(data);

            break;
          case Activity.RESULT_CANCELED:
            break;
          default:
            // Result codes other than OK and canceled show a toast.
            Toast.makeText(getActivity(), "no address found", Toast.LENGTH_LONG).show();
            break;
        }
        break;
      case RC_RESOLVE_CONNECTION_ERROR:
        // After the resolution activity returns, whatever its result, the client tries to connect
        // again.
        apiClient.connect();
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        hideProgress();
        break;
    }
  }

  /**
   * There are three cases. If connected, it shows progress and sends the request. If idle, it
   * starts a connection and marks the request pending. If already connecting, it only marks the
   * request pending, so onConnected sends it.
   */
  private void requestAddress(){
    if (apiClient.isConnected()) {
      showProgress();
      UserAddressRequest request = UserAddressRequest.newBuilder().build();
      Address.requestUserAddress(apiClient, request, RC_UPDATE_ADDRESS);
    } else if(!apiClient.isConnecting()){
      apiClient.connect();
      addressRequested = true;
    } else {
      addressRequested = true;
    }
  }

  private void resolveConnectionError(){
    try {
      // Resolution launches a system activity whose result comes back with
      // RC_RESOLVE_CONNECTION_ERROR. Without a resolution, the client simply reconnects.
      if (connectionResult != null && connectionResult.hasResolution()){
        connectionResult.startResolutionForResult(getActivity(), RC_RESOLVE_CONNECTION_ERROR);
      }else {
        apiClient.connect();
      }
    } catch (IntentSender.SendIntentException e) {
      // If the resolution intent cannot be sent, the stored failure is dropped and a plain
      // reconnect is tried.
      connectionResult = null;
      apiClient.connect();
    }
  }

  private void showProgress(){
    // Checking isShowing makes repeated show and hide calls harmless.
    if (progressDialog != null && !progressDialog.isShowing()){
      progressDialog.show();
    }
  }

  private void hideProgress(){
    if (progressDialog != null && progressDialog.isShowing()){
      progressDialog.dismiss();
    }
  }

  private
  ProgressDialog createProgressDialog(){
    // An indeterminate dialog with the loading text, created each time the view is created.
    ProgressDialog progressDialog = new ProgressDialog(getActivity());
    progressDialog.setIndeterminate(true);
    progressDialog.setMessage(getString(R.string.loading));
    return progressDialog;
  }
}

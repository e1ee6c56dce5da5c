package app.resources

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.cart.model.FindUrl
import app.cart.model.LoginOrigin
import app.ui.binding.ActivityMainBinding
import app.support.AppFlavor
import app.support.ApplicationStateDataManager
import app.support.ButtonMerchantStore
import app.support.DimensionUtils
import app.support.EventStream
import app.main.helpers.events.NavAction
import app.main.helpers.events.NavNone
import app.main.helpers.events.NavTarget
import app.main.helpers.events.NavigationHelper
import app.main.helpers.events.UiEvent
import app.support.keyboard.KeyboardVisibilityListener
import app.support.createCategoryArgs
import app.support.showToast
import app.support.DialogHelper
import app.support.navigation.RateAppPrompt
import app.support.openAppStore
import com.google.android.material.navigation.NavigationBarView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.init.ActivityHooks
import app.strings.StringLookup

/**
 * Main entry point activity hosting the navigation and global UI components.
 */
class MainActivity : androidx.appcompat.app.AppCompatActivity(), NavigationBarView.OnItemSelectedListener {

  private lateinit var binding: ActivityMainBinding
  internal lateinit var navController: NavController

  internal var savedInstanceStateBundle: Bundle? = null
  private var splashScreen: androidx.core.splashscreen.SplashScreen? = null

  internal val eventBus: EventStream by inject()
  internal val viewModel: MainActivityViewModel by viewModel()

  internal val badge: com.google.android.material.badge.BadgeDrawable by lazy {
    binding.bottomNav.getOrCreateBadge(R.id.screen_cart)
  }

  private var isShowSplashScreen = true
  private var initialsJob: Job? = null

  fun removeSplashScreen() {
    isShowSplashScreen = false
  }

  /**
   * Initializes the activity, sets up the navigation, binding, and observes ViewModel events and flows.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityHooks.onCreate(this, savedInstanceState)
    splashScreen = installSplashScreen()
    super.onCreate(savedInstanceState)
    binding = ActivityMainBinding.inflate(layoutInflater)
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    setContentView(binding.root)
    savedInstanceStateBundle = savedInstanceState

    val navHost = supportFragmentManager.findFragmentById(
      R.id.container_nav_host,
    ) as NavHostFragment
    navController = navHost.navController
    // The NavController takes the activity's Back (and NavAction.Back) and pops its top destination, a dialog_* alone;
    // NavHostFragment leaves Back to its fragment back stack, which holds the screen under a dialog but not the dialog.
    (navController as NavHostController).setOnBackPressedDispatcher(onBackPressedDispatcher)

    binding.bottomNav.setupWithNavController(navController)
    binding.bottomNav.setOnItemSelectedListener(this@MainActivity)
    badge.setHorizontalOffset(DimensionUtils.dpTpPx(8.0f).toInt())
    badge.setVerticalOffset(DimensionUtils.dpTpPx(8.0f).toInt())
    badge.setContentDescriptionQuantityStringsResource(R.plurals.content_description_cart)
    badge.setContentDescriptionExceedsMaxBadgeNumberStringResource(R.string.content_description_cart_exceed_max)

    // Keeps the splash screen visible until removeSplashScreen() is called
    splashScreen?.setKeepOnScreenCondition { isShowSplashScreen }

    // This runs only on a fresh launch and only before the A/B decision exists, so recreation does
    // not show the login prompt again.
    if (savedInstanceState == null && viewModel.isABTestLoginScreenDisplayRequired.value == null) {
      viewModel.handleSignInOnLaunchABTest()
    }

    observeFlows()
    observeKeyboard()

    viewModel.loadInitialData()
    if (AppFlavor.isFlowersApp()) {
      viewModel.getAttribution()
      viewModel.clearOccasionTypeFromPreference()
      setupTrackingListener()
    }

    if (savedInstanceState == null) {
      // The flag lives on the shared application state, so these events are sent once while it
      // stays set, even if the activity is recreated.
      if (!ApplicationStateDataManager.getInstance().isUserTypeEventSent) {
        viewModel.logUserTypeEvent()
        ApplicationStateDataManager.getInstance().isUserTypeEventSent = true
        viewModel.getGAIds()
        viewModel.trackFirstOpenEvent()
      }

      val data: Uri? = intent.data
      if (data?.host == "notificationMyOrder") {
        selectAccountTab()
      }
    }
    viewModel.checkForAppUpdate()
    viewModel.handleInAppMessaging()
  }

  internal fun isLaunchedFromLauncher(intent: Intent?): Boolean = intent?.action == Intent.ACTION_MAIN &&
    intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
    intent.extras == null

  /**
   * Handles navigation actions by delegating to the NavController.
   */
  private fun handleNavigationEvent(event: NavAction) {
    when (event) {
      is NavAction.Back -> onBackPressedDispatcher.onBackPressed()
      is NavAction.Navigate -> {
        // While an app update is pending, destination navigation is dropped; Back and deep links
        // still proceed.
        if (viewModel.isAppUpdateAvailable()) {
          return
        }
        navController.navigate(
          event.destination,
          event.args,
          event.navOptions,
        )
      }

      is NavAction.DeepLink -> {
        // A URI with neither scheme nor authority, such as "orders/42", keeps its path and gains
        // the scheme and host from resources so the NavController can match it. If either part is
        // present, the URI is used unchanged.
        val uri = event.uri.withDefaultSchemeAndAuthority()
        navController.navigate(
          uri,
          event.navOptions,
        )
      }

      is NavAction.NavigateUp -> {
      }
    }
  }

  /**
   * Routes a push notification or deep link type to its screen.
   * Throws when the type is unknown or marks a missing product.
   */
  internal fun handleNotificationType(type: String?, code: String? = null) {
    when (type) {
      "11" -> {
        selectAccountTab()
        // A null or empty order id falls back to the order history screen.
        if (viewModel.orderId.value.isNullOrEmpty()) {
          viewModel.redirectToOrderHistory()
          viewModel.resetPushNotificationData()
        } else {
          NavigationHelper.navigateTo(
            eventBus,
            R.id.screen_order_details,
            bundleOf(
              "orderId" to viewModel.orderId.value,
            ),
          )
          viewModel.resetPushNotificationData()
        }
      }

      // Several type codes share the product listing. The incoming code is passed as the occasion
      // type.
      StringLookup.lookup("7606"), "1", "5" -> {
        NavigationHelper.navigateTo(
          eventBus,
          R.id.screen_product_listing,
          createCategoryArgs(
            redirectUrl = viewModel.redirectUrl.value,
            occasionCode = code,
            zipCode = viewModel.zipCode.value,
          ),
        )
        viewModel.resetPushNotificationData()
      }

      "0" -> {
        NavigationHelper.navigateTo(
          eventBus,
          R.id.screen_cart,
          bundleOf("isNavigateToCheckoutScreen" to true),
        )
        viewModel.resetPushNotificationData()
      }

      "product", StringLookup.lookup("7605") -> {
        NavigationHelper.navigateTo(
          eventBus,
          R.id.screen_product_detail,
          bundleOf(
            StringLookup.lookup("7607") to viewModel.redirectUrl.value?.let { it.removePrefix("/") },
          ),
        )
        viewModel.resetPushNotificationData()
      }

      "notfound" -> throw Exception(resources.getString(R.string.no_such_product_found))
      else -> throw Exception(resources.getString(R.string.no_such_product_found))
    }
  }

  /**
   * Checks the account tab without triggering the item selection listener.
   */
  private fun selectAccountTab() {
    val menu = binding.bottomNav.menu
    val accountItem = menu.findItem(R.id.screen_account)
    // The listener is detached while the item is checked, so onNavigationItemSelected does not
    // run, log a click or redirect to login.
    binding.bottomNav.setOnItemSelectedListener(null)
    accountItem.isChecked = true
    binding.bottomNav.setOnItemSelectedListener(this)
  }

  /**
   * Launches coroutines to collect ViewModel flows when the activity reaches relevant lifecycle states.
   */
  private fun observeFlows() {
    lifecycleScope.launch {
      // CREATED collectors keep running while the activity is stopped. STARTED collectors are
      // cancelled on stop and restarted on start.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        LaunchCollectorsJob(this@MainActivity)
      }
    }
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        StateLaunchJob(this@MainActivity)
      }
    }
  }

  /**
   * Handles deep link navigation by processing the find URL. Logs and surfaces deep link errors if any occur.
   */
  internal fun handleFindUrl(findURL: FindUrl?) {
    // A null find URL is ignored.
    findURL ?: return
    // A vanity path leads to the page that the server names for it.
    findURL.vanity?.url?.let { viewModel.redirectUrl.value = it }
    try {
      handleNotificationType(findURL.type, findURL.code)
    } catch (e: Exception) {
      reportDeepLinkError(e)
    }
  }

  /**
   * Reports deep link navigation errors and presents a user-friendly message if no update is pending.
   */
  private fun reportDeepLinkError(exception: Exception) {
    // The toast is skipped while an update is pending, but the error is always logged.
    if (!viewModel.isAppUpdateAvailable()) {
      showMessage(resources.getString(R.string.no_such_product_found))
    }
    viewModel.logDataDogError(
      viewModel.redirectUrl.value,
      viewModel.completeDeepLinkUrl.value,
      exception,
    )
  }

  /**
   * Handles UI events by restarting the activity for NavNone, managing navigation actions for NavAction,
   * and updating global component visibility for NavTarget events.
   */
  internal fun dispatchEvent(event: UiEvent) {
    when (event) {
      is NavNone -> {
        // The activity restarts with its current intent.
        finish()
        startActivity(intent)
      }

      is NavAction -> handleNavigationEvent(event)
      is NavTarget -> viewModel.onHideGlobalComponentRequest(event)
      is RateAppPrompt -> DialogHelper.rateOurAppPopupDialog(this) { openAppStore() }
    }
  }

  /**
   * Ensures that the URI has a default scheme and authority by generating a new URI if both parts are missing.
   */
  private fun Uri.withDefaultSchemeAndAuthority(): Uri {
    val scheme = this.scheme
    val authority = this.authority
    val isSchemeMissing = scheme.isNullOrEmpty()
    val isAuthorityMissing = authority.isNullOrEmpty()
    return if (isSchemeMissing && isAuthorityMissing) {
      buildUpon()
        .scheme(getString(R.string.scheme_android_app))
        .authority(getString(R.string.host_deep_link_default))
        .build()
    } else {
      this
    }
  }

  /**
   * Registers a listener for the post-install tracking intent and prints any error it reports.
   */
  private fun setupTrackingListener() {
    com.usebutton.merchant.ButtonMerchant.handlePostInstallIntent(this) { intent, error ->
      if (intent != null) {
        intent.data.toString()
      }
      error?.printStackTrace()
    }
  }

  /**
   * Registers a listener to monitor keyboard visibility and update the view model accordingly.
   */
  private fun observeKeyboard() {
    KeyboardVisibilityListener(this) { isKeyboardVisible ->
      viewModel.isKeyBoardHidden.value = isKeyboardVisible.not()
    }
  }

  /**
   * Updates the account tab title using the user's initials or a default label.
   */
  internal fun setAccountTitle(initials: String?) {
    val menu = binding.bottomNav.menu
    // Null initials fall back to the default account label.
    menu.findItem(R.id.screen_account).title = initials
      ?: getString(R.string.label_account)
  }

  /**
   * Displays a toast message if the provided string is not null or blank.
   */
  internal fun showMessage(message: String?) {
    if (!message.isNullOrBlank()) {
      showToast(this, message, true)
    }
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    val handled = ActivityHooks.dispatchTouch(ev)
    // Only events the hook leaves unhandled reach the normal dispatch.
    return if (!handled) super.dispatchTouchEvent(ev) else handled
  }

  override fun onNavigationItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    val isLoggedIn = viewModel.isLoggedIn.value
    val isAccountSelected = id == R.id.screen_account || id == R.id.action_pop_to_account

    // Track bottom navigation click event
    viewModel.logNavItemClick(id)

    // Logged-out users tapping the account tab are sent to login with BOTTOM_TAB as the origin.
    if (isAccountSelected && isLoggedIn.not()) {
      val bundle = bundleOf(
        StringLookup.lookup("7610") to false,
        "login_redirection" to LoginOrigin.BOTTOM_TAB,
      )
      navController.navigate(R.id.screen_login, bundle)
    } else {
      // The back stack is popped to home first. Home itself is removed only when the home graph
      // item is chosen, so that tab does not stack a second home.
      val options = NavOptions.Builder()
        .setPopUpTo(R.id.screen_home, id == R.id.home_nav_graph)
        .build()
      navController.navigate(id, null, options)
    }
    // Returning true shows the tapped item as selected even when login opened instead.
    return true
  }

  public override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // While an update is pending, new intents are ignored entirely, including setIntent, so a
    // later restart replays the older intent.
    if (viewModel.isAppUpdateAvailable()) {
      return
    }
    // Replacing the stored intent means a NavNone restart relaunches with this newest intent.
    setIntent(intent)
    viewModel.handleOnNewIntent(intent)
    viewModel.handleDeepLinkingAndPushNotification(intent, DeepLinkIntentHandler(intent, this))

    val data: Uri? = intent?.data
    if (data?.host == "shop.bttn.example") {
      com.usebutton.merchant.ButtonMerchant.trackIncomingIntent(this, intent)
      ButtonMerchantStore().saveCurrentTimeStampForButtonMerchant()
    }
  }

  override fun onPause() {
    ActivityHooks.onPause(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityHooks.onResume(this)
    super.onResume()
  }

  override fun onStart() {
    super.onStart()
    initialsJob?.cancel()
    initialsJob = lifecycleScope.launchWhenStarted {
      viewModel.initials.collect {
        setAccountTitle(it)
      }
    }
  }

  override fun onStop() {
    super.onStop()
    // This is logged on every stop, not only when the activity is destroyed.
    viewModel.logAbandonedCartEvent()
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    val handled = ActivityHooks.onTouch(event)
    return if (!handled) super.onTouchEvent(event) else handled
  }
}

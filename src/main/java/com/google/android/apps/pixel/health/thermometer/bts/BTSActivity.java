/*
 * Hosts the thermometer screens in one fragment container and routes between them. onCreate first
 * decides whether the launch is a trial request, and rejects it with RESULT_CANCELED when the
 * device or caller checks fail. It then picks the first screen through asynchronous repository
 * checks whose results arrive on the main executor. The unit, result guide and voice assist
 * settings in the default shared preferences are copied into TrialViewModel on resume and on every
 * change. showFragment swaps the container without history, while switchFragment and navigateBack
 * manage the back stack for history, support and help.
 */
package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.common.flogger.FluentLogger;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Objects;

import unnamed.ActionSelectionListener;
import unnamed.BackPressCallback;
import unnamed.BtsFragmentResultListener;
import unnamed.CameraPermissionListener;
import unnamed.CapabilityChecker;
import unnamed.HelpLinksFragment;
import unnamed.HiltComponentActivity;
import unnamed.IntentValidator;
import unnamed.LayoutUpdateTask;
import unnamed.MeasureFragment;
import unnamed.ResultSource;
import unnamed.SensorActionHandler;
import unnamed.SettingsFieldFunction;
import unnamed.SupportFragment;
import unnamed.ThermometerActionConsumer;
import unnamed.ThermometerResultListener;
import unnamed.ToggleFragment;
import unnamed.TopInsetPaddingListener;
import unnamed.TrialHistoryAdapter;
import unnamed.TrialHistoryFragment;
import unnamed.TrialInfoFragment;
import unnamed.TrialRepository;
import unnamed.TtsInitListener;
import unnamed.TtsManager;
import unnamed.ScreenClickListener;

/**
 * Activity hosting the BTS thermometer screens.
 */
public final class BTSActivity extends HiltComponentActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  public static final FluentLogger logger = FluentLogger.forEnclosingClass();
  public CapabilityChecker capabilityChecker;
  public ResultSource activityTracker;
  public IntentValidator intentValidator;
  public ActivityResultLauncher<String> permissionLauncher;

  /**
   * Read in onDestroy: while it is false in trial mode, the activity reports RESULT_CANCELED.
   */
  public boolean resultDelivered = false;

  public ResultSource resultSource;

  private SharedPreferences preferences;
  public boolean pendingResult;
  public ResultSource recentResultSource;

  public FragmentManager fragmentManager;
  /**
   * Top margin of the fragment container saved when full screen was entered; setFullscreen
   * restores it only when it is non-zero.
   */
  private int savedTopMargin;
  public Menu optionsMenu;
  public OnBackPressedCallback backCallback;

  /**
   * True when launched with the recent_result extra. In that case the bookmarks item and
   * navigateBack leave the back stack alone for history.
   */
  private boolean showingRecentResult = false;

  public TrialRepository trialRepository;

  public TrialViewModel viewModel;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = new ViewModelProvider(this).get(TrialViewModel.class);
    fragmentManager = getSupportFragmentManager();
    TtsManager ttsManager = TtsManager.getInstance();
    Context applicationContext = getApplicationContext();
    // The engine is shared through TtsManager, so a new TextToSpeech is built only when the
    // manager is not ready. onDestroy shuts it down and clears ready, so a later onCreate builds
    // another one.
    if (!ttsManager.ready) {
      ttsManager.tts =
          new TextToSpeech(applicationContext, new TtsInitListener(ttsManager));
    }

    boolean isTrialMode = false;
    Intent intent = getIntent();
    String action = intent.getAction();
    String caller = getCallingPackage();
    // Only an intent whose action the validator classes as a trial action goes through these
    // checks; any other launch runs in normal mode. getCallingPackage is null unless the activity
    // was started for a result, and TextUtils.isEmpty refuses that case too.
    if (!TextUtils.isEmpty(action)
        && intentValidator.isTrialAction(action)) {
      if (!capabilityChecker.isSupported()
          || TextUtils.isEmpty(caller)
          || !intentValidator.isTrustedCaller(caller)
          || !capabilityChecker.isEnabled()) {
        // Returning here leaves preferences null and registers no listeners or fragment result
        // listeners.
        setResult(RESULT_CANCELED);
        finish();
        return;
      } else {
        isTrialMode = true;
      }
    }
    viewModel.trialMode.setValue(isTrialMode);

    EdgeToEdge.enable(this);
    setContentView(R.layout.bts_activity);
    setTitle(R.string.bts_app_name);

    View btsContent = findViewById(R.id.bts_content);
    viewModel.isLoading.observe(this, new ThermometerActionConsumer(btsContent, 0));

    MaterialToolbar bar = findViewById(R.id.bts_toolbar);
    setSupportActionBar(bar);
    Button backToHistoryButton = findViewById(R.id.bts_back_to_bookmarks);
    backToHistoryButton.setOnClickListener(new ScreenClickListener(this, 14, null));
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
    }
    backCallback = new BackPressCallback(this);

    preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    // Registered for the activity's whole life and removed in onDestroy, so unit, guide and voice
    // changes reach the view model even while the activity is paused.
    preferences.registerOnSharedPreferenceChangeListener(this);
    fragmentManager.registerFragmentLifecycleCallbacks(new LayoutUpdateTask(this), true);

    // Empties any back stack the fragment manager restored after recreation, so the start screen
    // below is chosen on a clean stack.
    while (fragmentManager.getBackStackEntryCount() > 0) {
      fragmentManager.popBackStackImmediate();
    }

    // The first match wins: a recent_result launch, then trial mode, then an enabled capability
    // with a valid trial mode, and otherwise loadTrial. Each asynchronous check reports to
    // SensorActionHandler with its own code on the main executor.
    if (intent.getBooleanExtra("recent_result", false)) {
      showingRecentResult = true;
      Futures.addCallback(recentResultSource.load(), new SensorActionHandler(this, 4), getMainExecutor());
    } else if (Boolean.TRUE.equals(viewModel.trialMode.getValue())) {
      Futures.addCallback(trialRepository.isSensorPermissionGranted(), new SensorActionHandler(this, 2), getMainExecutor());
    } else if (capabilityChecker.isEnabled() && intentValidator.isValidMode(
        IntentValidator.TRIAL_MODE)) {
      Futures.addCallback(trialRepository.isTrialInfoAnswered(), new SensorActionHandler(this, 7),
          getMainExecutor());
    } else {
      loadTrial();
    }

    fragmentManager.setFragmentResultListener(
        "MESURE_FRAGMENT_REQUEST_FRAGMENT_KEY",
        this,
        new BtsFragmentResultListener(this, 1));
    fragmentManager.setFragmentResultListener(
        "SET_DELETE_BUTTON_REQUEST_KEY",
        this,
        new BtsFragmentResultListener(this, 0));

    viewModel.trialResult.observe(this, new ThermometerActionConsumer(this, 3));

    if (Boolean.TRUE.equals(viewModel.trialMode.getValue())) {
      viewModel.pendingIntent.observe(this, new ThermometerActionConsumer(this, 2));
    }

    // Registered during onCreate, because registerForActivityResult must be called before the
    // activity is started.
    permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ThermometerResultListener(this, 0));
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    optionsMenu = menu;
    getMenuInflater().inflate(R.menu.menu, menu);
    return true;
  }

  @Override
  public final void onDestroy() {
    TtsManager ttsManager = TtsManager.getInstance();
    // Shut down also while the engine is still initializing, since onCreate builds a new one then.
    if (ttsManager.tts != null) {
      ttsManager.stop();
      ttsManager.tts.shutdown();
      ttsManager.ready = false;
    }
    // Null when onCreate returned early for a rejected trial request.
    if (preferences != null) {
      preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
    if (Boolean.TRUE.equals(viewModel.trialMode.getValue()) && !resultDelivered) {
      // Report cancellation when no result was delivered in trial mode.
      setResult(RESULT_CANCELED);
    }
    super.onDestroy();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // The up arrow goes through the back dispatcher, so it is handled the same way as system back.
    if (itemId == android.R.id.home) {
      getOnBackPressedDispatcher().onBackPressed();
      return true;
    } else if (itemId == R.id.bookmarks) {
      // While a recent result is shown, bookmarks only leaves a support, help or history screen
      // and does not open a new history fragment.
      if (showingRecentResult) {
        navigateBack();
      } else {
        switchFragment(new TrialHistoryFragment());
      }
      return true;
    } else if (itemId == R.id.support) {
      switchFragment(new SupportFragment());
      return true;
    } else if (itemId == R.id.help) {
      switchFragment(new HelpLinksFragment());
      return true;
    } else if (itemId == R.id.delete_entry) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Paired with the add in onResume, so resumedScreens holds this activity only while it is
    // resumed.
    activityTracker.resumedScreens.remove(this);
  }

  @Override
  protected final void onResume() {
    super.onResume();
    activityTracker.resumedScreens.add(this);
    // Copies the current settings into the view model each time the screen returns. Guide and
    // voice default to true, and an unset unit counts as Fahrenheit.
    viewModel.setGuideToggle(preferences.getBoolean("result_guide_toggle", true));
    viewModel.setUnitCelsius(isCelsiusSelected());
    viewModel.setVoiceAssist(preferences.getBoolean("voice_assist", true));
    Futures.addCallback(recentResultSource.load(), new SensorActionHandler(this, 5), getMainExecutor());
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Each of the three keys updates only its own view model value; any other key is ignored.
    if (Objects.equals(key, "bts_result_unit")) {
      viewModel.setUnitCelsius(isCelsiusSelected());
    }
    if (Objects.equals(key, "result_guide_toggle")) {
      viewModel.setGuideToggle(sharedPreferences.getBoolean("result_guide_toggle", true));
    }
    if (Objects.equals(key, "voice_assist")) {
      viewModel.setVoiceAssist(sharedPreferences.getBoolean("voice_assist", true));
    }
  }

  public final Fragment currentFragment() {
    return fragmentManager.findFragmentById(R.id.fragment_container);
  }

  /**
   * Leaves history, support or help first so they do not pile up under the new fragment. Unlike
   * showFragment, this transaction also adds itself to the back stack.
   */
  public final void switchFragment(Fragment fragment) {
    navigateBack();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.fragment_container, fragment);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * Pops only history, support or help screens and does nothing on any other fragment. Leaving
   * history first clears the selections, and while a recent result is shown the history screen is
   * not popped.
   */
  private void navigateBack() {
    Fragment current = currentFragment();
    if (current instanceof TrialHistoryFragment) {
      clearSelection();
      if (!showingRecentResult) {
        fragmentManager.popBackStack();
      }
    } else if ((current instanceof SupportFragment) || (current instanceof HelpLinksFragment)) {
      fragmentManager.popBackStack();
    }
  }

  public final void loadResult() {
    Futures.addCallback(trialRepository.isCameraPromptAnswered(),
        new SensorActionHandler(this, 3),
        getMainExecutor());
  }

  public final void loadHistory() {
    Futures.addCallback(trialRepository.isTrialInfoAnswered(),
        new SensorActionHandler(this, 6),
        getMainExecutor());
  }

  /**
   * Acts only while MeasureFragment fills the container. Entering full screen stores the
   * container's top margin, zeroes all margins, lets content draw behind the system bars and pads
   * bts_content from the insets. Leaving puts the stored top margin back; for example, a stored 48
   * gives margins 0, 48, 0, 0. It also clears the padding. Leaving does nothing while the stored
   * margin is 0.
   */
  public final void setFullscreen(boolean fullScreen) {
    Fragment currentFragment = currentFragment();
    if (currentFragment instanceof MeasureFragment) {
      View view = findViewById(R.id.bts_content);
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) findViewById(R.id.fragment_container).getLayoutParams();
      Objects.requireNonNull(layoutParams);
      if (fullScreen) {
        getWindow().setDecorFitsSystemWindows(false);
        savedTopMargin = layoutParams.topMargin;
        view.setOnApplyWindowInsetsListener(new TopInsetPaddingListener(view));
        layoutParams.setMargins(0, 0, 0, 0);
      } else if (savedTopMargin != 0) {
        layoutParams.setMargins(0, savedTopMargin, 0, 0);
        view.setPadding(0, 0, 0, 0);
        getWindow().setDecorFitsSystemWindows(true);
      }
    }
  }

  /**
   * Maps the data source's future through SettingsFieldFunction.getInstructionsCompleted on the
   * completing thread, using directExecutor. The mapped value then goes to SensorActionHandler on
   * the main executor.
   */
  public final void loadTrial() {
    Futures.addCallback(Futures.transform(trialRepository.dataSource.getFuture(),
            SettingsFieldFunction.getInstructionsCompleted, MoreExecutors.directExecutor()),
        new SensorActionHandler(this, 8),
        getMainExecutor());
  }

  /**
   * The listener is registered under CAMERA_PERMISSION_RESULT_KEY before ToggleFragment is shown,
   * so a result that fragment sets finds a listener. isEnabled is passed on to
   * CameraPermissionListener.
   */
  public final void showCameraPermission(boolean isEnabled) {
    fragmentManager.setFragmentResultListener(
        "CAMERA_PERMISSION_RESULT_KEY",
        this,
        new CameraPermissionListener(this, isEnabled));
    showFragment(new ToggleFragment());
  }

  public final void showTrialInfo(boolean finishOnDeny) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
    showFragment(new TrialInfoFragment());
    viewModel.actionState.observe(this, new ActionSelectionListener(this, finishOnDeny));
  }

  /**
   * Runs only with a non-zero selection count. It then needs trial_result_history with a
   * TrialHistoryAdapter in the current layout, as when history is shown.
   */
  public final void clearSelection() {
    if (viewModel.hasSelections()) {
      TrialHistoryAdapter adapter =
          (TrialHistoryAdapter) ((RecyclerView) findViewById(R.id.trial_result_history)).getAdapter();
      adapter.resetSelection();
    }
  }

  /**
   * Replaces the container without adding to the back stack, so back does not return to the
   * previous fragment.
   */
  public final void showFragment(Fragment fragment) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.fragment_container, fragment);
    transaction.commit();
  }

  /**
   * Measure and help screens show the up arrow and the back-to-bookmarks button; any other screen
   * hides both.
   */
  public final void refreshButtonState() {
    Fragment current = currentFragment();
    if ((current instanceof MeasureFragment) || (current instanceof HelpLinksFragment)) {
      updateButtons(true, true);
    } else {
      updateButtons(false, false);
    }
  }

  private void updateButtons(boolean canGoBack, boolean isVisible) {
    ActionBar actionBar = getSupportActionBar();
    // getClass throws NullPointerException when no action bar is set, so this method requires one.
    actionBar.getClass();
    actionBar.setDisplayHomeAsUpEnabled(canGoBack);
    Button backBtn = findViewById(R.id.bts_back_to_bookmarks);
    backBtn.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    Button selectBtn = findViewById(R.id.bts_select);
    Button deleteBtn = findViewById(R.id.bts_delete);

    // Select and delete appear only on the history screen when at least one sensor is stored.
    // Delete replaces select once anything is selected; for example, 0 selected shows select and 2
    // selected shows delete.
    boolean hasTrial =
        (currentFragment() instanceof TrialHistoryFragment) && viewModel.hasTrialResult();
    if (hasTrial) {
      if (viewModel.hasSelections()) {
        selectBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.VISIBLE);
      } else {
        selectBtn.setVisibility(View.VISIBLE);
        deleteBtn.setVisibility(View.GONE);
      }
    } else {
      selectBtn.setVisibility(View.GONE);
      deleteBtn.setVisibility(View.GONE);
    }
  }

  /**
   * An unset unit counts as Fahrenheit; only the exact Celsius string yields true.
   */
  private boolean isCelsiusSelected() {
    String celsius = getString(R.string.bts_result_unit_celsius);
    return celsius.equals(
        preferences.getString(
            "bts_result_unit",
            getString(R.string.bts_result_unit_fahrenheit)));
  }
}

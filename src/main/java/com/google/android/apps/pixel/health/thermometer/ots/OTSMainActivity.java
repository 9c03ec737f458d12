/*
 * Hosts the thermometer screen: on first open it sends the user to onboarding, otherwise it builds
 * the main screen and adds a temperature-sensor fragment without a view container. Measurement
 * state and the chosen material arrive as LiveData from OTSMainViewModel, while unit changes and
 * panel visibility are written back into it. SharedPreferences hold the first-open flag and how
 * often the material tip has been shown. A countdown timer starts in onResume and is cancelled on
 * pause and destroy. A banner briefly shows the selected unit.
 */
package com.google.android.apps.pixel.health.thermometer.ots;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.pixel.health.thermometer.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import unnamed.ThermometerActionConsumer;
import unnamed.ThermometerResultListener;
import unnamed.ClickDispatcher;
import unnamed.DispatchRunnable;
import unnamed.BottomSheetFragment;
import unnamed.HiltBaseActivity;
import unnamed.CookwareFragment;
import unnamed.RetryCountdownTimer;
import unnamed.TempSensorFragment;
import unnamed.TemperatureUnit;
import unnamed.Injector;
import unnamed.MessageHelper;

/** The main activity of the OTS thermometer app. */
public class OTSMainActivity extends HiltBaseActivity {

  /**
   * Registering as a field initializer creates the launcher before the activity starts, which
   * registerForActivityResult requires.
   */
  private final ActivityResultLauncher<Intent> onboardingLauncher =
      registerForActivityResult(
          new ActivityResultContracts.StartActivityForResult(),
          new ThermometerResultListener(this, 2));
  public MessageHelper messageHelper;
  public SharedPreferences preferences;
  private OTSMainViewModel viewModel;
  public CookwareFragment homeFragment;
  public BottomSheetFragment helpFragment;
  final CountDownTimer timer = new RetryCountdownTimer(this);
  public View primaryPanel;
  public View secondaryPanel;
  public TextView infoTextView;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before messageHelper is read below; nothing in this class assigns that field.
    Injector.inject(this);
    setContentView(R.layout.ots_activity_main);
    setSupportActionBar(requireViewById(R.id.ots_app_toolbar));
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.show();
    }
    preferences = getSharedPreferences("Preferences", MODE_PRIVATE);

    viewModel = new ViewModelProvider(this).get(OTSMainViewModel.class);
    // These observers are bound to this activity's lifecycle, so they get updates only while it is
    // started and are removed on destroy.
    viewModel.measureState.observe(this, new ThermometerActionConsumer(this, 12));
    viewModel.material.observe(this, new ThermometerActionConsumer(this, 13));

    // Initializes the message banner.
    messageHelper.textView = requireViewById(R.id.ots_message_view);
    messageHelper.initialize();

    primaryPanel = requireViewById(R.id.ots_primary_panel);
    secondaryPanel = requireViewById(R.id.ots_secondary_panel);

    infoTextView = requireViewById(R.id.ots_info);
    infoTextView.setOnClickListener(new ClickDispatcher(this, 7));

    requireViewById(R.id.ots_help).setOnClickListener(new ClickDispatcher(
        this, 8));

    // A missing key counts as a first open, so a fresh install goes to onboarding and
    // setUpMainScreen is not called from here.
    boolean firstOpen = preferences.getBoolean("FirstOpen", true);
    if (firstOpen) {
      onboardingLauncher.launch(new Intent(this, OnboardingActivity.class));
    } else {
      setUpMainScreen();
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    timer.cancel();
  }

  @Override
  protected final void onPause() {
    super.onPause();
    timer.cancel();
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // start() runs the countdown from its full length, so each resume begins a new period.
    timer.start();
  }

  @Override
  protected final void onUnitSelected(TemperatureUnit unit) {
    ((TextView) messageHelper.textView).setText(unit.text);
    messageHelper.textView.setVisibility(View.VISIBLE);
    // Removing the pending hide first lets repeated selections extend the banner: picking at 0 s
    // and again at 2 s hides it at 5 s, not 3 s.
    messageHelper.textView.removeCallbacks(messageHelper.hideRunnable);
    messageHelper.showing = true;
    // Hides the banner again after three seconds.
    messageHelper.textView.postDelayed(messageHelper.hideRunnable, 3000L);
  }

  @Override
  protected final void onUnitChanged(TemperatureUnit unit) {
    viewModel.temperatureUnit.setValue(unit);
  }

  public final Spanned getCountText(int count) {
    // The count chooses the plural form and is also the formatted value, e.g. 1 picks the
    // singular text.
    String countString = getResources().getQuantityString(R.plurals.ots_count_with_period, count, count);
    // Flag 0 renders any markup in the resource text around the inserted count.
    return Html.fromHtml(getString(R.string.ots_info_with_count, countString), 0);
  }

  public final void stopTimer() {
    timer.cancel();
  }

  public final void setPanelsVisible(boolean visible) {
    if (visible) {
      primaryPanel.setVisibility(View.VISIBLE);
      secondaryPanel.setVisibility(View.VISIBLE);
      viewModel.setPanelsVisible(true);
    } else {
      primaryPanel.setVisibility(View.GONE);
      secondaryPanel.setVisibility(View.GONE);
      viewModel.setPanelsVisible(false);
    }
  }

  public final void startTimer() {
    timer.start();
  }

  /** A material was chosen: the 120 s timer, stopped while the picker showed, starts over. */
  public final void onMaterialChanged() {
    // Cancel then start restarts the countdown from its full length instead of continuing the old
    // one.
    timer.cancel();
    timer.start();
  }

  public final void setUpMainScreen() {
    int count = preferences.getInt("MaterialTipCount", 0);
    // Counts 0 and 1 show the tip and store 1 and 2; from 2 on the tip is skipped. apply() writes
    // asynchronously, so the new count is in memory at once but may reach disk later.
    if (count < 2) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("MaterialTipCount", count + 1);
      editor.apply();
      // Shows the material tip on the first two launches.
      setPanelsVisible(true);
      primaryPanel.postDelayed(new DispatchRunnable(this, 3), 3000);
    }
    // These two fragments are only created here; the transaction below adds just
    // TempSensorFragment.
    homeFragment = new CookwareFragment();
    helpFragment = new BottomSheetFragment();

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setReorderingAllowed(true);
    transaction.setAllowOptimization(true);
    // Added by tag with no container, so the fragment takes no place in the layout; commit() runs
    // the transaction later, not right away.
    transaction.add(new TempSensorFragment(), "TempSensorFragment");
    transaction.commit();
  }
}

/*
 * Holds the OTS screen's state as LiveData that outlives configuration changes and is observed by
 * the activity. measureState, material and panelsVisible start with values, while temperatureUnit,
 * reading and tipMessage stay null until set.
 */
package com.google.android.apps.pixel.health.thermometer.ots;

import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import unnamed.CookwareMaterial;
import unnamed.MeasureState;
import unnamed.TemperatureReading;
import unnamed.TemperatureUnit;

/** The view model class for {@link OTSMainActivity}. */
public class OTSMainViewModel extends ViewModel {
  public final MutableLiveData<MeasureState> measureState = new MutableLiveData<>(MeasureState.MEASURE);

  public final MutableLiveData tipMessage = new MutableLiveData();
  public final MutableLiveData<CookwareMaterial> material = new MutableLiveData<>(CookwareMaterial.DEFAULT);
  public final MutableLiveData<TemperatureUnit> temperatureUnit = new MutableLiveData<>();
  /** The latest thermometer reading, from TempSensorFragment. */
  public final MutableLiveData<TemperatureReading> reading = new MutableLiveData<>();

  public final MutableLiveData<Boolean> panelsVisible = new MutableLiveData<>(false);

  public final void setMeasureState(MeasureState measureState) {
    // A null state throws NullPointerException here instead of reaching observers.
    this.measureState.setValue(Objects.requireNonNull(measureState));
  }

  public final void setPanelsVisible(boolean isVisible) {
    // setValue must run on the main thread; a call from another thread throws.
    panelsVisible.setValue(isVisible);
  }
}

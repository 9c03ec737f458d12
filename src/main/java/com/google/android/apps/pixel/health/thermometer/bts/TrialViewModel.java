package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ConfirmAction;
import unnamed.PermissionAction;
import unnamed.SensorSetProto;
import unnamed.ata;
import unnamed.ats;

/**
 * A ViewModel holding the state of the BTS trial flow.
 */
public class TrialViewModel extends ats {

  public final ata guideToggle;
  public final ata unitCelsius;

  public final ata trialResult;
  public final ata trialMode;
  public final ata actionState;
  public final ata actionAvailability;
  public final ata step;
  public final ata resultVisible;
  public final ata hasPendingAction;
  public final ata hasPendingFlag;
  public final ata temperatureReadings;
  public final ata selectedCount;
  public final ata selections;
  public final ata isLoading;
  public final ata voiceAssist;
  public final ata pendingIntent;

  /**
   * Flags start false, the count at 0, and both lists empty. step and pendingIntent are
   * constructed without a value.
   */
  public TrialViewModel() {
    unitCelsius = new ata(false);
    guideToggle = new ata(false);
    trialResult = new ata(SensorSetProto.DEFAULT_INSTANCE);
    temperatureReadings = new ata(new ArrayList<>());
    voiceAssist = new ata(false);
    step = new ata();
    resultVisible = new ata(false);
    hasPendingAction = new ata(false);
    hasPendingFlag = new ata(false);
    actionAvailability = new ata(ConfirmAction.ACTION_NOT_AVAILABLE);
    actionState = new ata(PermissionAction.ACTION_UNAVAILABLE);
    trialMode = new ata(false);
    pendingIntent = new ata();
    selectedCount = new ata(0);
    selections = new ata(new ArrayList<>());
    isLoading = new ata(false);
  }

  /**
   * Throws if the stored count has been set to null.
   */
  public final Integer getSelectedCount() {
    return (Integer) Objects.requireNonNull(selectedCount.a());
  }

  public final List getSelections() {
    return (List) Objects.requireNonNull(selections.a());
  }

  public final void setStep(int index) {
    step.i(index);
  }

  public final void setActionState(PermissionAction actionState) {
    this.actionState.i(actionState);
  }

  public final void setLoading(boolean isLoading){
    this.isLoading.i(isLoading);
  }

  public final void setActionAvailability(ConfirmAction actionAvailability) {
    this.actionAvailability.i(actionAvailability);
  }

  public final void setTrialResult(SensorSetProto trialResult) {
    this.trialResult.i(trialResult);
  }

  /**
   * Copies the list and sets the copy, so observers get a new list. The count rises only on a
   * false-to-true change, so selecting twice counts once, and a true or null entry changes
   * nothing. An out-of-range position throws IndexOutOfBoundsException.
   */
  public final void selectItem(int position) {
    List list = new ArrayList<>(getSelections());
    if (Boolean.FALSE.equals(list.get(position))) {
      list.set(position, true);
      selections.i(list);
      selectedCount.i(getSelectedCount() + 1);
    }
  }

  public final void setPendingIntent(Intent intent) {
    pendingIntent.i(intent);
  }

  public final void setUnitCelsius(boolean isCelsius) {
    unitCelsius.i(isCelsius);
  }

  public final void setGuideToggle(boolean toggle) {
    guideToggle.i(toggle);
  }

  public final void setVoiceAssist(boolean voiceAssist) {
    this.voiceAssist.i(voiceAssist);
  }

  /**
   * False when no result is stored or its sensor list is empty.
   */
  public final boolean hasTrialResult() {
    SensorSetProto trialResultValue = (SensorSetProto) trialResult.a();
    return trialResultValue != null && trialResultValue.sensors.size() != 0;
  }

  public final boolean hasSelections() {
    // Unboxes the count, so a null value throws. It starts at 0.
    return (Integer) selectedCount.a() > 0;
  }
}

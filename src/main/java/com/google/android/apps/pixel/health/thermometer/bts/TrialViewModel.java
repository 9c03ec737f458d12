/*
 * Holds the trial flow's state as LiveData in a ViewModel, so it survives configuration changes.
 * BTSActivity copies the unit, guide and voice settings in and sets trial mode. It also reads
 * selection and result state to choose toolbar buttons. The setters use setValue, so they must run
 * on the main thread. selectItem keeps selections and selectedCount in step by marking an entry
 * and raising the count together.
 */
package com.google.android.apps.pixel.health.thermometer.bts;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ConfirmAction;
import unnamed.PermissionAction;
import unnamed.SensorSetProto;

/**
 * A ViewModel holding the state of the BTS trial flow.
 */
public class TrialViewModel extends ViewModel {

  public final MutableLiveData<Boolean> guideToggle;
  public final MutableLiveData<Boolean> unitCelsius;

  public final MutableLiveData<SensorSetProto> trialResult;
  public final MutableLiveData<Boolean> trialMode;
  public final MutableLiveData<PermissionAction> actionState;
  public final MutableLiveData<ConfirmAction> actionAvailability;
  public final MutableLiveData<Integer> ageGroup;
  public final MutableLiveData<Boolean> resultVisible;
  public final MutableLiveData<Boolean> hasPendingAction;
  public final MutableLiveData<Boolean> hasPendingFlag;
  public final MutableLiveData<List> temperatureReadings;
  /**
   * Kept equal to the number of true entries in selections by selectItem.
   */
  public final MutableLiveData<Integer> selectedCount;
  public final MutableLiveData<List<Boolean>> selections;
  public final MutableLiveData<Boolean> isLoading;
  public final MutableLiveData<Boolean> voiceAssist;
  public final MutableLiveData<Intent> pendingIntent;

  /**
   * Flags start false, the count at 0, and both lists empty. ageGroup, pendingIntent and
   * trialResult are constructed without a value: trialResult gets one only once the stored history
   * is read, so its store observer never writes an empty history over the stored one.
   */
  public TrialViewModel() {
    unitCelsius = new MutableLiveData<>(false);
    guideToggle = new MutableLiveData<>(false);
    trialResult = new MutableLiveData<>();
    temperatureReadings = new MutableLiveData<>(new ArrayList<>());
    voiceAssist = new MutableLiveData<>(false);
    ageGroup = new MutableLiveData<>();
    resultVisible = new MutableLiveData<>(false);
    hasPendingAction = new MutableLiveData<>(false);
    hasPendingFlag = new MutableLiveData<>(false);
    actionAvailability = new MutableLiveData<>(ConfirmAction.ACTION_NOT_AVAILABLE);
    actionState = new MutableLiveData<>(PermissionAction.ACTION_UNAVAILABLE);
    trialMode = new MutableLiveData<>(false);
    pendingIntent = new MutableLiveData<>();
    selectedCount = new MutableLiveData<>(0);
    selections = new MutableLiveData<>(new ArrayList<>());
    isLoading = new MutableLiveData<>(false);
  }

  /**
   * Throws NullPointerException if the count was ever set to null.
   */
  public final Integer getSelectedCount() {
    return Objects.requireNonNull(selectedCount.getValue());
  }

  public final List<Boolean> getSelections() {
    return Objects.requireNonNull(selections.getValue());
  }

  public final void setAgeGroup(int index) {
    ageGroup.setValue(index);
  }

  public final void setActionState(PermissionAction actionState) {
    this.actionState.setValue(actionState);
  }

  public final void setLoading(boolean isLoading){
    this.isLoading.setValue(isLoading);
  }

  public final void setActionAvailability(ConfirmAction actionAvailability) {
    this.actionAvailability.setValue(actionAvailability);
  }

  public final void setTrialResult(SensorSetProto trialResult) {
    this.trialResult.setValue(trialResult);
  }

  /**
   * Copies the list and posts the copy, so observers receive a new list. Only a false entry
   * changes: it becomes true and the count rises by one. A true or null entry is left alone, and a
   * position outside the list throws IndexOutOfBoundsException. For example, [false, true] with
   * count 1 and position 0 gives [true, true] with count 2; calling again with 0 changes nothing.
   */
  public final void selectItem(int position) {
    List<Boolean> list = new ArrayList<>(getSelections());
    if (Boolean.FALSE.equals(list.get(position))) {
      list.set(position, true);
      selections.setValue(list);
      selectedCount.setValue(getSelectedCount() + 1);
    }
  }

  public final void setPendingIntent(Intent intent) {
    pendingIntent.setValue(intent);
  }

  public final void setUnitCelsius(boolean isCelsius) {
    unitCelsius.setValue(isCelsius);
  }

  public final void setGuideToggle(boolean toggle) {
    guideToggle.setValue(toggle);
  }

  public final void setVoiceAssist(boolean voiceAssist) {
    this.voiceAssist.setValue(voiceAssist);
  }

  /**
   * False when no result has been set or its sensors list is empty.
   */
  public final boolean hasTrialResult() {
    SensorSetProto trialResultValue = trialResult.getValue();
    return trialResultValue != null && trialResultValue.sensors.size() != 0;
  }

  /**
   * Unboxes the count, so a null value would throw; the constructor starts it at 0.
   */
  public final boolean hasSelections() {
    return selectedCount.getValue() > 0;
  }
}

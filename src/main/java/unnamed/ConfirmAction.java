package unnamed;

/** Possible outcomes of a confirmation action. */
public enum ConfirmAction {
  ACTION_NOT_AVAILABLE,
  ACTION_CONFIRMED,
  ACTION_CANCELLED;
}

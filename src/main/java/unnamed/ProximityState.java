package unnamed;

/** Possible states reported by the proximity detection. */
public enum ProximityState {
  UNAVAILABLE,
  FAR,
  NEAR,
  TEMPERATURE_ERROR
}

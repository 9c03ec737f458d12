package unnamed;

/** Possible outcomes of a permission action. */
public enum PermissionAction {
  ACTION_UNAVAILABLE,
  ACTION_ALLOW,
  ACTION_NO_ALLOW;
}

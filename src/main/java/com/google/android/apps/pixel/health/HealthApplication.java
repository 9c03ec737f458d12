package com.google.android.apps.pixel.health;

import unnamed.HiltApplication;

/**
 * All behaviour comes from HiltApplication; nothing is added here.
 */
public final class HealthApplication extends HiltApplication {

}

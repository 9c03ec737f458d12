package com.google.android.apps.pixel.health;

public final class R {
  public static final class raw {
    public static final int build_data = 0x7f010000;
  }
}

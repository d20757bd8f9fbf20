/*
 * Gives IDs to four raw resources, each opened at runtime as a byte stream through
 * Resources.openRawResource.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

public final class R$raw {
  public static final int lb_voice_failure = 0x7f0f0000;
  public static final int lb_voice_no_input = 0x7f0f0001;
  public static final int lb_voice_open = 0x7f0f0002;
  public static final int lb_voice_success = 0x7f0f0003;
}

/*
 * Integer resource ids for the six attributes that R$styleable lists; the constant values must
 * stay in step with that array.
 */
package com.opensource.svgaplayer;

public final class R$attr {
  public static final int antiAlias = 2130968647;

  public static final int autoPlay = 2130968658;

  public static final int clearsAfterStop = 2130968894;

  public static final int fillMode = 2130969235;

  public static final int loopCount = 2130969564;

  public static final int source = 2130969995;

  /**
   * Private constructor: the class only carries constants.
   */
  private R$attr() {}
}

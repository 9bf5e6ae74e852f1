/*
 * Describes one attribute set: the array holds attribute ids, and each SVGAImageView_ constant is
 * an index into it.
 */
package com.opensource.svgaplayer;

public final class R$styleable {
  public static final int SVGAImageView_antiAlias = 0;

  public static final int SVGAImageView_autoPlay = 1;

  public static final int SVGAImageView_clearsAfterStop = 2;

  public static final int SVGAImageView_fillMode = 3;

  public static final int SVGAImageView_loopCount = 4;

  public static final int SVGAImageView_source = 5;

  /**
   * Order matters: entry 0 equals R$attr.antiAlias, and each following entry matches the next
   * constant's index.
   */
  public static final int[] SVGAImageView = { 2130968647, 2130968658, 2130968894, 2130969235, 2130969564, 2130969995 };

  private R$styleable() {}
}

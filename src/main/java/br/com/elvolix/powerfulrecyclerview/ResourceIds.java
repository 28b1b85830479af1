/*
 * Gives fixed int identifiers readable names, so code can use a name rather than repeat the raw
 * number; it holds only static constants and has no behavior.
 */
package br.com.elvolix.powerfulrecyclerview;

public final class ResourceIds {
  public static final int DEFAULT = 2131361806;

  public static final int LARGE = 2131361824;

  public static final int item_touch_helper_previous_elevation = 2131362690;

  public static final int stub_view_empty = 2131363336;

  public static final int stub_view_error = 2131363337;

  public static final int stub_view_loading = 2131363338;

  public static final int view_empty = 2131363613;

  public static final int view_error = 2131363614;

  public static final int view_loading = 2131363616;
}

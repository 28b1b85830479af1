/*
 * Pairs two int arrays with named positions into them: each PowerfulRecyclerView_* constant
 * indexes the PowerfulRecyclerView array, and each RecyclerView_* constant indexes the
 * RecyclerView array, so lookups stay correct only while indices and array order agree.
 */
package br.com.elvolix.powerfulrecyclerview;

public final class ResourceStyleables {
  /**
   * Indices 0 to 13 cover all 14 entries of PowerfulRecyclerView once each; for example
   * swipe_to_refresh_enabled = 12 selects 0x7f04037e.
   */
  public static final int PowerfulRecyclerView_layout_empty = 0;

  public static final int PowerfulRecyclerView_layout_error = 1;

  public static final int PowerfulRecyclerView_layout_loading = 2;

  public static final int PowerfulRecyclerView_recycler_padding = 3;

  public static final int PowerfulRecyclerView_recycler_padding_bottom = 4;

  public static final int PowerfulRecyclerView_recycler_padding_left = 5;

  public static final int PowerfulRecyclerView_recycler_padding_right = 6;

  public static final int PowerfulRecyclerView_recycler_padding_top = 7;

  public static final int PowerfulRecyclerView_swipe_to_refresh_color_four = 8;

  public static final int PowerfulRecyclerView_swipe_to_refresh_color_one = 9;

  public static final int PowerfulRecyclerView_swipe_to_refresh_color_three = 10;

  public static final int PowerfulRecyclerView_swipe_to_refresh_color_two = 11;

  public static final int PowerfulRecyclerView_swipe_to_refresh_enabled = 12;

  public static final int PowerfulRecyclerView_swipe_to_refresh_size = 13;

  /**
   * These reuse the same small numbers as the PowerfulRecyclerView_* set, so read each index
   * against its own array: 1 here means 0x010100eb, not 0x7f040252.
   */
  public static final int RecyclerView_android_clipToPadding = 1;

  public static final int RecyclerView_android_descendantFocusability = 2;

  /**
   * Declared after indices 1 and 2 yet holds position 0; only the value matters, not line order.
   */
  public static final int RecyclerView_android_orientation = 0;

  public static final int RecyclerView_fastScrollEnabled = 3;

  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

  public static final int RecyclerView_layoutManager = 8;

  public static final int RecyclerView_reverseLayout = 9;

  public static final int RecyclerView_spanCount = 10;

  public static final int RecyclerView_stackFromEnd = 11;

  /**
   * Inserting or moving an entry shifts every later index lookup.
   */
  public static final int[] PowerfulRecyclerView = {
    0x7f040251, 0x7f040252, 0x7f04025b, 0x7f0402fb,
    0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff,
    0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f04037d,
    0x7f04037e, 0x7f04037f
  };

  /**
   * Twelve entries for indices 0 to 11; RecyclerView_spanCount = 10 picks 0x7f040334.
   */
  public static final int[] RecyclerView = {
    0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401a5,
    0x7f0401a6, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9,
    0x7f04021e, 0x7f040304, 0x7f040334, 0x7f04033a
  };
}

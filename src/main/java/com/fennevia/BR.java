package com.fennevia;

/**
 * Ids of the variables that the app's data-binding layouts declare, in the order that
 * {@link DataBinderMapperImpl.InnerBrLookup} names them; id 0 stands for every property at once.
 */
public class BR {
  public static final int _all = 0;

  public static final int bottom_text = 1;

  public static final int card = 2;

  public static final int feed = 3;

  public static final int selectGodModel = 4;

  public static final int title = 5;

  public static final int viewModel = 6;

  public static final int vm = 7;

  public static final int vm_birthplace = 8;
}

/*
 * Holds one custom permission name, C2D_MESSAGE, as a constant.
 */
package com.example.sakhi.live_scoure;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE =
      "com.webnoo.criclive.permission.C2D_MESSAGE";
  }
}

package com.telsaza.livestream;

public final class R {
  private R() {
  }

  public static final class layout {
    public static int live = 2131493085;

    private layout() {
    }
  }

  public static final class id {
    public static int play_surface = 2131297447;

    private id() {
    }
  }
}

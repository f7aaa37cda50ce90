package com.solrozo.endlesswinteren.resources;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int video_view = 0x7f070176;
    public static final int anchor = 0x7f070040;
    public static final int black_screen = 0x7f0700f9;
  }

  public static final class layout {
    private layout() {}

    public static final int splash = 0x7f0a0056;
  }

  public static final class raw {
    private raw() {}

    public static final int lemonjam_logo_en = 0x7f0c0000;
  }
}

package com.prilarex.zendesk;

public final class R {
  private R() {}
  public static final class string {
    public static int zendesk_channel_key = 2131820841;
    private string() {}
  }
}

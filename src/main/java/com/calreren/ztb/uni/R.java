package com.calreren.ztb.uni;

public final class R {
  private R() {}
}

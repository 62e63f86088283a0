/*
 * Creates IsThereAnyDealSteamRepository, which takes no dependencies. create() returns one shared
 * factory built lazily by its holder class, while newInstance() constructs a fresh repository on
 * every get().
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal;

import dagger.internal.Factory;

public final class IsThereAnyDealSteamRepository_Factory implements Factory<IsThereAnyDealSteamRepository> {
  @Override
  public IsThereAnyDealSteamRepository get() {
    return newInstance();
  }

  public static IsThereAnyDealSteamRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IsThereAnyDealSteamRepository newInstance() {
    return new IsThereAnyDealSteamRepository();
  }

  private static final class InstanceHolder {
    /**
     * Sharing this factory does not make the repository a singleton; each get() still builds a new
     * one.
     */
    static final IsThereAnyDealSteamRepository_Factory INSTANCE = new IsThereAnyDealSteamRepository_Factory();
  }
}

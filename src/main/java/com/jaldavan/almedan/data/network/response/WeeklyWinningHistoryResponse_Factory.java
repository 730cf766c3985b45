/*
 * Supplies WeeklyWinningHistoryResponse objects for Dagger: get and
 * newWeeklyWinningHistoryResponse each return a new object, while create returns one shared
 * factory.
 */
package com.jaldavan.almedan.data.network.response;

import dagger.internal.Factory;

public final class WeeklyWinningHistoryResponse_Factory implements Factory<WeeklyWinningHistoryResponse> {
  @Override
  public WeeklyWinningHistoryResponse get() {
    return new WeeklyWinningHistoryResponse();
  }

  public static WeeklyWinningHistoryResponse_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WeeklyWinningHistoryResponse newWeeklyWinningHistoryResponse() {
    return new WeeklyWinningHistoryResponse();
  }

  /**
   * The holder class delays building the single factory until create first reads INSTANCE, and JVM
   * class initialisation runs that setup only once.
   */
  private static final class InstanceHolder {
    private static final WeeklyWinningHistoryResponse_Factory INSTANCE = new WeeklyWinningHistoryResponse_Factory();
  }
}

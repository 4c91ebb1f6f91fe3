/*
 * Converts network failures for callers: any IOException, including its subclasses, becomes a new
 * NoInternetException, and every other exception is returned unchanged.
 */
package com.quadara.android.statistics.data;

import com.quadara.android.shared.domain.exception.NoInternetException;

import java.io.IOException;

public abstract class StatisticsRemoteDataSourceKt {
  public static final Exception mapNetworkException(Exception exception) {
    if (exception instanceof IOException) {
      return new NoInternetException();
    } 
    return exception;
  }
}
